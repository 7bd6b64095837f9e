/*
 * Declares callback methods for an InMobi interstitial used as a video ad, each with an empty
 * body. It holds a final reference to the owning InMobiVideoAd, but no callback reads it, so load
 * results, display, dismissal, clicks and rewards leave that ad's state unchanged.
 */
package com.zalvonix.sdk.nads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

class InMobiVideoListener {
    final InMobiVideoAd owner;

    /**
     * The owner is stored once and never reassigned; InMobiVideoAd passes itself when it is
     * constructed.
     */
    InMobiVideoListener(InMobiVideoAd ad) {
        owner = ad;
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

    /**
     * The rewards map is received here but not read or passed on.
     */
    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

    }

    public void onRequestPayloadCreated(byte[] bytes) {

    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {

    }
}
