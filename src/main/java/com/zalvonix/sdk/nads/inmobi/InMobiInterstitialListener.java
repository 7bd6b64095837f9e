/*
 * Declares callback methods for an InMobi interstitial, each with an empty body. None of them
 * reads or changes the owning InMobiInterstitialAd, so load, display, click and reward events
 * currently leave its ready and loading state as it was.
 */
package com.zalvonix.sdk.nads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

class InMobiInterstitialListener {
    final InMobiInterstitialAd owner;

    /**
     * The constructor only stores the given interstitial ad in the final owner field, so the link
     * from a listener to its ad is fixed for the listener's lifetime.
     */
    InMobiInterstitialListener(InMobiInterstitialAd interstitialAd) {
        owner = interstitialAd;
    }

    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {

    }

    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {

    }

    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {

    }

    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

    }

    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {

    }

    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

    }

    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {

    }

    public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

    }

    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

    }

    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

    }

    public void onRequestPayloadCreated(byte[] bytes) {

    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {

    }
}
