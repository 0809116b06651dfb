/*
 * Shows one author's profile as a photo, a name and a column of detail rows. The data comes from
 * one of two places, chosen by the intent's "action" extra. When it is "artical", the author id is
 * sent to the server through a presenter, and the reply arrives later in onRequestCompleted. Any
 * other value means an AuthorVo passed in the extras is shown at once. Both paths end in setData,
 * which appends one row for each non-empty field. A full-screen spinner is built in code, and the
 * presenter toggles it through showProgress and hideProgress.
 */
package com.app.marathipaisa;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.SharedPref;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.modelVo.AuthorVo;
import com.app.marathipaisa.retrofitService.App;
import com.app.marathipaisa.retrofitService.GetServiceIntractor;
import com.app.marathipaisa.retrofitService.IMainInterface;
import com.app.marathipaisa.retrofitService.MainPresenter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;

public class AuthorDetailsActivity extends AppCompatActivity implements IMainInterface.MainView {
    ImageView mAuthorImage;
    TextView mTvAuthor;
    AuthorVo mAuthorVo;
    /**
     * Both start empty. action is overwritten from the intent in initialization, and authorid is
     * read only on the server path.
     */
    String action = "", authorid = "";
    /**
     * Holds the parsed server reply. Only its first element is ever used.
     */
    ArrayList<AuthorVo> mAuthorList;
    LinearLayout mDataContainer;
    /**
     * Stays null on the intent-extras path, which is why onDestroy checks it before use.
     */
    private IMainInterface.presenter mPresenter;
    /**
     * Built in initProgressBar rather than taken from the layout, so it exists only after that
     * method runs.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_details);
        // The spinner is created before initialization, which can start the server request, so
        // progressBar is already set when the presenter may show or hide it.
        initProgressBar();
        applysettings();
        initialization();
    }

    private void initialization() {
        mAuthorImage = (ImageView) findViewById(R.id.img_author);
        mTvAuthor = (TextView) findViewById(R.id.tv_author_name);
        mDataContainer = (LinearLayout) findViewById(R.id.data_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        // The launching intent must carry an "action" extra, because equals is called on the value
        // directly.
        action = getIntent().getStringExtra("action");
        if (action.equals("artical")) {
            authorid = getIntent().getStringExtra("authorid");
            mPresenter = new MainPresenter(this, new GetServiceIntractor());

            // When there is no network, no request is made and nothing is reported. The screen
            // keeps only what the layout itself shows.
            if (Utility.isNetworkConnectionAvailable(this)) {
                // The request sends the stored user id and token from shared preferences along
                // with the author id from the intent.
                Call<Object> authorDetailsCall = App.getRestClient().getAppService().getAuthorDetails(
                        SharedPref.getString(this, SharedPref.USERID),
                        SharedPref.getString(this, SharedPref.TOKEN),
                        authorid);
                // The flag registered here is the one onRequestCompleted compares against to
                // recognise this reply.
                mPresenter.setServiceData(Constants.Author_Get_List_By_ID, authorDetailsCall);
                mPresenter.requestDataFromServer();
            }
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The extras must hold an AuthorVo under "Author", because its getters are called
                // below without a null check.
                mAuthorVo = (AuthorVo) extras.getSerializable("Author");
                // The image is loaded only when a path is present; name and detail rows always show.
                if (!TextUtils.isEmpty(mAuthorVo.getImagePath())) {
                    Glide.with(this).load(mAuthorVo.getImagePath()).into(mAuthorImage);
                }
                mTvAuthor.setText(mAuthorVo.getAuthorName());
                setData();
            }
        }

    }


    /**
     * Locks the screen to portrait in either direction by sensor. On Lollipop and later it also
     * colours the status bar. The translucent flag is cleared and the bar-background flag is added
     * so that the colour takes effect.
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
     * Context.getColor(int), used below, was added in API 23, which is why the method carries this
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initProgressBar() {
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        // MULTIPLY tints the default indeterminate drawable with the loader colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getColor(R.color.loader), PorterDuff.Mode.MULTIPLY);

        // The wrapper fills the screen and centres the spinner. addContentView layers it over the
        // existing layout instead of replacing it.
        RelativeLayout layout = new RelativeLayout(this);
        layout.setGravity(Gravity.CENTER);
        layout.addView(progressBar);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Starts hidden. hideProgress later uses GONE rather than INVISIBLE.
        progressBar.setVisibility(View.INVISIBLE);

        this.addContentView(layout, params);
    }


    /**
     * Each block below follows the same pattern: if one field is non-empty, it inflates a row,
     * sets an icon, a fixed label and the field's value, and appends the row. The block order is
     * the display order. For example, if only the mobile number and email are set, exactly two
     * rows appear, contact first and email second. The container is not cleared first, so a second
     * call would append duplicate rows.
     */
    private void setData() {
        if (!TextUtils.isEmpty(mAuthorVo.getMobileNo())) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with a null parent, so it gets no layout params from the
            // container, and they are set explicitly below.
            View view = inflater.inflate(R.layout.list_item_author_details, null);

            ImageView imageIcon = view.findViewById(R.id.image_icon);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView subTitleView = view.findViewById(R.id.tv_sub_title);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 30 here is raw pixels, not dp, so the visible gap between rows changes with
            // screen density.
            params.setMargins(0, 30, 0, 0);
            view.setLayoutParams(params);

            imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_contact));
            imageIcon.setBackground(Utility.getCircularBorder(0, Color.BLACK, 1));
            titleView.setText("संपर्क");
            subTitleView.setText(mAuthorVo.getMobileNo());
            mDataContainer.addView(view);
        }
        // Each later block repeats the mobile-number block and differs only in the field read, the
        // icon and the label.
        if (!TextUtils.isEmpty(mAuthorVo.getDesignation())) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_author_details, null);

            ImageView imageIcon = view.findViewById(R.id.image_icon);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView subTitleView = view.findViewById(R.id.tv_sub_title);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            view.setLayoutParams(params);

            imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_designation));
            imageIcon.setBackground(Utility.getCircularBorder(0, Color.BLACK, 1));
            titleView.setText("पद");
            subTitleView.setText(mAuthorVo.getDesignation());
            mDataContainer.addView(view);
        }
        if (!TextUtils.isEmpty(mAuthorVo.getBusinessName())) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_author_details, null);

            ImageView imageIcon = view.findViewById(R.id.image_icon);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView subTitleView = view.findViewById(R.id.tv_sub_title);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            view.setLayoutParams(params);

            imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bussiness));
            imageIcon.setBackground(Utility.getCircularBorder(0, Color.BLACK, 1));
            titleView.setText("व्यवसायाचे नाव");
            subTitleView.setText(mAuthorVo.getBusinessName());
            mDataContainer.addView(view);
        }
        if (!TextUtils.isEmpty(mAuthorVo.getEducation())) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_author_details, null);

            ImageView imageIcon = view.findViewById(R.id.image_icon);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView subTitleView = view.findViewById(R.id.tv_sub_title);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            view.setLayoutParams(params);

            imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_education));
            imageIcon.setBackground(Utility.getCircularBorder(0, Color.BLACK, 1));
            titleView.setText("शिक्षण");
            subTitleView.setText(mAuthorVo.getEducation());
            mDataContainer.addView(view);
        }
        if (!TextUtils.isEmpty(mAuthorVo.getBusinessExperiance())) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_author_details, null);

            ImageView imageIcon = view.findViewById(R.id.image_icon);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView subTitleView = view.findViewById(R.id.tv_sub_title);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            view.setLayoutParams(params);

            // The experience row reuses the business-name icon, so the two rows differ only by
            // label and value.
            imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bussiness));
            imageIcon.setBackground(Utility.getCircularBorder(0, Color.BLACK, 1));
            titleView.setText("अनुभव");
            subTitleView.setText(mAuthorVo.getBusinessExperiance());
            mDataContainer.addView(view);
        }
        if (!TextUtils.isEmpty(mAuthorVo.getServices())) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_author_details, null);

            ImageView imageIcon = view.findViewById(R.id.image_icon);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView subTitleView = view.findViewById(R.id.tv_sub_title);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            view.setLayoutParams(params);

            imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_customer_service));
            imageIcon.setBackground(Utility.getCircularBorder(0, Color.BLACK, 1));
            titleView.setText("सेवा");
            subTitleView.setText(mAuthorVo.getServices());
            mDataContainer.addView(view);
        }
        if (!TextUtils.isEmpty(mAuthorVo.getBusinessLocation())) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_author_details, null);

            ImageView imageIcon = view.findViewById(R.id.image_icon);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView subTitleView = view.findViewById(R.id.tv_sub_title);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            view.setLayoutParams(params);

            imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_location));
            imageIcon.setBackground(Utility.getCircularBorder(0, Color.BLACK, 1));
            titleView.setText("कार्यालय");
            subTitleView.setText(mAuthorVo.getBusinessLocation());
            mDataContainer.addView(view);
        }
        if (!TextUtils.isEmpty(mAuthorVo.getCustomerBase())) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_author_details, null);

            ImageView imageIcon = view.findViewById(R.id.image_icon);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView subTitleView = view.findViewById(R.id.tv_sub_title);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            view.setLayoutParams(params);

            imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_customer_base));
            imageIcon.setBackground(Utility.getCircularBorder(0, Color.BLACK, 1));
            titleView.setText("ग्राहक संख्या");
            subTitleView.setText(mAuthorVo.getCustomerBase());
            mDataContainer.addView(view);
        }
        if (!TextUtils.isEmpty(mAuthorVo.getEmailID())) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_author_details, null);

            ImageView imageIcon = view.findViewById(R.id.image_icon);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView subTitleView = view.findViewById(R.id.tv_sub_title);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            view.setLayoutParams(params);

            imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_email));
            imageIcon.setBackground(Utility.getCircularBorder(0, Color.BLACK, 1));
            titleView.setText("ई - मेल");
            subTitleView.setText(mAuthorVo.getEmailID());
            mDataContainer.addView(view);
        }

        // Website is the last optional row. Any field not checked in this method is never
        // displayed, even when the server sends it.
        if (!TextUtils.isEmpty(mAuthorVo.getWebsite())) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_author_details, null);

            ImageView imageIcon = view.findViewById(R.id.image_icon);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView subTitleView = view.findViewById(R.id.tv_sub_title);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 30, 0, 0);
            view.setLayoutParams(params);

            imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_website));
            imageIcon.setBackground(Utility.getCircularBorder(0, Color.BLACK, 1));
            titleView.setText("वेबसाइट");
            subTitleView.setText(mAuthorVo.getWebsite());
            mDataContainer.addView(view);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like the back button instead of navigating to a
        // parent screen.
        onBackPressed();
        return true;
    }

    @Override
    public void showProgress() {
        // Called by the presenter while the request runs, showing the overlay spinner added in
        // initProgressBar.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE also removes the spinner from layout, although its full-screen wrapper stays in
        // place.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponseFailure(Throwable throwable) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter only exists when details are fetched from the server
        if (mPresenter != null) {
            // Lets the presenter release its resources when the screen goes away.
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onRequestCompleted(Object response, String flag) {
        // Only the author-details flag is handled. Replies with any other flag are ignored.
        if (flag.equals(Constants.Author_Get_List_By_ID)) {
            try {

                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<AuthorVo>>() {
                }.getType();

                // The presenter hands back an untyped Object. Serialising it back to JSON and
                // parsing that with a TypeToken turns it into a typed list of AuthorVo.
                mAuthorList = gson.fromJson(gson.toJson(response), type);
                // A fresh AuthorVo takes twelve fields from the first list element. Any other
                // field in the reply is dropped.
                mAuthorVo = new AuthorVo();
                // An empty list makes get(0) throw IndexOutOfBoundsException. That is caught
                // below, so the screen is left without a name, image or rows.
                mAuthorVo.setMobileNo(mAuthorList.get(0).getMobileNo());
                mAuthorVo.setDesignation(mAuthorList.get(0).getDesignation());
                mAuthorVo.setBusinessName(mAuthorList.get(0).getBusinessName());
                mAuthorVo.setEducation(mAuthorList.get(0).getEducation());
                mAuthorVo.setBusinessExperiance(mAuthorList.get(0).getBusinessExperiance());
                mAuthorVo.setServices(mAuthorList.get(0).getServices());
                mAuthorVo.setBusinessLocation(mAuthorList.get(0).getBusinessLocation());
                mAuthorVo.setCustomerBase(mAuthorList.get(0).getCustomerBase());
                mAuthorVo.setEmailID(mAuthorList.get(0).getEmailID());
                mAuthorVo.setWebsite(mAuthorList.get(0).getWebsite());
                mAuthorVo.setAuthorName(mAuthorList.get(0).getAuthorName());
                mAuthorVo.setImagePath(mAuthorList.get(0).getImagePath());

                // As on the intent path, name and detail rows show even when there is no image path.
                if (!TextUtils.isEmpty(mAuthorVo.getImagePath())) {
                    Glide.with(this).load(mAuthorVo.getImagePath()).into(mAuthorImage);
                }
                mTvAuthor.setText(mAuthorVo.getAuthorName());
                setData();


            } catch (Exception e) {
                // Parse or display errors are only printed. The user sees no message and the
                // screen stays as it was.
                e.printStackTrace();
            }

        }
    }
}
