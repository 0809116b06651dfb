/*
 * Pages through full-size quote images in a ViewPager, one page per QuotesVo. instantiateItem
 * inflates list_item_quotes_details and loads the image path with Glide, or hides the image when
 * the path is empty. It then adds the page to the pager and returns the page view itself as the
 * key. isViewFromObject matches pages to keys by identity, and destroyItem removes that same view.
 * getCount reads the list size directly, so the list must not be null.
 */
package com.app.marathipaisa.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.marathipaisa.R;
import com.app.marathipaisa.modelVo.QuotesVo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class QuotesViewPagerAdapter extends PagerAdapter {
    ArrayList<QuotesVo> mList;
    Context mContext;

    public QuotesViewPagerAdapter(Context mContext, ArrayList<QuotesVo> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the inflated view itself as the page key.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
        System.gc();
    }

    @Override
    public View instantiateItem(View container, final int position) {
        LayoutInflater inflater = null;
        View itemView = null;
        try {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the page is attached by the addView call below.
            itemView = inflater.inflate(R.layout.list_item_quotes_details, null);
            ImageView mImgView = (ImageView) itemView.findViewById(R.id.img_quotes);

            try {
                if (!TextUtils.isEmpty(mList.get(position).getImagePath())) {
                    mImgView.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(mList.get(position).getImagePath()).into(mImgView);
                } else {
                    mImgView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Image errors are only printed, so the page is still added to the pager.
                e.printStackTrace();
            }
            ((ViewPager) container).addView(itemView);
        } catch (Exception e) {
            // After an error the method returns whatever itemView holds at that point, which is
            // null if inflation failed.
            e.printStackTrace();
        }
        return itemView;
    }
}
