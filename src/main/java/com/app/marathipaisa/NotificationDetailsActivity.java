/*
 * Displays one notification passed in as the serializable "Notification" extra. The image is
 * loaded with Glide when a path is set, the description is rendered from HTML, and the image or
 * date row is hidden when its value is empty. While Utility.isfirsttime is set, it also reports an
 * "IN" time to the server through a presenter built in inout, and shows the server's Result text
 * on success. Progress and failure callbacks are empty, so that request runs with no visible
 * loader or error.
 */
package com.app.marathipaisa;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.SharedPref;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.modelVo.NotificationVo;
import com.app.marathipaisa.retrofitService.App;
import com.app.marathipaisa.retrofitService.GetServiceIntractor;
import com.app.marathipaisa.retrofitService.IMainInterface;
import com.app.marathipaisa.retrofitService.MainPresenter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;

public class NotificationDetailsActivity extends AppCompatActivity implements IMainInterface.MainView {

    ImageView mNotificaitionImage;
    TextView mTvTitle, mTvDescription, mTvDate;
    NotificationVo mNotificationVo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        applysettings();
        initialization();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Finds the views, installs the toolbar with an up arrow and fills the fields from the intent
     * extras. With no extras at all, the views keep their layout defaults.
     */
    private void initialization() {

        mTvTitle = (TextView) findViewById(R.id.txt_title);
        mTvDescription = (TextView) findViewById(R.id.txt_desc);
        mTvDate = (TextView) findViewById(R.id.txt_date);
        mNotificaitionImage = (ImageView) findViewById(R.id.img_notification);
        LinearLayout container = (LinearLayout) findViewById(R.id.dateContainer);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(true);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mNotificationVo = (NotificationVo) mBundle.getSerializable("Notification");
            // TextUtils.isEmpty is true for both null and "", so either value hides the image view
            // instead of loading nothing.
            if (!TextUtils.isEmpty(mNotificationVo.getImagePath())) {
                Glide.with(this)
                        .load(mNotificationVo.getImagePath())
                        .into(mNotificaitionImage);
            } else {
                mNotificaitionImage.setVisibility(View.GONE);
            }
            mTvTitle.setText(mNotificationVo.getTitle());
            try {


                // Html.fromHtml renders markup in the description; any exception is logged and the
                // view keeps its previous text.
                mTvDescription.setText(Html.fromHtml(mNotificationVo.getDescription()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty or null date hides the whole date container, not just the text view.
            if (!TextUtils.isEmpty(mNotificationVo.getDate())) {
                mTvDate.setText(mNotificationVo.getDate());
            } else {
                container.setVisibility(View.GONE);
            }
        }

        // The flag is only read here, and this screen never clears it, so each opening while it
        // stays set sends another "IN" update.
        if (Utility.isfirsttime) {
            inout();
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
     * Builds a presenter for this call alone, with this activity as its view, so the reply comes
     * back to onRequestCompleted. Unlike NewHomeActivity.updateuserinouttime, it does not check
     * for a network first.
     */
    public void inout() {
        IMainInterface.presenter mPresenter = new MainPresenter(this, new GetServiceIntractor());


        Call<Object> mUpdateInTimeCall = App.getRestClient().getAppService().getinouttime(
                SharedPref.getString(this, SharedPref.USERID),
                SharedPref.getString(this, SharedPref.TOKEN), "IN");

        mPresenter.setServiceData(Constants.Update_User_InTimeOutTime, mUpdateInTimeCall);
        mPresenter.requestDataFromServer();
    }

    /**
     * Left empty: this screen shows no loader while the update runs.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestCompleted(Object response, String requestTag) {
        // Code "1", compared ignoring case, is success and shows the server's Result text; other
        // codes and parse errors show nothing.
        if (requestTag.equals(Constants.Update_User_InTimeOutTime)) {
            try {
                JSONObject jsonObject = new JSONObject(new Gson().toJson(response));
                String mCode = jsonObject.getString("Code");
                if (mCode.equalsIgnoreCase("1")) {

                    Toast.makeText(this,
                            jsonObject.getString("Result"), Toast.LENGTH_SHORT).show();


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Left empty: a failed update is dropped without any message.
     */
    @Override
    public void onResponseFailure(Throwable throwable) {
    }
}
