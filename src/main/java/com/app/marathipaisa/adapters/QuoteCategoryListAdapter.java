/*
 * Fills the rows of a list and of a spinner's drop-down from QuoteCategoriesVo items, using
 * quote_category_list_item for both. Each row shows the category in the title view and the getID()
 * value in the id view. Items are looked up by position through ArrayAdapter.getItem. getView
 * builds a new row on every call, while getDropDownView reuses the recycled convertView when it is
 * given one.
 */
package com.app.marathipaisa.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.marathipaisa.R;
import com.app.marathipaisa.modelVo.QuoteCategoriesVo;

import java.util.List;

/**
 * list adapter for quote categories
 */
public class QuoteCategoryListAdapter extends ArrayAdapter<QuoteCategoriesVo> {

    /**
     * Taken from the activity in the constructor, so rows can be inflated without looking up the
     * system service each time.
     */
    LayoutInflater inflater;

    public QuoteCategoryListAdapter(Activity context, int resource, int textViewResourceId, List<QuoteCategoriesVo> objects) {
        super(context, resource, textViewResourceId, objects);
        inflater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuoteCategoriesVo quoteCategoriesVo = getItem(position);

        // Inflated with no parent, so a new row is built on every call and the parent's layout
        // params play no part; convertView is not used here.
        View rowView = inflater.inflate(R.layout.quote_category_list_item, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.title);
        txtTitle.setText(quoteCategoriesVo.getCategory());
        TextView idText = (TextView) rowView.findViewById(R.id.id);
        idText.setText(quoteCategoriesVo.getID());

        return rowView;
    }

    @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflate the custom view
        View customView = null;
        // A recycled view already has this layout, so only its texts are replaced. Passing parent
        // with false gives the view the parent's layout params without attaching it.
        if (convertView == null) {
            customView = inflater.inflate(R.layout.quote_category_list_item, parent, false);
        } else {
            customView = convertView;
        }
        QuoteCategoriesVo quoteCategoriesVo = getItem(position);
        TextView txtTitle = (TextView) customView.findViewById(R.id.title);
        txtTitle.setText(quoteCategoriesVo.getCategory());
        TextView idText = (TextView) customView.findViewById(R.id.id);
        idText.setText(quoteCategoriesVo.getID());

        return customView;
    }


}
