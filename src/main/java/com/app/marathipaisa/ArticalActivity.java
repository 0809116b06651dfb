/*
 * Shows one category's articles as swipeable pages. onCreate builds a hidden loader, the presenter
 * and the toolbar, then loadArticles either queues the server call, whose list comes back through
 * onRequestCompleted, or reads the database directly. Both paths end in showArticles, which builds
 * a fresh adapter and returns to mPosition. The adapter reports taps back through the two
 * onListItemClick methods, and onResume reloads when the shared-preference flag is set.
 */
package com.app.marathipaisa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.adapters.HomeArticalAdapter;
import com.app.marathipaisa.database.DatabaseController;
import com.app.marathipaisa.listeners.IListItemClickListener;
import com.app.marathipaisa.listeners.IListItemgetposition;
import com.app.marathipaisa.modelVo.ArticalVo;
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
 * Pages through the articles of the category passed in the "CategoryId" extra, from the server
 * when a network is available and from the local database otherwise. Tapping a page opens the
 * article's details; coming back after a counted view reloads the list.
 */
public class ArticalActivity extends AppCompatActivity implements IMainInterface.MainView, IListItemClickListener, IListItemgetposition {
    ViewPager mViewPager;
    /**
     * Replaced whole on each load, from JSON or from the database; the adapter is rebuilt around
     * the new list.
     */
    ArrayList<ArticalVo> mArticleList;
    HomeArticalAdapter mAdapter;
    String mCategoryId;
    /**
     * Page to restore after a reload; it is zero, the first page, until a page is tapped.
     */
    int mPosition;
    /**
     * Created in onCreate and told of onDestroy, so it lives exactly as long as the activity.
     */
    private IMainInterface.presenter mPresenter;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artical);
        // Runs before anything can start a request, since showProgress and hideProgress use
        // progressBar and would fail while it is still null.
        initProgressBar();
        mPresenter = new MainPresenter(this, new GetServiceIntractor());
        applysettings();
        initialization();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details screen sets this flag after saving a view, so the new count is fetched.
        if (SharedPref.getBoolean(this, SharedPref.IS_ARTCLE_REFRESH)) {
            // The flag is cleared before reloading, so coming back again without a new view does
            // not fetch a second time.
            SharedPref.putBoolean(this, SharedPref.IS_ARTCLE_REFRESH, false);
            loadArticles();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initialization() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // The up arrow enabled here is routed to onSupportNavigateUp, which behaves like back.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(true);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // Null when the extra is absent; it is passed unchanged to both the server call and the
        // database query.
        mCategoryId = getIntent().getStringExtra("CategoryId");
        loadArticles();
    }

    private void loadArticles() {
        // Network state picks the source on every load, so a reload after reconnecting switches
        // from the database to the server.
        if (Utility.isNetworkConnectionAvailable(this)) {
            Call<Object> mArticleCall = App.getRestClient().getAppService().getArticalList(SharedPref.getString(this, SharedPref.USERID),
                    SharedPref.getString(this, SharedPref.TOKEN), mCategoryId);
            // The tag set here is the one onRequestCompleted checks, so the two must stay equal;
            // the call has to be set before requestDataFromServer.
            mPresenter.setServiceData(Constants.GET_ARTICLE_LIST, mArticleCall);
            mPresenter.requestDataFromServer();
        } else {
            // The offline path fills the pages at once, without showing the loader.
            mArticleList = DatabaseController.getInstance(this).getDBManager(Constants.DB_NAME, false).getArticleList(mCategoryId);
            showArticles();
        }
    }

    private void showArticles() {
        // A new adapter on each load, with this activity passed as both listeners, so article taps
        // and page taps come back here.
        mAdapter = new HomeArticalAdapter(this, mArticleList, this, this);
        mViewPager.setAdapter(mAdapter);
        // Example: after page 3 is tapped and a counted view triggers a reload, the pager reopens
        // at page 3 rather than page 0.
        mViewPager.setCurrentItem(mPosition);
    }

    private void applysettings() {
        // Sensor portrait allows either way up of portrait but never landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Without this flag the window ignores setStatusBarColor; the translucent flag is
            // cleared first so the colour is not overlaid.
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
        // Starts invisible but keeps its space; hideProgress later switches it to GONE.
        progressBar.setVisibility(View.INVISIBLE);
        // addContentView lays the full-screen, centring layout over the inflated content, so the
        // spinner floats in the middle of the screen.
        addContentView(layout, params);
    }

    @Override
    public void onListItemClick(String mArticleId) {
        Intent mIntent = new Intent(this, ArticalDetailsActivity.class);
        // The details screen gets the category as well as the article id.
        mIntent.putExtra("ArticleId", mArticleId);
        mIntent.putExtra("CategoryId", mCategoryId);
        startActivity(mIntent);
    }

    /**
     * Keeps the tapped page, so a reload comes back to it.
     */
    @Override
    public void onListItemClick(int position) {
        mPosition = position;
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
        if (requestTag.equals(Constants.GET_ARTICLE_LIST)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<ArticalVo>>() {
                }.getType();
                // The response arrives as a generic Object, so it is written back to JSON and read
                // again into typed ArticalVo items; a shape mismatch throws, is printed, and
                // leaves the previous pages shown.
                mArticleList = gson.fromJson(gson.toJson(response), listType);
                showArticles();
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
