/*
 * Runs a prepared Call<Object> asynchronously, logging its URL, and reports the decoded body or
 * the failure to the listener it was given.
 */
package com.app.marathipaisa.retrofitService;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetServiceIntractor implements IMainInterface.GetServiceIntractor {


    @Override
    public void getServiceData(final OnFinishedListener onFinishedListener, Call<Object> mCall) {
        Log.d("Shree : Request", "" + mCall.request().url());
        mCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // onResponse fires for any HTTP status, so for a non-2xx reply body() is null and
                // the listener receives null, not a failure.
                onFinishedListener.onFinished(response.body());
                Log.d("Shree : Response", "" + response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                onFinishedListener.onFailure(t);
                Log.d("Shree : ResponseError", "" + t.getMessage());
            }
        });
    }
}
