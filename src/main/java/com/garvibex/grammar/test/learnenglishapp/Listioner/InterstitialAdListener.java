/*
 * Interstitial ad callbacks for load, close and failure, implemented by TopicFragment.
 */
package com.garvibex.grammar.test.learnenglishapp.Listioner;

public interface InterstitialAdListener {
    public void adLoaded();
    public void adClosed();
    public void AdFailed();
}
