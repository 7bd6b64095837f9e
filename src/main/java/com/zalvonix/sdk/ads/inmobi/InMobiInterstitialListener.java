/*
 * Holds the InMobiInterstitialAd it was built for and declares handlers named after InMobi
 * interstitial events, from receipt and load through display, interaction and dismissal. No
 * handler reads that reference or changes any state, so none of these events reach the adapter or
 * its listener.
 */
package com.zalvonix.sdk.ads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

class InMobiInterstitialListener {
    /**
     * Set once by the constructor and never reassigned.
     */
    final InMobiInterstitialAd ad;

    InMobiInterstitialListener(InMobiInterstitialAd inMobiInterstitial) {
        this.ad = inMobiInterstitial;
    }


    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {

    }

    /**
     * Takes no action on a successful load.
     */
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {


    }

    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

    }

    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

    }

    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

    }

    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
    }

    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

    }

    /**
     * Takes no action on dismissal.
     */
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {


    }

    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

    }


    /**
     * Takes no action on a failed load; the request status is ignored.
     */
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {


    }
}
