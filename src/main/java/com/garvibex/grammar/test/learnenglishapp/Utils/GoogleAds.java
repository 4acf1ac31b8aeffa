package com.garvibex.grammar.test.learnenglishapp.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads and shows one interstitial and reports its events to an InterstitialAdListener. Showing
 * with no ad loaded reports AdFailed, so callers that wait on the ad always go on.
 */
public class GoogleAds {
    private final Context mContext;
    private InterstitialAd mInterstitialAd;
    private InterstitialAdListener mListener;

    public GoogleAds(Context context) {
        mContext = context;
    }

    public void initializeInterstitialAd(String unitId) {
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(unitId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mListener != null) {
                    mListener.adLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (mListener != null) {
                    mListener.AdFailed();
                }
            }

            @Override
            public void onAdClosed() {
                if (mListener != null) {
                    mListener.adClosed();
                }
            }
        });
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void callInterstitialAds(boolean isSplash) {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * AdFailed is posted, not called at once, as the ad's own events are: callers set their
     * state after this call.
     */
    public void showInterstitialAds(boolean isSplash) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (mListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mListener.AdFailed();
                }
            });
        }
    }
}
