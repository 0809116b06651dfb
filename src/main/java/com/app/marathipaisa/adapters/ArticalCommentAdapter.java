/*
 * Binds a list of ArticleCommentVo to rows of the comment layout, with one ViewHolder caching the
 * four text views of each row, and hides the reply line for comments that have none.
 */
package com.app.marathipaisa.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.marathipaisa.R;
import com.app.marathipaisa.modelVo.ArticleCommentVo;

import java.util.ArrayList;

/**
 * Comments of an article: name, date, comment text and, when there is one, the reply.
 */
public class ArticalCommentAdapter extends RecyclerView.Adapter<ArticalCommentAdapter.ViewHolder> {
    Context mContext;
    ArrayList<ArticleCommentVo> mList;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated row, so binding a recycled row needs no findViewById.
         */
        TextView mTvName, mTvDate, mTvComment, mTvReply;

        public ViewHolder(View view) {
            super(view);
            this.mTvName = (TextView) view.findViewById(R.id.txt_name);
            this.mTvDate = (TextView) view.findViewById(R.id.txt_date);
            this.mTvComment = (TextView) view.findViewById(R.id.txt_comment);
            this.mTvReply = (TextView) view.findViewById(R.id.txt_reply);
        }
    }

    public ArticalCommentAdapter(Context mContext, ArrayList<ArticleCommentVo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_artical_comment, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, so mList is never null when this is reached.
        ArticleCommentVo mCommentVo = mList.get(position);
        holder.mTvName.setText(mCommentVo.getName());
        holder.mTvDate.setText(mCommentVo.getDate());
        holder.mTvComment.setText(mCommentVo.getComment());
        // A recycled row may have shown a reply, so the view is hidden again when there is none.
        if (!TextUtils.isEmpty(mCommentVo.getReply())) {
            holder.mTvReply.setVisibility(View.VISIBLE);
            holder.mTvReply.setText(mCommentVo.getReply());
        } else {
            holder.mTvReply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any comments have
        // loaded.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }
}
