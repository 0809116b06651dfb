/*
 * Lists notifications as cards in a RecyclerView. Each card shows the title, an HTML-rendered
 * description, the date and an optional image. Tapping a card hands the whole notification object
 * to the NotificationListener. Images load through Glide with shared request options, and the
 * image view is hidden when there is no image path.
 */
package com.app.marathipaisa.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.marathipaisa.R;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.listeners.NotificationListener;
import com.app.marathipaisa.modelVo.NotificationVo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder>{
    Context mContext;
    ArrayList<NotificationVo> mList;

    NotificationListener mListner;


    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView mTvTitle, mTvDescription, mTvDate;
        ImageView mImgArticle;
        CardView container;

        public ViewHolder(View view) {
            super(view);

            this.mTvTitle = (TextView) view.findViewById(R.id.txt_title);
            this.mTvDescription = (TextView) view.findViewById(R.id.txt_desc);
            this.mTvDate = (TextView) view.findViewById(R.id.txt_date);
            this.mImgArticle = (ImageView) view.findViewById(R.id.img_article);
            this.container = (CardView) view.findViewById(R.id.container);
        }
    }

    /**
     * The listener is called on each card tap without a null check, so it must be non-null.
     */
    public NotificationAdapter(Context mContext, ArrayList<NotificationVo> mList, NotificationListener mListner) {
        this.mContext = mContext;
        this.mListner = mListner;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_notification, parent, false);
        ViewHolder viewHolder = new ViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.mTvTitle.setText(mList.get(position).getTitle());
        // HTML errors are caught so title and date still appear, with no description.
        try {
            holder.mTvDescription.setText(Html.fromHtml(mList.get(position).getDescription()));
        }catch (Exception e)
        {
            holder.mTvDescription.setText("");
            e.printStackTrace();
        }
        holder.mTvDate.setText(mList.get(position).getDate());

        Utility.setSelector(mContext, holder.container, 0, R.color.white, R.color.all_selection_color, R.color.white, R.color.white, 10);

        // The images are center-cropped. The launcher icon shows while an image loads and when
        // loading fails. Results are cached on disk, and the load runs at high priority.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // Both branches set visibility, because a recycled holder may still be hidden or visible
        // from its previous row. A null or empty path hides the image entirely, so the text takes
        // its space.
        if (!TextUtils.isEmpty(mList.get(position).getImagePath())) {
            holder.mImgArticle.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mList.get(position).getImagePath()).apply(options).into(holder.mImgArticle);
        } else {
            holder.mImgArticle.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole notification object is passed, not just an id, so the listener has all
                // its fields.
                mListner.onListItemClick(mList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }
}
