/*
 * Shows quotes in a two-column grid and lets the user narrow them by category through a spinner.
 * In initialization a category request is enqueued straight on the REST service to fill the
 * spinner, while the quote list goes through the presenter, whose results come back in
 * onRequestCompleted, or, when offline, is read from the local database and bound at once. Each
 * load replaces mQuotesList and builds a fresh QuotesAdapter. Tapping a quote opens
 * QuotesDetailsActivity with the whole list and the tapped position. initProgressBar must run
 * before initialization, because getCategoryList calls showProgress on the bar it creates.
 */
package com.app.marathipaisa;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.marathipaisa.Utility.ConstantMethods;
import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.SharedPref;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.adapters.QuoteCategoryListAdapter;
import com.app.marathipaisa.adapters.QuotesAdapter;
import com.app.marathipaisa.database.DatabaseController;
import com.app.marathipaisa.listeners.QuotesListener;
import com.app.marathipaisa.modelVo.QuoteCategoriesListVo;
import com.app.marathipaisa.modelVo.QuoteCategoriesVo;
import com.app.marathipaisa.modelVo.QuotesVo;
import com.app.marathipaisa.retrofitService.App;
import com.app.marathipaisa.retrofitService.GetServiceIntractor;
import com.app.marathipaisa.retrofitService.IMainInterface;
import com.app.marathipaisa.retrofitService.MainPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts both as the presenter's view, receiving progress, result and failure callbacks, and as the
 * listener for taps on quote cards.
 */
public class QuotesActivity extends AppCompatActivity implements IMainInterface.MainView, QuotesListener {
    RecyclerView mRecyclerView;
    QuotesAdapter mAdapter;
    private IMainInterface.presenter mPresenter;
    private ProgressBar progressBar;
    Spinner sprCategory;
    /**
     * The list now on screen; each load replaces it and is not merged with earlier results.
     */
    ArrayList<QuotesVo> mQuotesList;
    QuoteCategoryListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        initProgressBar();
        // The presenter must exist before initialization, which hands it the first quote request.
        mPresenter = new MainPresenter(this, new GetServiceIntractor());
        applysettings();
        initialization();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true after going back makes the toolbar's up arrow act like the back button.
        onBackPressed();
        return true;
    }
    private void initialization(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // The span count of 2 must match the one given to GridSpacingItemDecoration, which works
        // out each item's column from its own span count.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(15), true));
        sprCategory=(Spinner)findViewById(R.id.sprCategory);
        // Both requests are asynchronous, so the spinner and the grid can fill in either order.
        getCategoryList();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Online, the result arrives later in onRequestCompleted under the GET_QUOTES_LIST tag.
        // Offline, the stored quotes are read and bound right away, and no request is made.
        if(Utility.isNetworkConnectionAvailable(this)){
            Call<Object> quotesListCall = App.getRestClient().getAppService().getQuotesList(SharedPref.getString(QuotesActivity.this,SharedPref.USERID),
                    SharedPref.getString(QuotesActivity.this,SharedPref.TOKEN));
            mPresenter.setServiceData(Constants.GET_QUOTES_LIST, quotesListCall);
            mPresenter.requestDataFromServer();
        } else {
            mQuotesList = DatabaseController.getInstance(QuotesActivity.this).getDBManager(Constants.DB_NAME,false).getQuotesList();
            mAdapter = new QuotesAdapter(QuotesActivity.this,mQuotesList,QuotesActivity.this);
            mRecyclerView.setAdapter(mAdapter);
        }
        sprCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                // The category id is read from the hidden id TextView of the selected row, not
                // from the adapter item.
                TextView idView = (TextView) view.findViewById(R.id.id);
                // "-1" is the id of the "Select Category" placeholder added in getCategoryList, so
                // choosing it reloads the full list.
                if(idView.getText().toString().equals("-1")){
                    Call<Object> quotesListCall = App.getRestClient().getAppService().getQuotesList(SharedPref.getString(QuotesActivity.this,SharedPref.USERID),
                            SharedPref.getString(QuotesActivity.this,SharedPref.TOKEN));
                    mPresenter.setServiceData(Constants.GET_QUOTES_LIST, quotesListCall);
                    mPresenter.requestDataFromServer();
                }else{
                    // Any other id is sent as text to the by-category request, whose result comes
                    // back under its own tag.
                    Call<Object> quotesListCallCategory = App.getRestClient().getAppService().getQuotesListByCategory(SharedPref.getString(QuotesActivity.this,SharedPref.USERID),
                            SharedPref.getString(QuotesActivity.this,SharedPref.TOKEN),idView.getText().toString());
                    mPresenter.setServiceData(Constants.GET_QUOTES_BY_CATEGORY_LIST, quotesListCallCategory);
                    mPresenter.requestDataFromServer();
                }


            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Locks the orientation to portrait and colours the status bar on Lollipop and above
     */
    private void applysettings() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Dropping the translucent flag and enabling system bar backgrounds is needed before
            // setStatusBarColor has any effect.
            window.setStatusBarColor(getResources().getColor(R.color.register_status_color));
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initProgressBar(){
        // The bar is wrapped in a full-screen RelativeLayout that centres it. addContentView lays
        // that layer over the normal content, so the bar shows in front of the grid.
        progressBar = new ProgressBar(this,null,android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(this.getColor(R.color.loader), android.graphics.PorterDuff.Mode.MULTIPLY);
        RelativeLayout rl = new RelativeLayout(this);
        rl.setGravity(Gravity.CENTER);
        rl.addView(progressBar);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Starts hidden, so nothing shows until showProgress is called.
        progressBar.setVisibility(View.INVISIBLE);
        addContentView(rl, params);
    }

    @Override
    public void onListItemClick(ArrayList<QuotesVo> mQuotesList, int pos) {
        Intent i = new Intent(this,QuotesDetailsActivity.class);
        // The ArrayList goes in as a Serializable extra, so every QuotesVo in it must be
        // serializable at runtime.
        i.putExtra("QuotesList",mQuotesList);
        i.putExtra("position",pos);
        startActivity(i);
    }

    /**
     * method for show the progress dialog
     */
    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * method for hide the progress dialog
     */
    @Override
    public void hideProgress() {
        // GONE rather than INVISIBLE, so the overlay no longer takes part in layout once hidden.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * method calls when request is completed
     */
    @Override
    public void onRequestCompleted(Object object,String tag) {
        // Both the full-list and by-category results are parsed the same way. Results under any
        // other tag are ignored.
        if(tag.equals(Constants.GET_QUOTES_LIST)||tag.equals(Constants.GET_QUOTES_BY_CATEGORY_LIST)){
            try {
                Gson gson = new Gson();
                Type type=new TypeToken<ArrayList<QuotesVo>>(){}.getType();
                // The response arrives as an untyped Object, which Gson holds as generic maps and
                // lists. Writing it back to JSON and parsing it with the TypeToken turns it into
                // typed QuotesVo objects.
                mQuotesList =  gson.fromJson(gson.toJson(object), type);
                mAdapter = new QuotesAdapter(this,mQuotesList,this);
                mRecyclerView.setAdapter(mAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * method calls when request is completed with error
     *
     * @param t the failure
     */
    @Override
    public void onResponseFailure(Throwable t) {
        Toast.makeText(this, "Something went wrong...Error message: " + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }


    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // For example, 15 dp on a screen with density 2.0 gives 30 px. Rounding avoids the loss a
        // plain int cast would cause.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * The number of columns. It is used to find an item's column from its adapter position.
         */
        private int spanCount;
        /**
         * Gap size in pixels, shared between the two sides of each column gap.
         */
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With 2 columns and spacing 30, column 0 gets left 30 and right 15, and column 1
                // gets left 15 and right 30. Every inner gap is 15+15=30, the same as the outer
                // edges. Integer division truncates: with spacing 15, column 0 gets right 7 and
                // column 1 gets left 8, so the inner gap is still 15.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing. Later rows are spaced by the bottom spacing
                // of the row above, which avoids doubled gaps.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spacing 30 and 2 columns give column 0 left 0, right 15 and
                // column 1 left 15, right 0. Outer edges stay flush and the inner gap is 30.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Here the top spacing goes on every row except the first, so nothing is added
                // above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    private void getCategoryList(){
        //Get All Quote Category
        if(Utility.isNetworkConnectionAvailable(QuotesActivity.this)){
            if (ConstantMethods.retrofit == null) {
                ConstantMethods.retrofit = new Retrofit.Builder()
                        .baseUrl(Constants.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create()).build();
            }
            showProgress();
            App.getRestClient().getAppService().quoteCategoriesList(SharedPref.getString(QuotesActivity.this,SharedPref.USERID),
                    SharedPref.getString(QuotesActivity.this,SharedPref.TOKEN)).enqueue(new Callback<QuoteCategoriesListVo>() {
                @Override
                public void onResponse(Call<QuoteCategoriesListVo> call, Response<QuoteCategoriesListVo> response) {
                    try {
                        // On a non-success HTTP response, body() is null, so the getCode call
                        // throws and ends up in the catch below.
                        QuoteCategoriesListVo vo=response.body();
                        // Only code "1" fills the spinner. Any other code leaves it without items.
                        if (vo.getCode().equals("1")) {
                            QuoteCategoriesVo qvo = new QuoteCategoriesVo();
                            qvo.setCategory("Select Category");
                            qvo.setID("-1");

                            // The placeholder goes in at index 0 so it is shown first, and its
                            // "-1" id is what the selection listener uses to ask for all quotes.
                            vo.getItemList().add(0,qvo);
                            // The same row layout is used for the closed spinner and its
                            // drop-down, with the category text in R.id.title.
                            adapter = new QuoteCategoryListAdapter(QuotesActivity.this, R.layout.quote_category_list_item, R.id.title, vo.getItemList());
                            adapter.setDropDownViewResource(R.layout.quote_category_list_item);
                            sprCategory.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                        hideProgress();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<QuoteCategoriesListVo> call, Throwable t) {
                    // A network failure is only logged, and the spinner stays empty.
                    Log.e("QuotesActivity",t.toString());
                }
            });
        }else{
            // Offline, no categories are loaded. The grid still shows the stored quotes that
            // initialization reads from the database.
            Toast.makeText(QuotesActivity.this, "Internet Connection Not Available.", Toast.LENGTH_SHORT).show();

        }


    }



}
