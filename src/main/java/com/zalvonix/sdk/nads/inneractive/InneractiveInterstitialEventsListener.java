/*
 * Passes an Inneractive fullscreen spot's impression, click and dismissal on to the owning
 * interstitial adapter's listener, tagged with that adapter's ad.
 */
package com.zalvonix.sdk.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;

/**
 * An impression spends the interstitial; the dismissal closes it.
 */
class InneractiveInterstitialEventsListener implements InneractiveFullscreenAdEventsListener {
    /**
     * The adapter whose ready flag, listener and ad these callbacks use, fixed at construction.
     */
    final InneractiveInterstitialAd owner;

    InneractiveInterstitialEventsListener(InneractiveInterstitialAd ad) {
        owner = ad;
    }

    @Override
    public void onAdImpression(InneractiveAdSpot spot) {
        // Cleared before notifying, so a listener that checks readiness from onAdShow already sees
        // the ad as spent.
        owner.ready = false;
        owner.listener.onAdShow(owner.ad);
    }

    @Override
    public void onAdClicked(InneractiveAdSpot spot) {
        owner.listener.onAdClicked(owner.ad);
    }

    @Override
    public void onAdDismissed(InneractiveAdSpot spot) {
        owner.listener.onAdClosed(owner.ad);
    }
}
