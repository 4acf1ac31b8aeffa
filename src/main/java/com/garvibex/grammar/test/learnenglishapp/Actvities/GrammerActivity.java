/*
 * A menu of three grammar sections, each opening GrammerCategoriesActivity, plus banner and
 * interstitial ads whose callbacks do nothing. A tap on a section card shows a non-cancelable
 * loader and, after one second, starts GrammerCategoriesActivity. It passes a "Menu_ID" of "1",
 * "2" or "3" with a matching "Name" extra, then cancels the loader. The three card listeners share
 * the intent, handler and runnable fields, and each tap replaces them with new instances.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

public class GrammerActivity extends AppCompatActivity implements InterstitialAdListener {
    CardView grammerRules, punctuationRules, spell_voc, quiz, otherRules;
    /**
     * Shared by all three card listeners. Each runnable assigns it just before starting the
     * activity.
     */
    Intent intent;
    ProgressDialog mProgressDialog;
    ImageView ivBack;
    /**
     * These hold only the most recent tap's runnable and handler. Runnables posted by earlier taps
     * stay queued and still run.
     */
    private Runnable runnable;
    private Handler handler;
    FrameLayout mAdView;
    GoogleAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammer);
        grammerRules = findViewById(R.id.cv_grammer_rules);
        punctuationRules = findViewById(R.id.cv_punctuation_rules);
        spell_voc = findViewById(R.id.cv_splell_Voc);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The ad setup runs after the back button is wired, so back works even while ads
        // initialize.
        mAdView=findViewById(R.id.adView);
        googleAds=new GoogleAds(this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);
        new AdaptiveBanner(this,mAdView);
        grammerRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader opens before the delay starts, so it is visible for the full second.
                startLoading();
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Menu_ID "1" marks the grammar-rules card, while the other two cards pass
                        // "2" and "3" with their own Name text.
                        intent = new Intent(GrammerActivity.this, GrammerCategoriesActivity.class);
                        intent.putExtra("Menu_ID", "1");
                        intent.putExtra("Name", "Grammer Rules");
                        startActivity(intent);
                        // Cancels whichever dialog mProgressDialog refers to when the runnable
                        // runs, after the new activity has been requested.
                        mProgressDialog.cancel();
                    }
                };
                // One-second delay posted to the main thread's looper, so the launch and the
                // cancel run on the UI thread.
                handler.postDelayed(runnable, 1000);
            }
        });
        punctuationRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        intent = new Intent(GrammerActivity.this, GrammerCategoriesActivity.class);
                        intent.putExtra("Menu_ID", "2");
                        intent.putExtra("Name", "Punctuation Rules");
                        startActivity(intent);
                        mProgressDialog.cancel();
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        });
        spell_voc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        intent = new Intent(GrammerActivity.this, GrammerCategoriesActivity.class);
                        intent.putExtra("Menu_ID", "3");
                        intent.putExtra("Name", "Spelling , Vocabulary");
                        startActivity(intent);
                        mProgressDialog.cancel();
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        });
    }

    /**
     * Opens the loader that the posted runnables later cancel. It replaces mProgressDialog, so
     * only the newest dialog stays reachable.
     */
    public void startLoading() {
        // A second tap before the first task runs would otherwise leave the first dialog showing.
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
        mProgressDialog = ProgressDialog.show(GrammerActivity.this, null, null);
        mProgressDialog.setContentView(R.layout.progressloader);
        // A transparent window background leaves only the custom progressloader layout visible.
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the back key cannot dismiss the loader while a delayed launch is
        // pending.
        mProgressDialog.setCancelable(false);
    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void adClosed() {

    }

    @Override
    public void AdFailed() {

    }
}
