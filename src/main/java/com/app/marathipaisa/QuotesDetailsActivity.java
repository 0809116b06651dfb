/*
 * Shows the quotes handed over by the calling screen in a ViewPager, opened at the chosen page,
 * with an up arrow that acts as back.
 */
package com.app.marathipaisa;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.app.marathipaisa.adapters.QuotesViewPagerAdapter;
import com.app.marathipaisa.modelVo.QuotesVo;

import java.util.ArrayList;

/**
 * Pages through the quotes passed in the "QuotesList" extra, opened at the "position" extra.
 */
public class QuotesDetailsActivity extends AppCompatActivity {

    /**
     * The extra comes back as a Serializable and the cast to ArrayList<QuotesVo> is unchecked, so
     * the sender must put exactly that list type.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        ArrayList<QuotesVo> mQuotesList = (ArrayList<QuotesVo>) getIntent().getSerializableExtra("QuotesList");
        ViewPager mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(new QuotesViewPagerAdapter(this, mQuotesList));
        // A missing position extra falls back to 0, the first quote.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
