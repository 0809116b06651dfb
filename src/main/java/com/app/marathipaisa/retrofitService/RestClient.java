/*
 * Builds the Retrofit Api implementation once per base URL, over an OkHttp client with 60-second
 * connect and read timeouts and Gson decoding.
 */
package com.app.marathipaisa.retrofitService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    private Api apiService;

    public RestClient(String baseUrl) {

        OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        // Retrofit requires the base URL to end in a slash, or baseUrl throws during construction.
        apiService = retrofit.create(Api.class);
    }

    public Api getAppService() {
        return apiService;
    }
}
