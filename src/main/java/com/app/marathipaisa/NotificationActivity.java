/*
 * Shows the notification list in a vertical RecyclerView, fetched through the presenter when
 * online or read from the local database when offline. Server replies arrive in onRequestCompleted
 * under the GET_NOTIFICATION_LIST tag and are turned into NotificationVo objects for a new
 * adapter. Tapping an item opens NotificationDetailsActivity with that item as a serializable
 * extra. onCreate builds the progress overlay and presenter before initialization, because
 * initialization may start the request.
 */
package com.app.marathipaisa;

import android.content.Intent;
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
import android.widget.Toast;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.SharedPref;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.adapters.NotificationAdapter;
import com.app.marathipaisa.database.DatabaseController;
import com.app.marathipaisa.listeners.NotificationListener;
import com.app.marathipaisa.modelVo.NotificationVo;
import com.app.marathipaisa.retrofitService.App;
import com.app.marathipaisa.retrofitService.GetServiceIntractor;
import com.app.marathipaisa.retrofitService.IMainInterface;
import com.app.marathipaisa.retrofitService.MainPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;

public class NotificationActivity extends AppCompatActivity implements IMainInterface.MainView, NotificationListener {
    /**
     * Filled either in initialization (offline) or in onRequestCompleted (online); each load
     * builds a new adapter around the new list.
     */
    RecyclerView mRecyclerView;
    ArrayList<NotificationVo> mNotificationList;
    NotificationAdapter mAdapter;
    private IMainInterface.presenter mPresenter;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initProgressBar();
        mPresenter = new MainPresenter(this, new GetServiceIntractor());
        applysettings();
        initialization();
    }

    /**
     * Makes the toolbar's up arrow behave like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Installs the toolbar with an up arrow and title, sets a vertical list layout, then chooses
     * the data source by network availability.
     */
    private void initialization() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(true);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // setHasFixedSize means content changes do not resize the RecyclerView, so it can skip a
        // full relayout on updates.
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // Online path: the list stays empty until the presenter delivers the reply.
        if (Utility.isNetworkConnectionAvailable(this)) {
            Call<Object> mNotificationCall = App.getRestClient().getAppService().getNotificationList(SharedPref.getString(this, SharedPref.USERID),
                    SharedPref.getString(this, SharedPref.TOKEN));
            mPresenter.setServiceData(Constants.GET_NOTIFICATION_LIST, mNotificationCall);
            mPresenter.requestDataFromServer();
        } else {

            // Offline path reads the stored notifications synchronously and shows them at once.
            mNotificationList = DatabaseController.getInstance(this).getDBManager(Constants.DB_NAME, false).getNotificationList();
            mAdapter = new NotificationAdapter(this, mNotificationList,this);
            mRecyclerView.setAdapter(mAdapter);

        }
    }

    private void applysettings() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.register_status_color));
        }

    }

    /**
     * Full-screen centred spinner added above the main layout, hidden until showProgress.
     * getColor(int) needs API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initProgressBar() {

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(getColor(R.color.loader), android.graphics.PorterDuff.Mode.MULTIPLY);
        RelativeLayout layout = new RelativeLayout(this);
        layout.setGravity(Gravity.CENTER);
        layout.addView(progressBar);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressBar.setVisibility(View.INVISIBLE);
        addContentView(layout, params);
    }

    @Override
    public void onListItemClick(NotificationVo notificationVo) {
        // The whole NotificationVo travels as a serializable extra, so the details screen needs no
        // further request.
        Intent mIntent = new Intent(this, NotificationDetailsActivity.class);
        mIntent.putExtra("Notification", notificationVo);
        startActivity(mIntent);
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
        if (requestTag.equals(Constants.GET_NOTIFICATION_LIST)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<NotificationVo>>() {
                }.getType();
                // The call is typed Call<Object>, so the reply is serialized back to JSON and
                // re-parsed as ArrayList<NotificationVo>; on failure the exception is logged and
                // the list is left as before.
                mNotificationList = gson.fromJson(gson.toJson(response), listType);
                mAdapter = new NotificationAdapter(this, mNotificationList,this);
                mRecyclerView.setAdapter(mAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponseFailure(Throwable throwable) {
        Toast.makeText(this, "Something went wrong...Error message: " + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
