/*
 * Supplies article cards to a ViewPager, one page per article. instantiateItem inflates a card,
 * fills in the title, HTML description, author, date, view count and image, and adds the card to
 * the container. destroyItem removes that same view. A tap on a card reports the article id to one
 * listener and the page position to the other.
 */
package com.app.marathipaisa.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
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
import com.app.marathipaisa.listeners.IListItemClickListener;
import com.app.marathipaisa.listeners.IListItemgetposition;
import com.app.marathipaisa.modelVo.ArticalVo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeArticalAdapter extends PagerAdapter {

    Context mContext;
    ArrayList<ArticalVo> mList;

    IListItemClickListener mListner;
    IListItemgetposition mpostionListner;


    /**
     * Looks up the same view ids that instantiateItem finds directly on each page view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTitle, mTvAuthor, mTvDescription, mTvDate, mTvViews;
        ImageView mImgArticle;
        CardView container;

        public ViewHolder(View view) {
            super(view);

            this.mTvTitle = (TextView) view.findViewById(R.id.txt_title);
            this.mTvAuthor = (TextView) view.findViewById(R.id.txt_auther);
            this.mTvDescription = (TextView) view.findViewById(R.id.txt_desc);
            this.mTvDate = (TextView) view.findViewById(R.id.txt_date);
            this.mTvViews = (TextView) view.findViewById(R.id.txt_views);
            this.mImgArticle = (ImageView) view.findViewById(R.id.img_article);
            this.container = (CardView) view.findViewById(R.id.container);
        }
    }

    /**
     * Both listeners are called on every card tap without a null check, so each must be non-null.
     */
    public HomeArticalAdapter(Context mContext, ArrayList<ArticalVo> mList, IListItemClickListener mListner, IListItemgetposition mpostionListner) {
        this.mContext = mContext;
        this.mListner = mListner;
        this.mpostionListner = mpostionListner;
        this.mList = mList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the view returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The page is inflated unattached. ViewPager does not add it on its own, so the addView
        // call further down is required.
        View mView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.list_item_homeartical, container, false);

        TextView mTvTitle, mTvAuthor, mTvDescription, mTvDate, mTvViews;
        ImageView mImgArticle;
        CardView card;

        mTvTitle = (TextView) mView.findViewById(R.id.txt_title);
        mTvAuthor = (TextView) mView.findViewById(R.id.txt_auther);
        mTvDescription = (TextView) mView.findViewById(R.id.txt_desc);
        mTvDate = (TextView) mView.findViewById(R.id.txt_date);
        mTvViews = (TextView) mView.findViewById(R.id.txt_views);
        mImgArticle = (ImageView) mView.findViewById(R.id.img_article);
        card = (CardView) mView.findViewById(R.id.container);

        mTvTitle.setText(mList.get(position).getTitle());
        // A failure while parsing the description is logged and leaves the layout's default text.
        // The remaining fields still bind.
        try {
            mTvDescription.setText(Html.fromHtml(mList.get(position).getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvAuthor.setText(mList.get(position).getAuthorName());
        mTvDate.setText(mList.get(position).getDate());
        // A null or empty count shows "0 Views". A count of "125" shows "125 Views".
        mTvViews.setText((TextUtils.isEmpty(mList.get(position).getViewCount()) ? "0" : mList.get(position).getViewCount()) + " Views");

        Utility.setSelector(mContext, card, 0, R.color.white, R.color.all_selection_color, R.color.white, R.color.white, 10);

        // A null or empty image path loads the bundled header_image drawable instead.
        if (!TextUtils.isEmpty(mList.get(position).getImagePath())) {
            Glide.with(mContext).load(mList.get(position).getImagePath()).into(mImgArticle);
        } else {
            Glide.with(mContext).load(R.drawable.header_image).into(mImgArticle);
        }

        // The position is fixed per page, because each page is inflated and bound once in
        // instantiateItem.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article id listener is called first, then the position listener.
                mListner.onListItemClick(mList.get(position).getArticleID());
                mpostionListner.onListItemClick(position);
            }
        });

        // The view is returned as the page key as well as added here. isViewFromObject and
        // destroyItem both rely on that identity.
        container.addView(mView);

        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero pages.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }
}
