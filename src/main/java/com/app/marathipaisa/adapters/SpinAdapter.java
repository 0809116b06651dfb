/*
 * Backs a spinner of feedback types with a fixed FeedbackTypeVo array. Count, items and ids are
 * read straight from the array, and each item's position is its id. The closed view and the
 * drop-down rows both reuse the TextView that ArrayAdapter builds and set its text to
 * getFeedbackType() in black. Drop-down rows also get extra padding and the border_edittext
 * background.
 */
package com.app.marathipaisa.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.marathipaisa.R;
import com.app.marathipaisa.modelVo.FeedbackTypeVo;

public class SpinAdapter extends ArrayAdapter<FeedbackTypeVo> {

    private Context context;
    private FeedbackTypeVo values[];
    public SpinAdapter(Context context, int textViewResourceId,   FeedbackTypeVo[] values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    public int getCount(){
        return values.length;
    }

    public FeedbackTypeVo getItem(int position){
        return values[position];
    }

    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the layout passed to the constructor to be a single TextView.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values[position].getFeedbackType());

        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        // Values are in pixels: 15 on the left and right, 30 on the top and bottom.
        label.setPadding(15,30,15,30);
        label.setBackground(context.getResources().getDrawable(R.drawable.border_edittext));
        label.setText(values[position].getFeedbackType());

        return label;
    }
}
