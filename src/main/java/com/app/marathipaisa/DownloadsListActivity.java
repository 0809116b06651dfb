/*
 * Fetches the user's download list with the saved user id and token, routes the reply through the
 * presenter into onRequestCompleted, and binds it to a vertical RecyclerView once it arrives.
 * Without a network no request is sent, no adapter is set and the list stays empty. The back image
 * simply closes the screen.
 */
package com.app.marathipaisa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.SharedPref;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.adapters.DownloadAdapter;
import com.app.marathipaisa.modelVo.DownloadListVo;
import com.app.marathipaisa.retrofitService.App;
import com.app.marathipaisa.retrofitService.GetServiceIntractor;
import com.app.marathipaisa.retrofitService.IMainInterface;
import com.app.marathipaisa.retrofitService.MainPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;

/**
 * Lists the downloads, fetched once when the screen is created; a row opens its documents.
 */
public class DownloadsListActivity extends AppCompatActivity implements IMainInterface.MainView {
    RecyclerView rcydownloadlist;
    ArrayList<DownloadListVo> downloadListVos;
    private IMainInterface.presenter mPresenter;
    ImageView backbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads_list);

        rcydownloadlist = (RecyclerView) findViewById(R.id.rcydownloadlist);
        backbutton = (ImageView) findViewById(R.id.backbutton);
        // The layout manager is set up front; RecyclerView lays out nothing until it has both this
        // and an adapter, and the adapter only arrives with the response.
        rcydownloadlist.setLayoutManager(new LinearLayoutManager(DownloadsListActivity.this));

        mPresenter = new MainPresenter(this, new GetServiceIntractor());

        if (Utility.isNetworkConnectionAvailable(DownloadsListActivity.this)) {
            // User id and token are read from shared preferences on each create.
            Call<Object> call = App.getRestClient().getAppService().getdownloadlist(
                    SharedPref.getString(DownloadsListActivity.this, SharedPref.USERID),
                    SharedPref.getString(DownloadsListActivity.this, SharedPref.TOKEN));
            // The tag must match the check in onRequestCompleted; setServiceData has to come
            // before requestDataFromServer.
            mPresenter.setServiceData(Constants.Download_Get_List, call);
            mPresenter.requestDataFromServer();
        }

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Left empty, so no loader appears while the list loads.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onResponseFailure(Throwable throwable) {

    }

    @Override
    public void onRequestCompleted(Object response, String requestTag) {
        if (requestTag.equals(Constants.Download_Get_List)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<DownloadListVo>>() {
                }.getType();
                // The generic response object is serialised back to JSON and parsed into
                // DownloadListVo items; a shape mismatch throws, is printed, and no adapter is
                // set.
                downloadListVos = gson.fromJson(gson.toJson(response), listType);
                // The adapter starts the documents screen from this activity.
                rcydownloadlist.setAdapter(new DownloadAdapter(DownloadsListActivity.this, downloadListVos));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the end of the activity on to the presenter.
        mPresenter.onDestroy();
    }
}
