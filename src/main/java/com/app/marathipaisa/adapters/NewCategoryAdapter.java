/*
 * Feeds category tiles to a dynamic grid, with the column count passed to BaseDynamicGridAdapter.
 * getView reuses recycled row views through a holder stored as the view tag. The holder's build
 * fills in the category image, name and article count, and reports the category id on a tap. The
 * adapter keeps its own reference to the list given to the base class and reads rows from it.
 */
package com.app.marathipaisa.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.marathipaisa.R;
import com.app.marathipaisa.Utility.dynamicGrid.BaseDynamicGridAdapter;
import com.app.marathipaisa.listeners.IListItemClickListener;
import com.app.marathipaisa.modelVo.CategoryVo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class NewCategoryAdapter extends BaseDynamicGridAdapter {

    ArrayList<CategoryVo> mList;
    Context context;

    boolean isPlayMode;
    IListItemClickListener mListener;
    int columnCount;

    /**
     * The same list and column count go to the base class. The local list reference is what
     * getView binds from, and the listener must be non-null for taps.
     */
    public NewCategoryAdapter(Context context, ArrayList<CategoryVo> list, int columnCount, IListItemClickListener listener, boolean isPlaymode) {
        super(context, list, columnCount);
        this.context = context;
        this.columnCount = columnCount;
        this.mList = list;
        this.mListener = listener;
        this.isPlayMode = isPlaymode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row view gets a holder stored as its tag. A recycled view reuses its holder, so
        // the view lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_category, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A position outside the list skips binding, and the view keeps whatever it showed before.
        // For example, with 3 categories, position 3 returns the view unchanged.
        if (mList.size() > 0 && position < mList.size())
            holder.build(mList.get(position));
        return convertView;
    }

    private class ViewHolder {

        private TextView mTvTitle, mTvArticalCount;
        private LinearLayout mContainer;
        private ImageView mImgCategory;

        private ViewHolder(View view) {
            this.mTvTitle = (TextView) view.findViewById(R.id.txtTitle);
            this.mTvArticalCount = (TextView) view.findViewById(R.id.txtArticalCount);
            this.mImgCategory = (ImageView) view.findViewById(R.id.imgCategory);
            this.mContainer = (LinearLayout) view.findViewById(R.id.main_container);

        }

        void build(final CategoryVo vo) {

            // A null or empty image path loads the launcher icon drawable instead.
            if (!TextUtils.isEmpty(vo.getImagePath())) {
                Glide.with(getContext()).load(vo.getImagePath()).into(mImgCategory);
            } else {
                Glide.with(getContext()).load(getContext().getResources().getDrawable(R.drawable.ic_launcher)).into(mImgCategory);
            }

            mTvTitle.setText(vo.getCategoryName());

            // A null or empty count shows "0" with the suffix. A count of "12" shows "12" followed
            // by the same suffix.
            mTvArticalCount.setText((TextUtils.isEmpty(vo.getArticleCount()) ? "0 लेख" : vo.getArticleCount() + " लेख"));

            mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the category id is passed on. The listener must not be null.
                    mListener.onListItemClick(vo.getCategoryID());
                }
            });
        }
    }
}
