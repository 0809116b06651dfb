/*
 * Shows a remote calculators web page inside an embedded WebView with JavaScript enabled, plus a
 * back image that closes the screen.
 */
package com.app.marathipaisa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

public class CalculatorActivity extends AppCompatActivity {

    ImageView imgback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        WebView wv = findViewById(R.id.webView);
        WebSettings ws = wv.getSettings();
        // The remote page needs JavaScript enabled to work.
        ws.setJavaScriptEnabled(true);
        wv.loadUrl("http://finance-tools.example/Home/Calculators");

        imgback = (ImageView) findViewById(R.id.imgback);
        // Tapping the back image finishes this activity and returns to the previous screen.
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
