/*
 * Shows quote images as cards in a RecyclerView, one card per QuotesVo in the list passed in.
 * onCreateViewHolder inflates list_item_quotes, and ViewHolder keeps the card and image views.
 * onBindViewHolder styles the card through Utility.setSelector, then loads the image path with
 * Glide or hides the image when the path is empty. A tap is forwarded to QuotesListener with the
 * whole list and the tapped position. The list object is the caller's own, held by reference, so
 * the caller's changes appear once the adapter is notified.
 */
package com.app.marathipaisa.adapters;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.marathipaisa.R;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.listeners.QuotesListener;
import com.app.marathipaisa.modelVo.QuotesVo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Class is to show the list of quote images
 */
public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.ViewHolder> {

    ArrayList<QuotesVo> mList;
    Context mContext;
    QuotesListener mListner;

    public QuotesAdapter(Context mContext, ArrayList<QuotesVo> mList, QuotesListener mListner) {
        this.mContext = mContext;
        this.mListner = mListner;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quotes, parent, false);
        ViewHolder itemHolder = new ViewHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Runs on every bind because holders are recycled, so each card gets its background set
        // again.
        Utility.setSelector(mContext, holder.container, 0, R.color.white, R.color.all_selection_color, R.color.white, R.color.white, 10);

        // A null or empty path sets the image to GONE, so the card collapses rather than showing
        // an image left over from a recycled holder.
        if (!TextUtils.isEmpty(mList.get(position).getImagePath())) {
            holder.mImgQuotes.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mList.get(position).getImagePath()).into(holder.mImgQuotes);
        } else {
            holder.mImgQuotes.setVisibility(View.GONE);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // position is captured at bind time, so the listener reports the index the row had
                // when it was bound.
                mListner.onListItemClick(mList, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0 instead of a NullPointerException.
        if (mList != null && mList.size() > 0)
            return mList.size();
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ClipDrawable mImageDrawable;
        CardView container;
        ImageView mImgQuotes;

        public ViewHolder(View itemView) {
            super(itemView);
            mImgQuotes = (ImageView) itemView.findViewById(R.id.img_quotes);
            container = (CardView) itemView.findViewById(R.id.container);
        }
    }
}
