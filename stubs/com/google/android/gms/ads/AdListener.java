package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad events; each does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
