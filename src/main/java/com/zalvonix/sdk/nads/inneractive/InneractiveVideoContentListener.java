/*
 * Receives video playback events for an Inneractive interstitial and writes each one to the SDK
 * log with the owning adapter's ad name and page.
 */
package com.zalvonix.sdk.nads.inneractive;

import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.zalvonix.sdk.util.Logger;

/**
 * Video playback events of the interstitial are only logged.
 */
class InneractiveVideoContentListener implements VideoContentListener {
    /**
     * Used only for its ad's name and page in the log lines.
     */
    final InneractiveInterstitialAd owner;

    InneractiveVideoContentListener(InneractiveInterstitialAd ad) {
        owner = ad;
    }

    @Override
    public void onCompleted() {
        // The isEnabled check skips building the argument array when logging is off, and
        // Logger.log would drop the line anyway.
        if (Logger.isEnabled())
            Logger.log("InnerActiveInterstitial", "createVideoListener", owner.ad.name, "interstitial",
                    owner.ad.page, "inneractive VideoContentListener onCompleted");
    }

    @Override
    public void onPlayerError() {
        if (Logger.isEnabled())
            Logger.log("InnerActiveInterstitial", "createVideoListener", owner.ad.name, "interstitial",
                    owner.ad.page, "inneractive VideoContentListener onPlayerError");
    }
}
