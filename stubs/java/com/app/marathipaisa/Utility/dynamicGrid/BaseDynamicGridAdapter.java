/*
 * Stand-in for the DynamicGrid library's base adapter, which no registry here serves. Not the
 * real library: a BaseAdapter over the given list (the grid view sets its columns); subclasses make the views.
 */
package com.app.marathipaisa.Utility.dynamicGrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseDynamicGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<?> items;

    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
