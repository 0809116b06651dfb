/*
 * Lists downloadable documents, one row each. Each row shows the file name, which is the document
 * URL with the docs base URL removed. Tapping the download icon creates a DownloadTask for the
 * full URL and passes in the row's label view. Tapping the row looks for a local file with that
 * same stripped name under the download directory on external storage. If the file exists, it is
 * opened through a FileProvider content URI. If not, the full URL is opened in the Google Docs web
 * viewer.
 */
package com.app.marathipaisa.adapters;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.marathipaisa.DownloadTask;
import com.app.marathipaisa.R;
import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.modelVo.DownloadDocsListVo;

import java.io.File;
import java.util.ArrayList;

public class DownloadlDocsAdapter extends RecyclerView.Adapter<DownloadlDocsAdapter.ViewHolder> {

    Context mContext;
    ArrayList<DownloadDocsListVo> mList;
    ImageView imageView;
    public static final int progressType = 0;
    private ProgressDialog progressDialog;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTitle, mTvAuthor, mTvDescription, mTvDate, mTvViews;
        CardView container;
        TextView download;
        ImageView imgdownload;
        RelativeLayout lnrmain;


        public ViewHolder(View view) {
            super(view);
            // Only download, imgdownload and lnrmain are bound. The other view fields stay null.
            this.download = (TextView)view.findViewById(R.id.download);
            this.imgdownload = (ImageView) view.findViewById(R.id.imgdownload);
            this.lnrmain = (RelativeLayout) view.findViewById(R.id.lnrmain);

        }
    }

    public DownloadlDocsAdapter(Context mContext, ArrayList<DownloadDocsListVo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_downloaddocs, parent, false);
        ViewHolder viewHolder = new ViewHolder(mView);
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Every occurrence of the base URL is removed, not only a leading one. For example, a path
        // of base + "report.pdf" shows "report.pdf". A path that does not contain the base is
        // shown in full. A null path throws here.
        String filename = mList.get(position).getImagePath();
        filename = filename.replace(Constants.DEMOdownloaddocsBASE_URL,"");
        holder.download.setText(filename);

        holder.imgdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task is created with the context, the label view, the full URL and the
                // DOWNLOAD_DOCS mode. The adapter does not keep a reference to it.
                new DownloadTask(mContext, holder.download, mList.get(position).getImagePath(), DownloadTask.DOWNLOAD_DOCS);

            }
        });
        holder.lnrmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The name is stripped again at tap time, the same way as the label, so the
                    // local lookup uses the name the row shows.
                    String filename = mList.get(position).getImagePath();
                    filename = filename.replace(Constants.DEMOdownloaddocsBASE_URL, "");

                    // Open the local copy if it was downloaded, otherwise view it online
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.downloadDirectory + "/" + filename);
                    if (file.exists()) {
                        // The authority is the package name plus ".myfileprovider". FileProvider
                        // only resolves the file if a provider with this authority covers that
                        // directory.
                        Uri fileUri = FileProvider.getUriForFile(
                                mContext,
                                mContext.getPackageName() + ".myfileprovider", file);
                        MimeTypeMap myMime = MimeTypeMap.getSingleton();
                        String fileName = file.getName();
                        // The MIME type comes from the text after the last dot. For example,
                        // "report.pdf" gives "pdf", which maps to "application/pdf". A name with
                        // no dot gives lastIndexOf -1, so the whole name is looked up as the
                        // extension.
                        String newMimeType =
                                myMime.getMimeTypeFromExtension(fileName.substring(fileName.lastIndexOf(".") + 1));
                        Intent newIntent = new Intent(Intent.ACTION_VIEW);
                        newIntent.setDataAndType(fileUri, newMimeType);
                        // Without this grant, the app receiving the intent could not read the
                        // content URI.
                        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mContext.startActivity(newIntent);
                    } else {
                        // The path is encoded, so query characters in it stay part of the document URL.
                        String googleDocsUrl = "http://docs.google.com/viewer?url=" + Uri.encode(mList.get(position).getImagePath());
                        Uri uri = Uri.parse(googleDocsUrl);
                        Intent ii = new Intent(Intent.ACTION_VIEW, uri);
                        // setDataAndType replaces the data set in the constructor and also sets
                        // the type to text/html.
                        ii.setDataAndType(uri, "text/html");
                        mContext.startActivity(ii);
                    }
                } catch (ActivityNotFoundException e) {
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }


    /**
     * Returns true only when an active network exists and reports itself connected.
     * getActiveNetworkInfo returns null when there is no active network.
     */
    private boolean isConnectingToInternet() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        return mNetworkInfo != null && mNetworkInfo.isConnected();
    }
}
