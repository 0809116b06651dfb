/*
 * Callback contract that passes one ImageView to the implementing class.
 */
package com.app.marathipaisa.Interface;

import android.widget.ImageView;

public interface GetImageview {
    public void GetImageview(ImageView imageview);
}
