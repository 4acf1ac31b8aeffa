/*
 * Displays one category's content page, rendering the Content and Cat_Name strings from the
 * launching intent as HTML into the body and title views. It also requests an interstitial ad and
 * places a banner in adView. The back icon returns to the previous screen.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

public class CategoriesDetails extends AppCompatActivity implements InterstitialAdListener {
    TextView tv_content, nameTop;
    ImageView ivBack;
    GoogleAds googleAds;
    FrameLayout mAdView;

    String content, catName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_details);


        tv_content = findViewById(R.id.tv_content);
        nameTop = findViewById(R.id.tv_nametop_cd);
        ivBack = findViewById(R.id.ivBack);
        final Intent intent = getIntent();

        // Both extras go through Html.fromHtml, so markup in them shows as formatting rather than
        // literal tags; for example, "<b>Nouns</b>" shows a bold Nouns.
        content = intent.getStringExtra("Content");
        catName = intent.getStringExtra("Cat_Name");

        tv_content.setText(Html.fromHtml(content));
        nameTop.setText(Html.fromHtml(catName));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        // Ad setup follows the same order as the other screens: initialise with the unit id,
        // attach this activity as listener, then request. The listener callbacks below are empty.
        mAdView = this.findViewById(R.id.adView);
        googleAds = new GoogleAds(CategoriesDetails.this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);
         new AdaptiveBanner(this,mAdView);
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
