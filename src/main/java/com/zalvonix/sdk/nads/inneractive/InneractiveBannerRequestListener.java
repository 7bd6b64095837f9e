/*
 * Handles the outcome of an Inneractive banner request for InneractiveBannerAd. Every outcome
 * clears loading. A success for the owner's current spot binds the ad into bannerContainer and
 * reports a load if the spot is ready. A success for any other spot, a success without a ready
 * spot, or a failure clears ready and reports no fill or an error.
 */
package com.zalvonix.sdk.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.zalvonix.sdk.util.Logger;

class InneractiveBannerRequestListener implements InneractiveAdSpot.RequestListener {
    final InneractiveBannerAd owner;

    InneractiveBannerRequestListener(InneractiveBannerAd ad) {
        owner = ad;

    }

    @Override
    public void onInneractiveSuccessfulAdRequest(final InneractiveAdSpot spot) {
        owner.loading = false;
        // The reference comparison keeps results from any spot other than the one the owner now
        // holds from being bound; such a result is reported as no fill.
        if (spot != owner.spot) {
            if (Logger.isEnabled()) {
                Logger.log("InnerActiveBanner", "createRequestListener", owner.ad.name, "banner",
                        owner.ad.page, "inneractive Wrong Banner Spot: Received - " + spot + ", Actual - " + owner.spot);
            }
            owner.ready = false;
            owner.listener.onAdNoFill(owner.ad);
        } else {
            // The cast expects the selected controller to be the InneractiveAdViewUnitController
            // added in loadAd; binding into bannerContainer is what lets getView's container show
            // the ad.
            InneractiveAdViewUnitController controller = (InneractiveAdViewUnitController) owner.spot.getSelectedUnitController();
            controller.setEventsListener(owner.createEventsListener());
            controller.bindView(owner.bannerContainer);
            // Binding happens before the readiness check, so the container is attached even when
            // the load is then reported as no fill.
            if (owner.spot.isReady()) {
                owner.ready = true;
                owner.listener.onAdLoaded(owner.ad);
            } else {
                // A success without a ready spot is logged and reported as no fill.
                owner.ready = false;
                Logger.log("InnerActiveBanner", "createRequestListener", owner.ad.name, "banner",
                        owner.ad.page, "inneractive Ad load Succeded"
                                + " ,But not Ad for give you!" + "_->" + spot.getAdContent());
                owner.listener.onAdNoFill(owner.ad);
            }

        }


    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode inneractiveErrorCode) {
        if (Logger.isEnabled()) {
            Logger.log("InnerActiveBanner", "createRequestListener", owner.ad.name, "banner",
                    owner.ad.page, "inneractive Banner loadAd fail errorcode: " + inneractiveErrorCode);

        }

        owner.ready = false;
        owner.loading = false;
        // The error code's toString is the only error detail passed on, and the third argument is
        // null.
        owner.listener.onAdError(owner.ad, inneractiveErrorCode.toString(), null);
    }
}
