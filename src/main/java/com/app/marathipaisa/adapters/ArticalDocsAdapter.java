/*
 * Lists an article's documents by title and gives each row two actions. The download icon hands
 * the document path to DownloadTask with ARTICLE_DOCS, which saves it in the downloads folder.
 * Tapping the row rebuilds that file's name the same way and, if the file is there, opens it
 * through a FileProvider content URI; otherwise it sends the remote path to an online document
 * viewer.
 */
package com.app.marathipaisa.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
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
import com.app.marathipaisa.modelVo.ArticleDocListVo;

import java.io.File;
import java.util.ArrayList;

/**
 * Documents of an article by title; the icon saves a document, the row opens the saved copy or
 * an online viewer, as DownloadlDocsAdapter does for downloads.
 */
public class ArticalDocsAdapter extends RecyclerView.Adapter<ArticalDocsAdapter.ViewHolder> {

    Context mContext;
    ArrayList<ArticleDocListVo> mList;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView download;
        ImageView imgdownload;
        RelativeLayout lnrmain;

        public ViewHolder(View view) {
            super(view);
            this.download = (TextView) view.findViewById(R.id.download);
            this.imgdownload = (ImageView) view.findViewById(R.id.imgdownload);
            this.lnrmain = (RelativeLayout) view.findViewById(R.id.lnrmain);
        }
    }

    public ArticalDocsAdapter(Context mContext, ArrayList<ArticleDocListVo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_downloaddocs, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.download.setText(mList.get(position).getTitle());

        holder.imgdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ARTICLE_DOCS makes DownloadTask strip the same base URL the row click strips, so
                // the saved name and the looked-up name agree; the title view is passed so the
                // task can mark it downloaded.
                new DownloadTask(mContext, holder.download, mList.get(position).getmImagePath(), DownloadTask.ARTICLE_DOCS);
            }
        });
        holder.lnrmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app handles either intent, the ActivityNotFoundException is
                // caught and the tap does nothing.
                try {
                    // The saved copy is named by the path less the documents' base URL, as
                    // DownloadTask saves it.
                    String filename = mList.get(position).getmImagePath().replace(Constants.DEMOdocsBASE_URL, "");
                    // The same folder DownloadTask writes into: the external storage root plus the
                    // downloads directory.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.downloadDirectory + "/" + filename);
                    if (file.exists()) {
                        // The authority has to match the one declared for the app's FileProvider;
                        // a content URI is handed out in place of a file path.
                        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".myfileprovider", file);
                        // The type comes from the text after the last dot: report.pdf gives pdf
                        // and so application/pdf; a name without a dot uses the whole name as the
                        // extension.
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename.substring(filename.lastIndexOf(".") + 1));
                        Intent newIntent = new Intent(Intent.ACTION_VIEW);
                        newIntent.setDataAndType(uri, mimeType);
                        // Lets the opening app read the content URI, which it could not open
                        // otherwise.
                        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mContext.startActivity(newIntent);
                    } else {
                        // The full remote path is URL-encoded so its own query characters stay
                        // inside the viewer's url parameter.
                        Uri uri = Uri.parse("http://docs.google.com/viewer?url=" + Uri.encode(mList.get(position).getmImagePath()));
                        Intent ii = new Intent(Intent.ACTION_VIEW);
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
        // The details screen hands over the list as the server returned it, which may be null.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }
}
