/*
 * Builds the home screen: a three-column grid of categories, plus fixed buttons that open the
 * video, quotes, notification and download screens. onCreate queues a background upload through
 * DataSyncService, adds a hidden progress overlay and creates the presenter before wiring the
 * views. When a network is available, categories come from the server through the presenter;
 * otherwise they are read from the local database. Server replies return to onRequestCompleted,
 * which branches on the request tag: a category reply fills the grid, and while
 * Utility.isfirsttime is set it also sends an "IN" time update, whose reply is shown as a toast.
 * If a push message started the screen, openNotifiedScreen forwards to the matching detail screen.
 */
package com.app.marathipaisa;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.CustomViews.CustomButton;
import com.app.marathipaisa.Utility.SharedPref;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.Utility.dynamicGrid.DynamicGridView;
import com.app.marathipaisa.adapters.NewCategoryAdapter;
import com.app.marathipaisa.database.DatabaseController;
import com.app.marathipaisa.fragments.NavigationDrawerFragment;
import com.app.marathipaisa.intentservices.DataSyncService;
import com.app.marathipaisa.listeners.IListItemClickListener;
import com.app.marathipaisa.modelVo.CategoryVo;
import com.app.marathipaisa.modelVo.NotificationVo;
import com.app.marathipaisa.retrofitService.App;
import com.app.marathipaisa.retrofitService.GetServiceIntractor;
import com.app.marathipaisa.retrofitService.IMainInterface;
import com.app.marathipaisa.retrofitService.MainPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;

public class NewHomeActivity extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks, IMainInterface.MainView, IListItemClickListener

{
    /**
     * Shortcut buttons are only assigned in initialization, so onCreate must attach their click
     * listeners after that call or the fields are still null.
     */
    CustomButton lnryoutube, lnrquotes, lnrnotification, lnrdwnload;

    DrawerLayout drawer;
    NewCategoryAdapter mAdapter;
    /**
     * Backing list for the grid, replaced on every load; the calculator entry is always appended
     * as the last tile.
     */
    ArrayList<CategoryVo> mCategoryList;
    private DynamicGridView mGridView;
    private Context context = this;
    private NavigationDrawerFragment mNavigationDrawerFragment;
    /**
     * Runs the Retrofit calls and reports back through the MainView methods of this activity; it
     * is told in onDestroy that the view is going away.
     */
    private IMainInterface.presenter mPresenter;
    private ProgressBar progressBar;
    /**
     * Last in/out flag sent. A successful update reply closes the screen only when this holds
     * "OUT"; this class only ever assigns "IN".
     */
    String type = "";
    ImageView img_notification, img_video, imgback;

    /**
     * The order of steps matters. The progress overlay exists before any request can call
     * showProgress, and mPresenter is set before initialization, which may start the category
     * request. The views are looked up in initialization before the listeners below are attached.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhome);
        // Starts the upload before any screen setup; its progress is not tied to this activity's
        // loading.
        uploadData();
        initProgressBar();
        mPresenter = new MainPresenter(this, new GetServiceIntractor());
        applysettings();
        initialization();
        lnryoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHomeActivity.this, YoutubeActivity.class);
                startActivity(intent);
            }
        });
        lnrquotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHomeActivity.this, QuotesActivity.class);
                startActivity(intent);
            }
        });
        lnrnotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHomeActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        lnrdwnload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHomeActivity.this, DownloadsListActivity.class);
                startActivity(intent);
            }
        });

        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewHomeActivity.this, NotificationActivity.class));

            }
        });

        img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewHomeActivity.this, YoutubeActivity.class));

            }
        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        // Runs after all setup, so the home screen is fully built and stays beneath the forwarded
        // screen in the back stack.
        openNotifiedScreen();

    }

    /**
     * Posts a notification with fixed sample content under id 1, so each post replaces the
     * previous one. On Oreo and above it creates a channel, and a tap opens
     * NotificationDetailsActivity with a NotificationVo extra. On older versions it uses
     * NotificationCompat, and a tap relaunches this activity's own intent.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showNoti() {
        Intent mIntent = new Intent(context, NotificationDetailsActivity.class);
        NotificationVo mNotiVo = new NotificationVo();
        mNotiVo.setImagePath("http://content.example//Images/NotificationImages/MPQuote5191220181610486350.jpg");
        mNotiVo.setTitle("sjckd");

        mNotiVo.setDescription("hvckjfdnvkjfdnvk");
        mIntent.putExtra("Notification", mNotiVo);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // CLEAR_TOP with SINGLE_TOP reuses a details screen already on the stack instead of
        // stacking another copy.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_UPDATE_CURRENT with request code 100 keeps an existing PendingIntent but replaces
        // its extras with these.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 100, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = getIntent();
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 1 before creating
        // this one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Notification channels exist from API 26, so only this branch creates one and builds
        // against its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android Oreo Notification

            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,"ABC", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(context,NOTIFICATION_CHANNEL_ID)
                    .setContentIntent(contentIntent)
                    .setContentTitle(Html.fromHtml("mcklmds"))
                    .setContentText(Html.fromHtml( "nckjds"))
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(icon)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setStyle(new Notification.BigPictureStyle().bigPicture((Bitmap) null ))
                    .build();
            // Auto-cancel dismisses the notification when tapped, matching setAutoCancel in the
            // older branch.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(1,notification);
        } else {

            NotificationCompat.Builder  notificationBuilder = new NotificationCompat.Builder(context, "notify_002")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentText("Hii")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            notificationManager.notify(1, notificationBuilder.build());
        }
    }

    /**
     * Locks the screen to portrait, allowing either upright orientation via the sensor. On
     * Lollipop and above it colours the status bar; clearing the translucent flag and adding
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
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


    /**
     * Back finishes the activity at once. The superclass back handling is reached only from an
     * update reply in onRequestCompleted when type is "OUT".
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds the extra calculator tile. Its id "-1" is the value onListItemClick tests to open
     * CalculatorActivity instead of an article list.
     */
    private CategoryVo AddCalculatorCategory() {

        CategoryVo mVo = new CategoryVo();
        mVo.setCategoryName("कॅल्क्यूलेटर");
        mVo.setCategoryID("-1");
        mVo.setImagePath("https://www.content.example/app/Images/category/calculator.jpg");

        return mVo;
    }

    /**
     * Required by NavigationDrawerCallbacks; a drawer selection has no effect on this screen.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position,String title) {




    }


    /**
     * Finds the views and reads the installed package's versionName, which is sent as the third
     * argument of the category call. It then loads categories either online, where the result
     * arrives later in onRequestCompleted, or offline, where the database is read and the grid
     * filled right here. Last, the toolbar becomes the action bar with its title hidden.
     */
    private void initialization() {
        mGridView = (DynamicGridView) findViewById(R.id.category_recycler);
        mGridView.setWobbleInEditMode(false);

        lnryoutube = findViewById(R.id.lnryoutube);
        lnrquotes = findViewById(R.id.lnrquotes);
        lnrnotification = findViewById(R.id.lnrnotification);
        lnrdwnload = findViewById(R.id.lnrdwnload);

        img_notification = findViewById(R.id.img_notification);
        img_video = findViewById(R.id.img_video);


        imgback = findViewById(R.id.imgback);

        PackageInfo pInfo = null;
        String version = "";
        PackageManager manager = context.getPackageManager();
        try {
            pInfo = manager.getPackageInfo(
                    context.getPackageName(), 0
            );

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = pInfo.versionName;

        // Online path: the request is asynchronous, so the grid stays empty until the presenter
        // calls onRequestCompleted with the GET_CATEGORY_LIST tag.
        if (Utility.isNetworkConnectionAvailable(this)) {
            Call<Object> mCategoryCall = App.getRestClient().getAppService().getCategoryList(
                    SharedPref.getString(this, SharedPref.USERID),
                    SharedPref.getString(this, SharedPref.TOKEN), version);

            mPresenter.setServiceData(Constants.GET_CATEGORY_LIST, mCategoryCall);
            mPresenter.requestDataFromServer();
        } else {

            // Offline path mirrors the online one by appending the calculator tile, so both give
            // the same grid shape; for example, 8 stored categories give 9 tiles in 3 rows of 3.
            mCategoryList = DatabaseController.getInstance(this).getDBManager(Constants.DB_NAME, false).getCategoryList();
            mCategoryList.add(AddCalculatorCategory());
            mGridView.setNumColumns(3);
            // The adapter's column count of 3 matches setNumColumns(3), and passing this as the
            // listener routes tile taps to onListItemClick.
            mAdapter = new NewCategoryAdapter(this, mCategoryList, 3, this,false);
            mGridView.setAdapter(mAdapter);
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(false);
    }



    /**
     * A tapped push message starts this screen with "notitype"; this opens the screen it is about.
     */
    private void openNotifiedScreen() {
        // Calling equals on the literal keeps a missing "notitype" extra from throwing; a missing
        // or unknown type opens nothing. "article" passes on the ArticleId and CategoryId strings,
        // while "quote" and "notification" both forward the serialized Notification extra.
        String notiType = getIntent().getStringExtra("notitype");
        if ("article".equals(notiType)) {
            Intent mIntent = new Intent(this, ArticalDetailsActivity.class);
            mIntent.putExtra("ArticleId", getIntent().getStringExtra("ArticleId"));
            mIntent.putExtra("CategoryId", getIntent().getStringExtra("CategoryId"));
            startActivity(mIntent);
        } else if ("quote".equals(notiType) || "notification".equals(notiType)) {
            Intent mIntent = new Intent(this, NotificationDetailsActivity.class);
            mIntent.putExtra("Notification", getIntent().getSerializableExtra("Notification"));
            startActivity(mIntent);
        }
    }

    /**
     * Passes the stored user id and token to DataSyncService, which does the upload outside this
     * activity.
     */
    private void uploadData() {

        DataSyncService.startActionUploadData(this, SharedPref.getString(this, SharedPref.USERID),
                SharedPref.getString(this, SharedPref.TOKEN));

    }

    /**
     * Wraps the spinner in a full-screen, centred RelativeLayout added with addContentView, so it
     * sits above the main layout. It starts INVISIBLE until showProgress. getColor(int) needs API
     * 23, hence the annotation.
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
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);

    }

    /**
     * Uses GONE rather than INVISIBLE; either way, the full-screen wrapper layout stays attached.
     */
    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRequestCompleted(Object response, String requestTag) {
        if (requestTag.equals(Constants.GET_CATEGORY_LIST)) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<CategoryVo>>() {
                }.getType();
                mCategoryList = gson.fromJson(gson.toJson(response), listType);
                mCategoryList.add(AddCalculatorCategory());
                mGridView.setNumColumns(3);
                mAdapter = new NewCategoryAdapter(this, mCategoryList, 3, this,false);
                mGridView.setAdapter(mAdapter);
                // The first category load while the shared flag is set sends one "IN" update and
                // clears the flag, so later loads do not repeat it. type is set after the call,
                // but the reply is asynchronous and reads it later.
                if (Utility.isfirsttime) {
                    updateuserinouttime("IN");
                    type="IN";
                    Utility.isfirsttime = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestTag.equals(Constants.Update_User_InTimeOutTime)) {
            try {
                JSONObject jsonObject = new JSONObject(new Gson().toJson(response));
                String mCode = jsonObject.getString("Code");
                if (mCode.equalsIgnoreCase("1")) {
                    Toast.makeText(context, jsonObject.getString("Result"), Toast.LENGTH_SHORT).show();

                    if (type.equals("OUT")) {
                        super.onBackPressed();
                    }

                }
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

    @Override
    public void onListItemClick(String mCategoryId) {
        if (mCategoryId.equals("-1")) {

            startActivity(new Intent(this, CalculatorActivity.class));
        } else {
            Intent mIntent = new Intent(this, ArticalActivity.class);
            mIntent.putExtra("CategoryId", mCategoryId);
            startActivity(mIntent);
        }

    }

    /**
     * Copies the "MarathiPaisa" database file from the app's database path into an "internalDB"
     * folder under the app's external files directory. It returns true only when the source exists
     * and the copy utility reports success; an exception leaves the result false.
     */
    private class DatabasePullTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean success = false;
            File externalDbFileOldLoc = getApplicationContext().getDatabasePath("MarathiPaisa");
            if (externalDbFileOldLoc.exists()) {
                try {
                    File rootFile = new File(NewHomeActivity.this.getExternalFilesDir(null), "internalDB");
                    if (!rootFile.exists()) {
                        rootFile.mkdir();
                    }
                    String copyTo = rootFile.getAbsolutePath() + File.separator + "MarathiPaisa";
                    success = Utility.copyFileFromSourceToDestn(externalDbFileOldLoc.getAbsolutePath(), copyTo, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return success;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }


    /**
     * Sends the given in/out flag with the stored user id and token, but only when a network is
     * available; offline, nothing is sent or queued. The reply reaches onRequestCompleted under
     * the Update_User_InTimeOutTime tag.
     */
    public void updateuserinouttime(String mTimeFlag) {
        if (Utility.isNetworkConnectionAvailable(this)) {
            Call<Object> mUpdateInTimeCall = App.getRestClient().getAppService().getinouttime(
                    SharedPref.getString(this, SharedPref.USERID),
                    SharedPref.getString(this, SharedPref.TOKEN), mTimeFlag);
            mPresenter.setServiceData(Constants.Update_User_InTimeOutTime, mUpdateInTimeCall);
            mPresenter.requestDataFromServer();
        }
    }

}
