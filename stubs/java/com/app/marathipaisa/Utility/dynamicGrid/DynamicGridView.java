/*
 * Stand-in for the DynamicGrid library's grid view, which no registry here serves. Not the real
 * library: a plain GridView showing its adapter's list; the wobble setting is kept, and there is
 * no drag-and-drop edit mode.
 */
package com.app.marathipaisa.Utility.dynamicGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class DynamicGridView extends GridView {

    private boolean wobbleInEditMode = true;

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWobbleInEditMode(boolean wobbleInEditMode) {
        this.wobbleInEditMode = wobbleInEditMode;
    }
}
