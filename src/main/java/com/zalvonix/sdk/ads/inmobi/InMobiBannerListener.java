/*
 * Holds the InMobiBannerAd it was built for and declares handlers named after InMobi banner
 * events; no handler reads that reference or changes any state.
 */
package com.zalvonix.sdk.ads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

class InMobiBannerListener {
    /**
     * Set once by the constructor and never reassigned.
     */
    final InMobiBannerAd ad;

    InMobiBannerListener(InMobiBannerAd bannerAd) {
        this.ad = bannerAd;
    }

    /**
     * Takes no action on a successful load.
     */
    public void onAdLoadSucceeded(InMobiBanner banner) {

    }

    /**
     * Takes no action on a failed load; the request status is ignored.
     */
    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {

    }

    public void onAdDisplayed(InMobiBanner banner) {

    }

    public void onAdDismissed(InMobiBanner banner) {

    }

    public void onAdInteraction(InMobiBanner banner, Map<Object, Object> map) {

    }

    public void onUserLeftApplication(InMobiBanner banner) {

    }

    public void onAdRewardActionCompleted(InMobiBanner banner, Map<Object, Object> rewards) {

    }
}
