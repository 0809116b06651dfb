package com.app.marathipaisa;

import android.app.Activity;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLinkHandler;

/**
 * Receives the shared article links and hands each to the screen its @DeepLink names.
 */
@DeepLinkHandler({AppDeepLinkModule.class})
public class ArticleDeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the incoming link on, then finishes, since this activity shows nothing itself.
        new DeepLinkDelegate(new AppDeepLinkModuleLoader()).dispatchFrom(this);
        finish();
    }
}
