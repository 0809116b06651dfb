/*
 * A plain Button subclass whose only constructor takes the attributes that layout inflation
 * passes.
 */
package com.app.marathipaisa.Utility.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button usable in layouts.
 */
public class CustomButton extends Button {

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
