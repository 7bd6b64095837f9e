/*
 * Holds the callback methods for an InMobi banner, each with an empty body, together with a
 * reference to the owning InMobiBannerAd that is set once in the constructor.
 */
package com.zalvonix.sdk.nads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

class InMobiBannerListener {
    /**
     * The owner is final and package-visible, and it is fixed from the constructor argument;
     * InMobiBannerAd passes itself when it is constructed.
     */
    final InMobiBannerAd owner;

    InMobiBannerListener(InMobiBannerAd ad) {
        owner = ad;
    }

    public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {

    }

    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {

    }

    public void onAdDisplayed(InMobiBanner inMobiBanner) {

    }

    public void onAdDismissed(InMobiBanner inMobiBanner) {

    }

    public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {

    }

    public void onUserLeftApplication(InMobiBanner inMobiBanner) {

    }

    public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {

    }

    /**
     * The payload callbacks receive the raw request bytes or a failure status and change no state.
     */
    public void onRequestPayloadCreated(byte[] bytes) {

    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {

    }
}
