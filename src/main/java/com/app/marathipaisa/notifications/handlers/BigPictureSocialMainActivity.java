/*
 * Activity on the support-library AppCompatActivity whose creation only calls the superclass,
 * setting no layout and reading no Intent extras.
 */
package com.app.marathipaisa.notifications.handlers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BigPictureSocialMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
