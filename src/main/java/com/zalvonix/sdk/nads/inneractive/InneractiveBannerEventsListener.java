/*
 * Relays view events from an Inneractive banner to the owning InneractiveBannerAd. An impression
 * clears the owner's ready flag and reports a show, and a click is forwarded as is. The browser,
 * external-app, expand, resize and collapse events are only logged when logging is enabled. Each
 * event reads owner.ad and owner.listener, so both must already be set when the request listener
 * attaches this object.
 */
package com.zalvonix.sdk.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.zalvonix.sdk.util.Logger;

class InneractiveBannerEventsListener implements InneractiveAdViewEventsListener {
    final InneractiveBannerAd owner;

    InneractiveBannerEventsListener(InneractiveBannerAd ad) {
        owner = ad;

    }

    @Override
    public void onAdImpression(InneractiveAdSpot spot) {
        // Clearing ready here means isReady stops offering the shown banner as soon as the
        // impression arrives, even if getView has not been called again.
        owner.ready = false;
        owner.listener.onAdShow(owner.ad);
    }

    @Override
    public void onAdClicked(InneractiveAdSpot spot) {
        owner.listener.onAdClicked(owner.ad);
    }

    /**
     * This callback and the ones below change no state, so the banner stays bound and the ready
     * flag stays as it was.
     */
    @Override
    public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot) {
        if (Logger.isEnabled())
            Logger.log("InnerActiveBanner", "createEventListener", owner.ad.name, "banner",
                    owner.ad.page, "inneractive EventsListener onAdWillCloseInternalBrowser");
    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot spot) {
        if (Logger.isEnabled())
            Logger.log("InnerActiveBanner", "createEventListener", owner.ad.name, "banner",
                    owner.ad.page, "inneractive EventsListener onAdWillOpenExternalApp");
    }

    @Override
    public void onAdExpanded(InneractiveAdSpot spot) {
        if (Logger.isEnabled())
            Logger.log("InnerActiveBanner", "createEventListener", owner.ad.name, "banner",
                    owner.ad.page, "inneractive EventsListener onAdExpanded");
    }

    @Override
    public void onAdResized(InneractiveAdSpot spot) {
        if (Logger.isEnabled())
            Logger.log("InnerActiveBanner", "createEventListener", owner.ad.name, "banner",
                    owner.ad.page, "inneractive EventsListener onAdResized");
    }

    @Override
    public void onAdCollapsed(InneractiveAdSpot spot) {
        if (Logger.isEnabled())
            Logger.log("InnerActiveBanner", "createEventListener", owner.ad.name, "banner",
                    owner.ad.page, "inneractive EventsListener onAdCollapsed");
    }
}
