/*
 * Collects a join-us form and sends it to the server. onCreate overlays a hidden progress spinner,
 * creates the presenter, fixes the screen to portrait and colours the status bar, then binds the
 * toolbar, nine text fields and the save button. Pressing save checks the network, the required
 * fields and the email. It then sends every field with the stored user id and token under the
 * SAVE_JOIN_US tag and blocks touches while the request runs. The presenter answers through
 * onRequestCompleted or onResponseFailure, both of which restore touches, and a reply with Code 1
 * thanks the user and empties the form.
 */
package com.app.marathipaisa;

import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.SharedPref;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.retrofitService.App;
import com.app.marathipaisa.retrofitService.GetServiceIntractor;
import com.app.marathipaisa.retrofitService.IMainInterface;
import com.app.marathipaisa.retrofitService.MainPresenter;
import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Serves both as the click listener for the save button and as the view that the presenter reports
 * back to.
 */
public class JoinUsActivity extends AppCompatActivity implements View.OnClickListener, IMainInterface.MainView {

    EditText mEdtName, mEdtEducation, mEdtMobile, mEdtEmail, mEdtVillage, mEdtLocation, mEdtAboutYou;
    Button mBtnSave;
    EditText edttaluka;
    EditText edtdistrict;
    /**
     * The spinner is placed over the layout by initProgressBar and switched on and off by
     * showProgress and hideProgress.
     */
    private ProgressBar progressBar;
    private IMainInterface.presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_us);
        // Must run after setContentView, because addContentView layers the spinner over the layout
        // already set, and a later setContentView would replace it.
        initProgressBar();
        mPresenter = new MainPresenter(this, new GetServiceIntractor());
        applysettings();
        initialization();
    }

    private void initialization() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so its up arrow reaches onSupportNavigateUp.
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(true);
        mEdtName = (EditText) findViewById(R.id.edtName);
        mEdtEducation = (EditText) findViewById(R.id.edtEducation);
        mEdtMobile = (EditText) findViewById(R.id.edtMobile);
        mEdtEmail = (EditText) findViewById(R.id.edtEmail);
        mEdtVillage = (EditText) findViewById(R.id.edtVillage);
        mEdtLocation = (EditText) findViewById(R.id.edtLocation);
        mEdtAboutYou = (EditText) findViewById(R.id.edtAboutYou);
        edttaluka=(EditText)findViewById(R.id.edttaluka);
        edtdistrict=(EditText)findViewById(R.id.edtdistrict);
        mBtnSave = (Button) findViewById(R.id.btnSave);

        mBtnSave.setOnClickListener(this);
        try {
            // This will get the cursor item
            Field cursor = TextView.class.getDeclaredField("mCursorDrawableRes");
            // The field is private to TextView, so setAccessible is needed before its value can be
            // written into each EditText.
            cursor.setAccessible(true);
            try {
                // Assign the cursor drawable to each edit text field
                cursor.set(mEdtName, R.drawable.cursor);
                cursor.set(mEdtEducation, R.drawable.cursor);
                cursor.set(mEdtMobile, R.drawable.cursor);
                cursor.set(mEdtEmail, R.drawable.cursor);
                cursor.set(edttaluka, R.drawable.cursor);
                cursor.set(edtdistrict, R.drawable.cursor);
                cursor.set(mEdtVillage, R.drawable.cursor);
                cursor.set(mEdtLocation, R.drawable.cursor);
                cursor.set(mEdtAboutYou, R.drawable.cursor);
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
        } catch (NoSuchFieldException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The annotation covers the use of Context.getColor(int), which the platform added in API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initProgressBar() {

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(getColor(R.color.loader), android.graphics.PorterDuff.Mode.MULTIPLY);
        // A full-screen RelativeLayout with centre gravity keeps the spinner in the middle, above
        // the form.
        RelativeLayout layout = new RelativeLayout(this);
        layout.setGravity(Gravity.CENTER);
        layout.addView(progressBar);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressBar.setVisibility(View.INVISIBLE);
        addContentView(layout, params);

    }

    private void applysettings() {
        // Holds the screen in portrait while still following the sensor, so either portrait
        // direction is allowed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        // setStatusBarColor exists only from Lollipop onward, and it takes effect only once the
        // translucent flag is cleared and the window draws the system bar background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.register_status_color));
        }
    }


    /**
     * Makes the toolbar's up arrow act like the back button; returning true marks the navigation
     * as handled.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {

        // Only the save button is registered with this listener, and the check keeps any other
        // view from sending the form.
        if (view == mBtnSave) {

            if (Utility.isNetworkConnectionAvailable(JoinUsActivity.this)) {

                // Name, mobile, email and location are required; a field of spaces counts as empty.
                if (TextUtils.isEmpty(mEdtName.getText().toString().trim()) || TextUtils.isEmpty(mEdtMobile.getText().toString().trim())
                        || TextUtils.isEmpty(mEdtEmail.getText().toString().trim()) || TextUtils.isEmpty(mEdtLocation.getText().toString().trim())) {

                    Toast.makeText(JoinUsActivity.this, R.string.imp_feilds, Toast.LENGTH_SHORT).show();

                } else if (!mEdtEmail.getText().toString().matches(Utility.emailPattern)) {

                    // Reached only when the four required fields are filled in; the email is
                    // matched as typed, without trimming, against Utility.emailPattern.
                    Toast.makeText(JoinUsActivity.this, "Please Enter Valid emailid", Toast.LENGTH_SHORT).show();

                } else {

                    // Values are sent untrimmed, and the five optional fields go as empty strings
                    // when left blank. The argument order must match saveJoinUs, with taluka and
                    // district coming after location.
                    Call<Object> call = App.getRestClient().getAppService().saveJoinUs(

                            SharedPref.getString(JoinUsActivity.this, SharedPref.USERID),
                            SharedPref.getString(JoinUsActivity.this, SharedPref.TOKEN),
                            mEdtName.getText().toString(),
                            mEdtEducation.getText().toString(),
                            mEdtMobile.getText().toString(),
                            mEdtEmail.getText().toString(),
                            mEdtVillage.getText().toString(),
                            mEdtLocation.getText().toString(),
                            edttaluka.getText().toString(),
                            edtdistrict.getText().toString(),
                            mEdtAboutYou.getText().toString());

                    mPresenter.setServiceData(Constants.SAVE_JOIN_US, call);
                    mPresenter.requestDataFromServer();

                    // Blocks all touches so the form cannot be sent twice; every path through
                    // onRequestCompleted and onResponseFailure clears it.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                }

            } else {

                // With no connection only a toast appears; the form and touch handling stay as
                // they were.
                Toast.makeText(JoinUsActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }


        }

    }

    @Override
    public void showProgress() {

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {

        // GONE and INVISIBLE both hide the spinner here, since it is the only child of its overlay
        // layout.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponseFailure(Throwable throwable) {
        // Restores touches so the user can try again; if the throwable has no message, the toast
        // text ends with "null".
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Toast.makeText(this, "Something went wrong...Error message: " + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * The reply is read as a join result whatever requestTag it carries.
     */
    @Override
    public void onRequestCompleted(Object response, String requestTag) {

        try {
            // The untyped reply is serialized back to JSON text so that org.json can read its
            // fields.
            JSONObject obj = new JSONObject(new Gson().toJson(response));

            // Touches come back as soon as the reply parses and before Code is read, so any Code
            // value leaves the form usable.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Code 1 means success. For example, {"Code":1} shows the thanks toast and empties all
            // nine fields, while {"Code":0} shows nothing and keeps the input for another try.
            if (obj.getInt("Code") == 1) {

                Toast.makeText(JoinUsActivity.this, "Thank you for joining us, We will get back to you soon.", Toast.LENGTH_SHORT).show();

                mEdtName.setText("");
                mEdtAboutYou.setText("");
                mEdtEducation.setText("");
                mEdtEmail.setText("");
                mEdtLocation.setText("");
                mEdtMobile.setText("");
                mEdtVillage.setText("");
                edtdistrict.setText("");
                edttaluka.setText("");


            }

        } catch (Exception ex) {
            // A missing or non-numeric Code makes getInt throw and lands here, and touches are
            // cleared again in case the reply did not parse at all.
            ex.printStackTrace();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told that the view is going away, after the activity's own teardown has
        // run.
        mPresenter.onDestroy();
    }
}
