package com.app.marathipaisa.retrofitService;

import android.app.Application;

import com.app.marathipaisa.Utility.Constants;

/**
 * The application; holds the one RestClient every screen and the sync use.
 */
public class App extends Application {

    private static RestClient mRestClient;

    /**
     * Built on first use against Constants.BASE_URL, then reused.
     */
    public static synchronized RestClient getRestClient() {
        if (mRestClient == null) {
            // BASE_URL is read only here, once; a later change to Constants.BASE_URL takes effect
            // only after this field is cleared.
            mRestClient = new RestClient(Constants.BASE_URL);
        }
        return mRestClient;
    }
}
