/*
 * Only shows the activity_internet layout; it holds no logic of its own.
 */
package com.app.marathipaisa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class InternetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet);


    }
}
