/*
 * Shows two sliding labels while the databases are set up on a background AsyncTask and an
 * interstitial is requested. A Handler runnable then decides when to leave. It shows the ad once
 * adLoaded has set mAdInitialize, keeps waiting in one-second steps while online with fewer than
 * three failures, or opens MainActivity. The runnable and the ad callbacks share mAdInitialize,
 * mAdFailCount and activityClosed. MainActivity opens from the runnable, or from adClosed after
 * the ad. The database task runs alongside this wait, and no code here waits for it.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManager;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerBookMark;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerDictionary;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.Constants;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

import java.io.IOException;

public class SplashActivity extends AppCompatActivity implements InterstitialAdListener {
    private Handler handler;
    /**
     * Starts at 2 s, so the first check already meets the ">= 2 s" test. It is a counter raised 1
     * s per retry, not measured time.
     */
    private long mTimePassed = 2 * DateUtils.SECOND_IN_MILLIS;
    private Runnable runnable;
    /**
     * Counts AdFailed calls. Once it reaches 3, the next check stops waiting.
     */
    private int mAdFailCount = 0;
    private boolean mShowAd = true;

    /**
     * Set in onDestroy so that AdFailed stops requesting new ads after the screen is gone.
     */
    private boolean activityClosed = false;
    private Context mContext;

    GoogleAds googleAds;
    private boolean mAdInitialize = false;
    Intent mainIntent;
    RelativeLayout anim;
    LinearLayout tv_app_name_label_1, tv_app_name_label_2, tv_app_name_label_3;

    private boolean mDbOptComplete = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;
        tv_app_name_label_1 = findViewById(R.id.tv_app_name_label_1);
        tv_app_name_label_2 = findViewById(R.id.tv_app_name_label_2);

        // Starts the database work before the ad request. Both run at the same time.
        callAsync();

        googleAds = new GoogleAds(this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        // Uses the true flag, which AdFailed also uses for its retries.
        googleAds.callInterstitialAds(true);

        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_animation);
        tv_app_name_label_1.startAnimation(a);

        Animation rightIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_animation_right);
        tv_app_name_label_2.startAnimation(rightIn);

        // The no-argument Handler binds to the main thread's looper, so the runnable and its
        // reposts run on the UI thread.
        handler = new Handler();
        // Waits for the interstitial to load, polling every second, before moving on to the main screen
        runnable = new Runnable() {
            @Override
            public void run() {
                // Trace without a loaded ad: runs at 4 s see 2000, 3000 and 4000 and repost. The
                // run at 7 s sees 5000, fails the "< 5 s" test and opens MainActivity. A loaded ad
                // is only shown at the next run. mShowAd starts true, and the shown code never
                // changes it.
                if (mAdInitialize && mTimePassed >= DateUtils.SECOND_IN_MILLIS * 2) {
                    if (mShowAd) {
                        googleAds.showInterstitialAds(true);
                    } else {
                        startMainActivity();
                    }
                } else if (Constants.isNetworkConnected(mContext) && mAdFailCount < 3 && mTimePassed < 5 * DateUtils.SECOND_IN_MILLIS) {
                    mTimePassed += DateUtils.SECOND_IN_MILLIS;
                    handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
                } else {
                    startMainActivity();
                }
            }
        };
        // First check comes 4000 ms after creation, later ones 1 s apart.
        handler.postDelayed(runnable, 4000);
    }

    public void callAsync() {
        new AsyncTaskHandler().execute();

    }

    /**
     * Creates each database, then closes all three. An IOException from any create skips the
     * remaining creates and every close, and is only printed.
     */
    private class AsyncTaskHandler extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Fresh instances are used here, not the getInstance singletons the other screens use.
            DBManager mDbManager = new DBManager(SplashActivity.this);
            DBManagerDictionary dictionary = new DBManagerDictionary(SplashActivity.this);
            DBManagerBookMark bookMark = new DBManagerBookMark(SplashActivity.this);
            try {
                mDbManager.createDataBase();
                dictionary.createDataBase();
                bookMark.createDataBase();
                mDbManager.close();
                dictionary.close();
                bookMark.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public void adLoaded() {
        // Only sets the flag. The ad appears at the next runnable check, up to a second later.
        mAdInitialize = true;
    }

    @Override
    public void adClosed() {
        // Leaving the splash waits for the ad to close.
        startMainActivity();
    }

    @Override
    public void AdFailed() {
        // Each failure counts toward the limit of three and immediately requests another
        // interstitial.
        if (!activityClosed) {
            mAdFailCount++;
            googleAds.callInterstitialAds(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash cancels the pending check, so the main screen does not open after.
        activityClosed = true;
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * finish() leads to onDestroy, which cancels any pending check and marks the activity closed.
     */
    private void startMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

}
