/*
 * Hosts a screen with two tabs, TOPIC and BOOKMARK, whose pages come from TablayoutAdopter inside
 * a ViewPager, with the title taken from the NAME extra. Two listeners keep the tabs and the pager
 * in step: swiping to a page selects the matching tab, and tapping a tab moves the pager. Ads are
 * requested as on the other screens.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.garvibex.grammar.test.learnenglishapp.Adopters.TablayoutAdopter;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;
import com.google.android.material.tabs.TabLayout;

public class CategoryActivity extends AppCompatActivity implements InterstitialAdListener {

    TabLayout tabLayout;
    ViewPager viewPager;
    TextView nameTop;
    ProgressDialog mProgressDialog;
    String name;
    ImageView ivBack;
    GoogleAds googleAds;
    FrameLayout mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        nameTop = findViewById(R.id.tv_nametop);
        ivBack = findViewById(R.id.ivBack);
        tabLayout = findViewById(R.id.tl_top);
        viewPager = findViewById(R.id.viewPager);


        // The tabs must be added before the adapter is built, because their count, here 2, is
        // passed to TablayoutAdopter as its page count.
        tabLayout.addTab(tabLayout.newTab().setText("TOPIC"));
        tabLayout.addTab(tabLayout.newTab().setText("BOOKMARK"));


        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mAdView = this.findViewById(R.id.adView);
        googleAds = new GoogleAds(CategoryActivity.this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);
        new AdaptiveBanner(this,mAdView);


         name = getIntent().getStringExtra("NAME");

        // The NAME extra must be present, because calling toString on a null String throws.
        nameTop.setText(name.toString());

        TablayoutAdopter tablayoutAdopter = new TablayoutAdopter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(tablayoutAdopter);
        // Swipes update the selected tab through this listener. The tab listener below handles the
        // other direction, moving the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index is used directly as the page index; for example, tapping BOOKMARK
                // (tab 1) shows page 1.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }


        });
        // Tapping the back icon finishes this activity and also runs the normal back handling.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void AdFailed() {

    }

    @Override
    public void adClosed() {

    }
}
