/*
 * Lists the questions of the last test by reading the static TestActivity.QuestionList directly,
 * without any intent extra. Its contents are whatever that list holds at creation time. The screen
 * also wires a back icon, a banner and an interstitial request, but row taps and ad callbacks do
 * nothing.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Adopters.ResultSheetAdopter;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.Listioner.ItemClickListner;
import com.garvibex.grammar.test.learnenglishapp.Models.QuestionModel;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

import java.util.ArrayList;

public class ResultSheetActivity extends AppCompatActivity implements ItemClickListner, InterstitialAdListener {


    RecyclerView main_Recycler;
    ResultSheetAdopter resultSheetAdopter;
    ImageView ivBack;
    FrameLayout mAdView;
    GoogleAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_sheet);
        main_Recycler = findViewById(R.id.recycler_resultSheet);
        ivBack = findViewById(R.id.ivBack);

        // Reads the shared static list from TestActivity, and the adapter receives that same
        // reference.
        setAdapter(TestActivity.QuestionList);

        mAdView = findViewById(R.id.adView);
        googleAds = new GoogleAds(this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);
        new AdaptiveBanner(ResultSheetActivity.this, mAdView);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Uses a vertical LinearLayoutManager and registers this activity as the click listener,
     * though onClick below ignores taps.
     */
    public void setAdapter(ArrayList<QuestionModel> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ResultSheetActivity.this);
        this.main_Recycler.setLayoutManager(linearLayoutManager);

        resultSheetAdopter = new ResultSheetAdopter(ResultSheetActivity.this, list);
        this.main_Recycler.setAdapter(resultSheetAdopter);
        resultSheetAdopter.setItemClickListner(this);

    }

    /**
     * Empty, so tapping a result row has no effect.
     */
    @Override
    public void onClick(int position, String value) {

    }

    /**
     * The ad callbacks are empty, and nothing here calls showInterstitialAds.
     */
    @Override
    public void adClosed() {

    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void AdFailed() {

    }
}
