/*
 * Shows a scrolling list of download entries, one title per row, in a RecyclerView. Each row opens
 * DownloadsdocsActivity and passes the entry's download id as the "docid" extra. The adapter reads
 * entries straight from the list the caller passes in.
 */
package com.app.marathipaisa.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.marathipaisa.DownloadsdocsActivity;
import com.app.marathipaisa.R;
import com.app.marathipaisa.listeners.IListItemClickListener;
import com.app.marathipaisa.listeners.IListItemgetposition;
import com.app.marathipaisa.modelVo.DownloadListVo;

import java.util.ArrayList;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    Context mContext;
    ArrayList<DownloadListVo> mList;

    IListItemClickListener mListner;
    IListItemgetposition mpostionListner;


    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only txttittle and lnrmain are looked up in the constructor below, so the other view
         * fields stay null.
         */
        TextView mTvAuthor, mTvDescription, mTvDate, mTvViews;
        ImageView mImgArticle;
        CardView container;
        LinearLayout lnrmain;
        TextView txttittle;

        public ViewHolder(View view) {
            super(view);

            this.txttittle = (TextView) view.findViewById(R.id.txttittle);
            this.lnrmain = (LinearLayout)view.findViewById(R.id.lnrmain);

        }
    }

    /**
     * The list is kept by reference, so later edits by the caller appear once the adapter is
     * notified of them.
     */
    public DownloadAdapter(Context mContext, ArrayList<DownloadListVo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false applies the parent's layout params, while
        // RecyclerView attaches the row itself.
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_downloadl, parent, false);
        ViewHolder viewHolder = new ViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.txttittle.setText(mList.get(position).getTitle());
        // The tapped entry is found by the position captured at bind time. Its download id is read
        // when the tap happens, not when the row is bound.
        holder.lnrmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DownloadsdocsActivity.class);
                intent.putExtra("docid", mList.get(position).getDownloadID());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so onBindViewHolder is never called with
        // a null list.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }
}
