/*
 * Plain framework Activity whose onCreate only calls the superclass, so it shows no layout and
 * handles no extras.
 */
package com.app.marathipaisa.notifications.handlers;

import android.app.Activity;
import android.os.Bundle;

public class BigTextMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
