package com.app.marathipaisa;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.Utility;

/**
 * Saves one document into the downloads folder; constructing it starts the download. The file is
 * named by the url less the base URL of its type, which is the name the adapters open it by.
 */
public class DownloadTask {

    public static final String DOWNLOAD_DOCS = "downloaddocs";
    public static final String ARTICLE_DOCS = "articledocs";

    Context mContext;
    TextView mTextView;
    String mUrl, mFileName;
    ProgressDialog mProgressDialog;

    public DownloadTask(Context context, TextView textView, String url, String type) {
        mContext = context;
        mTextView = textView;
        mUrl = url;
        // Any type other than DOWNLOAD_DOCS strips the documents' base URL. For example, that base
        // followed by "a.pdf" gives "a.pdf".
        mFileName = url.replace(DOWNLOAD_DOCS.equals(type) ? Constants.DEMOdownloaddocsBASE_URL : Constants.DEMOdocsBASE_URL, "");
        // The download starts on construction, so callers need not keep the object.
        new DownloadingTask().execute();
    }

    private class DownloadingTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            // Both adapters hand in their activity, whose window the dialog needs.
            mProgressDialog = ProgressDialog.show(mContext, null, "Downloading " + mFileName + "...");
        }

        @Override
        protected String doInBackground(Void... params) {
            // Saved under downloadDirectory in external storage, the same folder the adapters look
            // in before opening a file.
            String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.downloadDirectory + "/";
            return Utility.downloadFile(mUrl, folder, mFileName);
        }

        @Override
        protected void onPostExecute(String path) {
            mProgressDialog.dismiss();
            // A null or empty path counts as a failure.
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(mContext, "Download failed.", Toast.LENGTH_SHORT).show();
            } else {
                mTextView.setText(mFileName + " (downloaded)");
                Toast.makeText(mContext, "Downloaded to " + path, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
