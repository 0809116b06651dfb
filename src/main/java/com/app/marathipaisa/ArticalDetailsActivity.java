/*
 * Shows one article and lets the user comment on it and share it. onCreate builds the views and
 * reads the article id from the launch extras. For a deep link, the id is first sent to the server
 * to be decoded, and onRequestCompleted then calls setArticleDetails; a normal launch calls
 * setArticleDetails directly. setArticleDetails enqueues the details request with its own Retrofit
 * callback. It fills the title, the WebView body, the header image flipper, the document list and
 * the comment list. The smaller requests go through MainPresenter objects that report back to
 * onRequestCompleted, keyed by service-name constants. mArticleVo and mShareLinkPath stay unset
 * until the details reply arrives, and the share handlers depend on them.
 */
package com.app.marathipaisa;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.app.marathipaisa.Utility.ConstantMethods;
import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.SharedPref;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.adapters.ArticalCommentAdapter;
import com.app.marathipaisa.adapters.ArticalDocsAdapter;
import com.app.marathipaisa.modelVo.ArticalVo;
import com.app.marathipaisa.modelVo.ArticleBase;
import com.app.marathipaisa.modelVo.ArticleCommentVo;
import com.app.marathipaisa.modelVo.ArticleDocListVo;
import com.app.marathipaisa.modelVo.ArticleImageVo;
import com.app.marathipaisa.modelVo.NotificationVo;
import com.app.marathipaisa.retrofitService.App;
import com.app.marathipaisa.retrofitService.GetServiceIntractor;
import com.app.marathipaisa.retrofitService.IMainInterface;
import com.app.marathipaisa.retrofitService.MainPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * DeepLinkDispatch routes links matching this pattern to the activity and marks the launch extras
 * with is_deep_link_flag, which initialization() checks to choose between decoding the id and
 * using it directly.
 */
@DeepLink("http://articlesite.example//ArticleDetails.aspx?ArticleID={articleId}")
public class ArticalDetailsActivity extends AppCompatActivity implements IMainInterface.MainView, View.OnClickListener {
    /**
     * First article of the details reply. It stays null until onResponse runs, so the author-click
     * handler and the share handlers read it only after data has loaded (the main share button
     * checks it explicitly).
     */
    ArticalVo mArticleVo;
    ArrayList<ArticleCommentVo> arrArticleComment;
    TextView mTvTitle, mTvAuthor, mTvDate, txt_sing, fixtxt;
    WebView mTvDescription;
    ImageView mAuthorImage;
    TextView mTvViews;
    /**
     * Article id sent with the details, view, comment and decode requests. On a deep link it is
     * first the raw link value and is then replaced by the decoded Result.
     */
    String mArticleId, authorsignature;
    ArticalCommentAdapter mAdapter;
    RecyclerView mRecyclerView, rcydoclist;
    EditText mEdtComment;
    Button mBtnSave;
    TextView tvComment;
    ImageView mImgShare, imgsharewhatssapp, imgsharefacebook, imgsharetwiteer, imgsharegmail;

    /**
     * Web link of the article, copied from mArticleVo in setData. The platform share buttons do
     * nothing while it is empty, i.e. before details load.
     */
    String mShareLinkPath, mCategoryId;
    private ProgressBar progressBar;
    /**
     * The only presenter kept in a field and released in onDestroy; each other request builds its
     * own local MainPresenter.
     */
    private IMainInterface.presenter mPresenter;
    NotificationVo mNotificationVo;
    /**
     * type is compared with "OUT" in the in/out-time reply to decide whether to close every
     * activity in the task.
     */
    String type = "", catid = "", AuthorID = "";
    ArrayList<ArticleDocListVo> mArticleDocList;
    ArrayList<ArticalVo> arrArticle;

    /**
     * Holds one ImageView per header image, or a single default header image when the reply lists
     * none.
     */
    private ViewFlipper mViewAnimator;
    /**
     * Whole details reply. Its article, image, document and comment parts are each read in their
     * own try block.
     */
    ArticleBase arrBase;

    /**
     * Marked for API 23 because initProgressBar calls Context.getColor(int).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artical_details);
        // The progress overlay must exist before any request calls showProgress, so it is created
        // ahead of initialization(), which may start the details request.
        initProgressBar();

        mPresenter = new MainPresenter(this, new GetServiceIntractor());

        applysettings();
        initialization();
        // Set after initialization() returns, so this listener replaces the empty one installed at
        // the end of initialization(); the author id comes from mArticleVo, which is loaded by
        // then only if details have arrived.
        mTvAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnectionAvailable(ArticalDetailsActivity.this)) {
                    Intent i = new Intent(ArticalDetailsActivity.this, AuthorDetailsActivity.class);
                    i.putExtra("action", "artical");
                    i.putExtra("authorid", mArticleVo.getAuthorID());
                    startActivity(i);
                } else {
                    Toast.makeText(ArticalDetailsActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar up arrow behave like the back button and reports the event as handled.
        onBackPressed();
        return true;
    }

    /**
     * Binds every view and wires clicks to this activity's onClick, sets up the flipper animations
     * and the toolbar, then starts loading from one of two launch paths depending on the extras.
     */
    private void initialization() {
        mTvTitle = (TextView) findViewById(R.id.txt_title);
        mTvAuthor = (TextView) findViewById(R.id.txt_author);
        mTvDescription = (WebView) findViewById(R.id.txt_desc);
        txt_sing = (TextView) findViewById(R.id.txt_sing);
        mTvDate = (TextView) findViewById(R.id.txt_date);
        mTvViews = (TextView) findViewById(R.id.txt_views);
        mEdtComment = (EditText) findViewById(R.id.edtComment);
        tvComment = (TextView) findViewById(R.id.tvComment);
        mAuthorImage = (ImageView) findViewById(R.id.authorimage);
        mBtnSave = findViewById(R.id.btnVerify);
        mBtnSave.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_comment);
        rcydoclist = (RecyclerView) findViewById(R.id.rcydoclist);
        // Only the comment list is given a fixed size; the document list just gets its own
        // LinearLayoutManager.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager mLayoutManager_doc = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        rcydoclist.setLayoutManager(mLayoutManager_doc);

        mImgShare = findViewById(R.id.img_share);
        fixtxt = findViewById(R.id.fixtxt);
        imgsharewhatssapp = findViewById(R.id.imgsharewhatssapp);
        imgsharefacebook = findViewById(R.id.imgsharefacebook);
        imgsharetwiteer = findViewById(R.id.imgsharetwiteer);
        imgsharegmail = findViewById(R.id.imgsharegmail);
        mImgShare.setOnClickListener(this);
        imgsharewhatssapp.setOnClickListener(this);
        imgsharefacebook.setOnClickListener(this);
        imgsharetwiteer.setOnClickListener(this);
        imgsharegmail.setOnClickListener(this);

        // Replace the comment field's cursor drawable via reflection
        try {
            Field f;
            // Writes the private TextView field by reflection to change the comment box cursor
            // drawable. If the field is missing, the NoSuchFieldException is printed and the
            // default cursor stays.
            f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            try {
                f.set(mEdtComment, R.drawable.cursor);

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        mViewAnimator = (ViewFlipper) findViewById(R.id.viewAnimator);
        // Both animations run on each flip: the new header image slides in from the left while the
        // old one slides out to the right.
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

        mViewAnimator.setInAnimation(in);
        mViewAnimator.setOutAnimation(out);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow is handled by onSupportNavigateUp.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Deep-link and normal launches use different extra keys: "ArticleID"/"CategoryID"
            // versus "ArticleId"/"CategoryId".
            boolean isDeepLink = extras.getBoolean("is_deep_link_flag", false);
            if (isDeepLink) {
                if (extras.containsKey("ArticleID")) {
                    mArticleId = extras.getString("ArticleID");
                    // On a deep link CategoryID may be absent, so mCategoryId stays null and
                    // setArticleDetails later skips the view-count save, since
                    // TextUtils.isEmpty(null) is true.
                    mCategoryId = extras.getString("CategoryID");

                    MainPresenter presenter = new MainPresenter(this, new GetServiceIntractor());
                    // The link's id is not used directly. It is sent to be decoded, and the
                    // GET_DECODED_ARTICLE_ID branch of onRequestCompleted stores the decoded id
                    // and only then calls setArticleDetails.
                    Call<Object> call = App.getRestClient().getAppService().getDecodedArticleId(mArticleId);
                    presenter.setServiceData(Constants.GET_DECODED_ARTICLE_ID, call);
                    presenter.requestDataFromServer();
                }


                // Logs the referrer, not the link itself; on a deep link without an ArticleID key
                // nothing is loaded.
                Log.d("ArticleDeepLink", "Deeplink Uri : " + ActivityCompat.getReferrer(this).toString());
            } else {

                // Read through getIntent() rather than extras, but both come from the same launch
                // intent.
                mArticleId = getIntent().getStringExtra("ArticleId");
                mCategoryId = getIntent().getStringExtra("CategoryId");
                AuthorID = extras.getString("AuthorID");
                // get details by article id
                setArticleDetails();
            }

        }

        // Placeholder listener that onCreate replaces right after this method returns.
        mTvAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Loads and shows the article for mArticleId. Without a network connection it only shows a
     * toast. Otherwise it may record a view, fetches the details with a direct callback, and may
     * send an "IN" time update.
     */
    private void setArticleDetails() {
        if (Utility.isNetworkConnectionAvailable(ArticalDetailsActivity.this)) {
            // check and call update article view interface
            if (!TextUtils.isEmpty(mCategoryId)) {
                MainPresenter presenter = new MainPresenter(this, new GetServiceIntractor());
                Call<Object> call = App.getRestClient().getAppService().saveArticleView(
                        SharedPref.getString(ArticalDetailsActivity.this, SharedPref.USERID),
                        SharedPref.getString(ArticalDetailsActivity.this, SharedPref.TOKEN),
                        mArticleId, mCategoryId, "1");
                presenter.setServiceData(Constants.ARTICLE_VIEW_SAVE, call);
                presenter.requestDataFromServer();
                SharedPref.putBoolean(ArticalDetailsActivity.this, SharedPref.IS_ARTCLE_REFRESH, true);
            }
            // Builds the shared Retrofit instance in ConstantMethods only if no earlier code has
            // built it; the details call below goes through App.getRestClient() instead.
            if (ConstantMethods.retrofit == null) {
                ConstantMethods.retrofit = new Retrofit.Builder()
                        .baseUrl(Constants.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
            // The progress bar is hidden on every path of the callback: after the last block, in
            // the outer catch, and in onFailure.
            showProgress();
            App.getRestClient().getAppService().getArticleDetails(SharedPref.getString(ArticalDetailsActivity.this, SharedPref.USERID),
                    SharedPref.getString(ArticalDetailsActivity.this, SharedPref.TOKEN), mArticleId).enqueue(new retrofit2.Callback<ArticleBase>() {
                @Override
                public void onResponse(Call<ArticleBase> call, Response<ArticleBase> response) {
                    // Each part of the reply is filled in its own try/catch, so a missing part
                    // does not stop the others. If the body itself is null, every block fails
                    // quietly and only hideProgress runs.
                    try {
                        arrBase = response.body();
                        try {
                            arrArticle = arrBase.getArticaldt();
                            // The fixed label becomes visible as soon as a reply arrives, even if
                            // it holds no article.
                            fixtxt.setVisibility(View.VISIBLE);
                            if (arrArticle!=null && arrArticle.size()>0)
                            {
                                // Only the first entry of the article list is shown. An empty or
                                // null list leaves mArticleVo unchanged and skips setData.
                                mArticleVo=arrArticle.get(0);
                                if (arrArticle.get(0).getSignature() != null) {
                                    txt_sing.setText(Html.fromHtml(arrArticle.get(0).getSignature()));
                                }
                                setData();
                            }

                        }
                        catch (Exception e){}

                        try {
                            ArrayList<ArticleImageVo> arrImageList = arrBase.getArrImageList();
                            if (arrImageList != null && arrImageList.size() > 0) {
                                // For each image URL an ImageView is added to the flipper and
                                // flipping is restarted. For example, with three URLs the flipper
                                // ends with three children and keeps cycling.
                                ImageView[] arrImageview = new ImageView[arrImageList.size()];
                                for (int i = 0; i < arrImageList.size(); i++) {
                                    arrImageview[i] = new ImageView(getApplicationContext());
                                    arrImageview[i].setScaleType(ImageView.ScaleType.FIT_XY);

                                    Glide
                                            .with(getApplicationContext())
                                            .load(arrImageList.get(i).getImagePath())
                                            .apply(new RequestOptions().diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                            .into(arrImageview[i]);


                                    mViewAnimator.addView(arrImageview[i]);
                                    mViewAnimator.startFlipping();
                                    // Re-attaches the end-of-animation check each time; since it
                                    // only checks the child count, re-attaching is harmless.
                                    stopFlipping();
                                }
                            } else {
                                // With no image list, one default header image is shown. Flipping
                                // is never started here, so the single child simply stays on
                                // screen.
                                ImageView imageView1 = new ImageView(getApplicationContext());
                                imageView1.setScaleType(ImageView.ScaleType.FIT_XY);

                                Glide
                                        .with(getApplicationContext())
                                        .load(R.drawable.header_image)
                                        .apply(new RequestOptions().diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                        .into(imageView1);


                                mViewAnimator.addView(imageView1);
                                stopFlipping();
                            }
                        } catch (Exception e) {
                        }
                        try {
                            mArticleDocList = arrBase.getArticalDoc();
                            // The adapter is created even when the document list is null; any
                            // exception from that is swallowed.
                            ArticalDocsAdapter adapter = new ArticalDocsAdapter(ArticalDetailsActivity.this, mArticleDocList);
                            rcydoclist.setAdapter(adapter);
                        } catch (Exception e) {
                        }
                        try {
                            arrArticleComment = arrBase.getArticalComment();
                            // The comment list is hidden when there are no comments and shown with
                            // a fresh adapter otherwise.
                            if (arrArticleComment != null && arrArticleComment.size() > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mAdapter = new ArticalCommentAdapter(getApplicationContext(), arrArticleComment);
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                        hideProgress();
                    } catch (Exception e) {
                        hideProgress();
                        e.printStackTrace();
                    }


                }


                @Override
                public void onFailure(Call<ArticleBase> call, Throwable t) {
                    hideProgress();
                    // A network or parsing failure only hides the loader and logs; the screen
                    // keeps whatever it showed before.
                    Log.e("DashBoard", t.toString());
                }

            });

            // When the shared first-time flag is set, an "IN" time update is sent; its reply is
            // handled by the Update_User_InTimeOutTime branch of onRequestCompleted.
            if (Utility.isfirsttime) {
                MainPresenter presenter = new MainPresenter(this, new GetServiceIntractor());

                Call<Object> call = App.getRestClient().getAppService().getinouttime(
                        SharedPref.getString(ArticalDetailsActivity.this, SharedPref.USERID),
                        SharedPref.getString(ArticalDetailsActivity.this, SharedPref.TOKEN), "IN");
                presenter.setServiceData(Constants.Update_User_InTimeOutTime, call);
                presenter.requestDataFromServer();
            }

        } else {
            Toast.makeText(ArticalDetailsActivity.this, "Internet Connection Not Available.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Adds a listener on the flipper's in-animation that stops flipping once an animation ends
     * while the flipper holds exactly one child. With one header image the cycle therefore halts
     * after the first slide-in; with two or more it keeps going.
     */
    private void stopFlipping() {
        mViewAnimator.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                if (mViewAnimator.getChildCount() == 1) {
                    mViewAnimator.stopFlipping();
                }
            }
        });
    }

    /**
     * Locks the screen to portrait (either way up, by sensor). On Lollipop and later it paints the
     * status bar with the register status color, which requires clearing the translucent flag and
     * enabling system bar background drawing.
     */
    private void applysettings() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.register_status_color));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initProgressBar() {
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(getColor(R.color.loader), PorterDuff.Mode.MULTIPLY);
        RelativeLayout layout = new RelativeLayout(this);
        layout.setGravity(Gravity.CENTER);
        layout.addView(progressBar);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        progressBar.setVisibility(View.INVISIBLE);
        addContentView(layout, params);
    }

    @Override
    public void showProgress() {
        // Called before the details request and by MainPresenter through the MainView interface.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Uses GONE rather than the INVISIBLE set at creation; both leave the overlay's
        // RelativeLayout in place.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRequestCompleted(Object mObject, String mServiceName) {

        if (mServiceName.equals(Constants.GET_Directarticledoc_LIST)) {
            try {

                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<ArticleDocListVo>>() {
                }.getType();
                // The presenter hands back an untyped object, so it is written back to JSON with
                // Gson and parsed again into the typed list; the same round trip is used in each
                // list branch below.
                mArticleDocList = gson.fromJson(gson.toJson(mObject), listType);

                ArticalDocsAdapter adapter = new ArticalDocsAdapter(this, mArticleDocList);
                rcydoclist.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mServiceName.equals(Constants.GET_ARTICLE_IMAGE_DETAILS)) {

            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<ArticleImageVo>>() {
                }.getType();
                ArrayList<ArticleImageVo> arrImageList = gson.fromJson(gson.toJson(mObject), listType);
                // Same header image handling as the details callback, but bound to this activity's
                // context instead of the application context.
                if (arrImageList != null && arrImageList.size() > 0) {
                    ImageView[] arrImageview = new ImageView[arrImageList.size()];
                    for (int i = 0; i < arrImageList.size(); i++) {
                        arrImageview[i] = new ImageView(this);
                        arrImageview[i].setScaleType(ImageView.ScaleType.FIT_XY);

                        Glide
                                .with(this)
                                .load(arrImageList.get(i).getImagePath())
                                .apply(new RequestOptions().diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                .into(arrImageview[i]);

                        mViewAnimator.addView(arrImageview[i]);
                        mViewAnimator.startFlipping();
                        stopFlipping();
                    }
                } else {

                    ImageView imageView1 = new ImageView(this);
                    imageView1.setScaleType(ImageView.ScaleType.FIT_XY);

                    Glide
                            .with(this)
                            .load(R.drawable.header_image)
                            .apply(new RequestOptions().diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .into(imageView1);

                    mViewAnimator.addView(imageView1);
                    stopFlipping();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mServiceName.equals(Constants.GET_ARTICLE_COMMENT)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<ArticleCommentVo>>() {
                }.getType();
                arrArticleComment = gson.fromJson(gson.toJson(mObject), listType);
                if (arrArticleComment != null && arrArticleComment.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAdapter = new ArticalCommentAdapter(this, arrArticleComment);
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mServiceName.equals(Constants.GET_DECODED_ARTICLE_ID)) {
            try {
                // The decoded id is used only when Code is 1 and Result is non-empty. For example,
                // {"Code":1,"Result":"42"} sets mArticleId to "42" and loads that article, while
                // Code 0 or an empty Result leaves the screen unloaded.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(mObject));
                int code = jsonObject.getInt("Code");
                if (code == 1 && !TextUtils.isEmpty(jsonObject.getString("Result"))) {
                    mArticleId = jsonObject.getString("Result");
                    setArticleDetails();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mServiceName.equals(Constants.Update_User_InTimeOutTime)) {
            try {
                JSONObject jsonObject = new JSONObject(new Gson().toJson(mObject));
                // Here Code is read as a string and compared with "1". On success the server's
                // Result text is shown, and all activities in the task are finished only when type
                // is "OUT".
                if (jsonObject.getString("Code").equalsIgnoreCase("1")) {
                    Toast.makeText(this, jsonObject.getString("Result"), Toast.LENGTH_SHORT).show();
                    if (type.equals("OUT")) {
                        finishAffinity();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Copies mArticleVo into the header views and the share link. It then loads the description,
     * wrapped in an HTML page, into the WebView.
     */
    private void setData() {
        mTvTitle.setText(mArticleVo.getTitle());
        mTvAuthor.setText(mArticleVo.getAuthorName());
        mTvDate.setText(mArticleVo.getDate());

        // An empty or null view count is shown as zero: "" gives "0 Views", while "57" gives "57
        // Views".
        String mCount = "0";
        if (!TextUtils.isEmpty(mArticleVo.getViewCount())) {
            mCount = mArticleVo.getViewCount();
        }
        mTvViews.setText(mCount + " Views");
        mShareLinkPath = mArticleVo.getArticleWebPath();
        // The author image is loaded only when a path is given; otherwise the layout's default
        // stays.
        if (!TextUtils.isEmpty(mArticleVo.getAuthorImagePath())) {

            Glide
                    .with(this)
                    .load(mArticleVo.getAuthorImagePath())
                    .into(mAuthorImage);

        }

        if (!TextUtils.isEmpty(mArticleVo.getDescription())) {

            try {
                // Sets the WebView's fixed font family; the embedded style below also names the
                // Laila-Regular font for the body.
                mTvDescription.getSettings().setFixedFontFamily(getString(R.string.laila_regular_font));

                // String.replace matches literally, so only the exact parenthesised sequence
                // "(\r\n\t\t)" is removed, not bare line breaks or tabs.
                String htmlInput = mArticleVo.getDescription().replace("(\r\n\t\t)", "");
                // The @font-face URL is relative, so it resolves against the base URL passed to
                // loadDataWithBaseURL.
                String desc = "<html><head><style>@font-face {font-family: Laila-Regular;" +
                        "src: url(" + "'fonts/Laila-Regular.ttf'" + ");}body {font-family: Laila-Regular;" +
                        "}</style></head><body style=\"font-family: Laila-Regular\">" +
                        htmlInput + "</body></html>";
                mTvDescription.loadDataWithBaseURL("https://www.articlesite.example/", desc, "text/html", "utf-8", null);

                // Sets the signature a second time, but only when the description is non-empty; a
                // null signature throws inside Html.fromHtml and is caught here.
                txt_sing.setText(Html.fromHtml(mArticleVo.getSignature()));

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

        // Releases only the presenter held in the field; the details request uses its own callback
        // and is not cancelled here.
        mPresenter.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnSave) {
            if (Utility.isNetworkConnectionAvailable(this)) {
                // Whitespace-only text passes this check, since only emptiness is tested.
                if (!TextUtils.isEmpty(mEdtComment.getText().toString())) {
                    MainPresenter presenter = new MainPresenter(this, new GetServiceIntractor());
                    Call<Object> call = App.getRestClient().getAppService().saveArticleComment(
                            SharedPref.getString(ArticalDetailsActivity.this, SharedPref.USERID),
                            SharedPref.getString(ArticalDetailsActivity.this, SharedPref.TOKEN),
                            mArticleId, mEdtComment.getText().toString());
                    presenter.setServiceData(Constants.SAVE_ARTICLE_COMMENT, call);
                    presenter.requestDataFromServer();
                    // The comment box, its label and the save button are hidden and the thank-you
                    // toast shown as soon as the request is queued, without waiting for the reply.
                    tvComment.setVisibility(View.GONE);
                    mEdtComment.setVisibility(View.GONE);
                    mBtnSave.setVisibility(View.GONE);
                    Toast.makeText(this, "Thank you for your valuable feedback.", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(ArticalDetailsActivity.this, "Please enter comment.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        } else if (view == mImgShare && mArticleVo != null) {
            if (Utility.isNetworkConnectionAvailable(this)) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                // Add a subject
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // Add the share text
                String shareTitle = "*" + mArticleVo.getTitle() + " - लेखक: " + mArticleVo.getAuthorName().trim() + "*";
                // The message is the bold title and author, then the article link, then fixed
                // promotional text with the app link and a contact link.
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareTitle +
                        "\n\nसंपूर्ण लेख इथे वाचा \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47 \n" + mShareLinkPath +
                        " \n\nतुमच्या आर्थिक जीवनाला समृद्ध करणारे आणि योग्य दिशा देणारे विविध माहितीपूर्ण लेख वाचण्यासाठी *\"अर्थ वाचन- ध्यास अर्थसाक्षर महाराष्ट्राचा\"* हे मोबाईल अँप आजच आपल्या स्मार्टफोन मध्ये डाउनलोड करा. \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47 \n\nhttps://articlesite.example/app" +
                        " \n\n ------------" +
                        "\n\n*तुमच्या आर्थिक जीवनाशी निगडित काहीही मार्गदर्शन हवे असल्यास खालील क्रमांकावर तुमचे प्रश्न किंवा समस्या पाठवा* \n" +
                        "\n*https://wa.me/911234500000*" +
                        "\n\n----------" +
                        "\n\nधन्यवाद.\n*टिम \"अर्थ वाचन\"*");

                // Use the chooser so the user can pick the sharing app
                startActivity(Intent.createChooser(sendIntent, "Share Article link:"));

            } else {
                Toast.makeText(ArticalDetailsActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        } else if (view == imgsharewhatssapp) {

            // Uses the same message as the general share, but targeted at one app package. If the
            // primary package is not installed, it targets the fallback package instead. Any
            // exception, such as no matching activity, is swallowed.
            if (!TextUtils.isEmpty(mShareLinkPath)) {
                if (Utility.isNetworkConnectionAvailable(ArticalDetailsActivity.this)) {

                    try {

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");

                        // Add a subject
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        // Add the share text
                        String shareTitle = "*" + mArticleVo.getTitle() + " - लेखक: " + mArticleVo.getAuthorName().trim() + "*";


                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareTitle +
                                "\n\nसंपूर्ण लेख इथे वाचा \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47 \n" + mShareLinkPath +
                                " \n\nतुमच्या आर्थिक जीवनाला समृद्ध करणारे आणि योग्य दिशा देणारे विविध माहितीपूर्ण लेख वाचण्यासाठी *\"अर्थ वाचन- ध्यास अर्थसाक्षर महाराष्ट्राचा\"* हे मोबाईल अँप आजच आपल्या स्मार्टफोन मध्ये डाउनलोड करा. \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47 \n\nhttps://articlesite.example/app" +
                                " \n\n ------------" +
                                "\n\n*तुमच्या आर्थिक जीवनाशी निगडित काहीही मार्गदर्शन हवे असल्यास खालील क्रमांकावर तुमचे प्रश्न किंवा समस्या पाठवा* \n" +
                                "\n*https://wa.me/911234500000*" +
                                "\n\n----------" +
                                "\n\nधन्यवाद.\n*टिम \"अर्थ वाचन\"*");

                        // Prefer WhatsApp, otherwise fall back to WhatsApp Business
                        boolean flag = false;
                        flag = ConstantMethods.isPackageInstalled("com.whatsapp", getPackageManager());
                        if (flag) {
                            sendIntent.setPackage("com.whatsapp");
                        } else {
                            sendIntent.setPackage("com.whatsapp.w4b");
                        }

                        // A chooser over an intent that already names a package lists only that
                        // package's handlers.
                        startActivity(Intent.createChooser(sendIntent, "Share Article link:"));
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(ArticalDetailsActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }

        } else if (view == imgsharefacebook) {
            if (!TextUtils.isEmpty(mShareLinkPath)) {
                // Looks up every activity that accepts plain-text ACTION_SEND and starts the first
                // one whose class name contains "facebook". If none matches, the click does
                // nothing.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Content to share");
                List<ResolveInfo> resInfos = view.getContext().getPackageManager().queryIntentActivities(share, 0);

                for (ResolveInfo resInfo : resInfos) {
                    if (resInfo.activityInfo.name.contains("facebook")) {
                        ActivityInfo activity = resInfo.activityInfo;
                        ComponentName mName = new ComponentName(activity.applicationInfo.packageName, activity.name);
                        share.addCategory(Intent.CATEGORY_LAUNCHER);
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        share.setComponent(mName);
                        // Replaces the placeholder text used for the lookup with the title and
                        // link.
                        share.putExtra(Intent.EXTRA_TEXT, mArticleVo.getTitle() + "\n" + mShareLinkPath);
                        view.getContext().startActivity(share);
                        break;
                    }
                }
            }
        } else if (view == imgsharetwiteer) {
            if (!TextUtils.isEmpty(mShareLinkPath)) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Content to share");
                List<ResolveInfo> resInfos = view.getContext().getPackageManager().queryIntentActivities(share, 0);

                for (ResolveInfo resInfo : resInfos) {
                    // Here the activity class name must match exactly, unlike the substring match
                    // in the branch above.
                    if ("com.twitter.android.PostActivity".equals(resInfo.activityInfo.name)) {
                        ActivityInfo activity = resInfo.activityInfo;
                        ComponentName mName = new ComponentName(activity.applicationInfo.packageName, activity.name);
                        share.addCategory(Intent.CATEGORY_LAUNCHER);
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        share.setComponent(mName);
                        share.putExtra(Intent.EXTRA_TEXT, mArticleVo.getTitle() + "\n" + mShareLinkPath
                                + " \nवाचाल तर वाचाल....तुमचे आर्थिक जीवन समृद्ध करण्यासाठी आज डाउनलोड करा...... *अर्थ वाचन....ध्यास अर्थसाक्षर महाराष्ट्राचा...मोबाईल अँप* \nhttps://articlesite.example/app");
                        view.getContext().startActivity(share);
                        break;
                    }
                }
            }
        } else if (view == imgsharegmail) {
            if (!TextUtils.isEmpty(mShareLinkPath)) {
                // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps and leaves
                // the recipient empty.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
                String subject = "Link";
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                // Overwrites the "Link" subject set two lines above, so the app name is the
                // subject actually sent.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, mArticleVo.getTitle() + "\n" + mShareLinkPath
                        + " \nवाचाल तर वाचाल....तुमचे आर्थिक जीवन समृद्ध करण्यासाठी आज डाउनलोड करा...... *अर्थ वाचन....ध्यास अर्थसाक्षर महाराष्ट्राचा...मोबाईल अँप* \nhttps://articlesite.example/app");

                // Starts the email app only if one resolves; otherwise the click does nothing.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(emailIntent);
                }
            }
        }
    }
}
