package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK's set-up status; its callers read nothing from it.
 */
public interface InitializationStatus {
}
