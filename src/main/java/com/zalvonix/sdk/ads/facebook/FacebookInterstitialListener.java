/*
 * Maps Facebook interstitial callbacks onto FacebookInterstitialAd's package-visible flags and its
 * listener. Readiness is set on load and cleared on dismiss or error, so each displayed ad needs a
 * new load. The impression callback, not the display callback, is what reports the ad as shown.
 */
package com.zalvonix.sdk.ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final FacebookInterstitialAd interstitial;

    FacebookInterstitialListener(FacebookInterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Clearing readiness here makes isReady() false, so the same ad cannot be shown twice.
        interstitial.interstitialLoaded = false;
        interstitial.listener.onAdClosed(interstitial.adData);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        interstitial.interstitialLoaded = false;
        // Listeners get a no-fill event first, then an error whose message is the numeric Facebook
        // error code, and then the adapter is reset.
        interstitial.listener.onAdNoFound(interstitial.adData);
        interstitial.listener.onAdError(interstitial.adData, String.valueOf(error.getErrorCode()), null);
        interstitial.reset();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitial.interstitialLoaded = true;
        interstitial.loading = false;
        interstitial.listener.onAdLoadSucceeded(interstitial.adData, FacebookInterstitialAd.getInstance());
    }

    @Override
    public void onAdClicked(Ad ad) {
        interstitial.listener.onAdClicked(interstitial.adData);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The show event follows Facebook's impression logging rather than
        // onInterstitialDisplayed.
        interstitial.listener.onAdShow(interstitial.adData);
    }
}
