/*
 * Shows a fixed about screen. It inflates the layout, sets up an interstitial ad and a banner in
 * the adView container, and goes back when the back icon is tapped. The activity registers itself
 * as the interstitial listener, but all three callbacks are empty, so ad events never change this
 * screen.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

public class AboutActivity extends AppCompatActivity implements InterstitialAdListener {

    ImageView ivBack;
    GoogleAds googleAds;
    FrameLayout  mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);


        ivBack = findViewById(R.id.ivBack);
         mAdView =  this.findViewById(R.id.adView);

        // The GoogleAds helper is built for this activity and initialised with the interstitial
        // unit id before the listener is attached and the ad is requested.
        googleAds = new GoogleAds(AboutActivity.this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);
        new AdaptiveBanner(this,mAdView);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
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
