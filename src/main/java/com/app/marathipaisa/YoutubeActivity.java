/*
 * Loads the video list from the server as soon as the screen is created and shows it in a vertical
 * RecyclerView. onCreate builds the hidden loader first, then the presenter, status bar and
 * toolbar, and last sets the call and its tag on the presenter and starts it. The reply returns
 * through onRequestCompleted, which turns it into VideoListVo items for the adapter. Unlike the
 * article screen there is no network check and no offline source, and the list is fetched once per
 * creation.
 */
package com.app.marathipaisa;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.SharedPref;
import com.app.marathipaisa.adapters.YoutubeRecyclerAdapter;
import com.app.marathipaisa.modelVo.VideoListVo;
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
 * Lists the server's videos with their thumbnails; play opens the player for a video.
 */
public class YoutubeActivity extends AppCompatActivity implements IMainInterface.MainView {
    RecyclerView mRecyclerView;
    /**
     * Filled only by onRequestCompleted; null until the response has been parsed.
     */
    ArrayList<VideoListVo> mVideoList;
    private IMainInterface.presenter mPresenter;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        // Comes first because showProgress and hideProgress touch progressBar, which must exist
        // before the request below can start.
        initProgressBar();
        mPresenter = new MainPresenter(this, new GetServiceIntractor());
        applysettings();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(true);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Sent without checking the connection; user id and token come from shared preferences.
        Call<Object> mVideoCall = App.getRestClient().getAppService().getvideolist(SharedPref.getString(this, SharedPref.USERID),
                SharedPref.getString(this, SharedPref.TOKEN));
        // The tag here is the one onRequestCompleted matches; the call must be set before
        // requestDataFromServer.
        mPresenter.setServiceData(Constants.Video_Get_List, mVideoCall);
        mPresenter.requestDataFromServer();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    private void applysettings() {
        // Sensor portrait allows either portrait orientation but never landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The status bar colour only takes effect with this flag set and the translucent flag
            // cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.register_status_color));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initProgressBar() {
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(getColor(R.color.loader), android.graphics.PorterDuff.Mode.MULTIPLY);
        RelativeLayout layout = new RelativeLayout(this);
        layout.setGravity(Gravity.CENTER);
        layout.addView(progressBar);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Hidden at start but keeps its size; hideProgress switches it to GONE.
        progressBar.setVisibility(View.INVISIBLE);
        // The full-screen layout centres the spinner over the inflated content.
        addContentView(layout, params);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRequestCompleted(Object response, String requestTag) {
        if (requestTag.equals(Constants.Video_Get_List)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<VideoListVo>>() {
                }.getType();
                // The generic response is re-serialised to JSON and parsed into typed items; a
                // shape mismatch throws, is printed, and no adapter is set.
                mVideoList = gson.fromJson(gson.toJson(response), listType);
                // The adapter opens the player from this activity.
                mRecyclerView.setAdapter(new YoutubeRecyclerAdapter(this, mVideoList));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponseFailure(Throwable throwable) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the end of the activity on to the presenter.
        mPresenter.onDestroy();
    }
}
