/*
 * Reports the result of an Inneractive full-screen request to the owning
 * InneractiveInterstitialAd. A success sets ready and reports a load without checking the spot. A
 * failure clears ready, passes the error code's text to onAdError and logs it. Both outcomes clear
 * loading.
 */
package com.zalvonix.sdk.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.zalvonix.sdk.util.Logger;

class InneractiveInterstitialRequestListener implements InneractiveAdSpot.RequestListener {
    final  InneractiveInterstitialAd owner;
    InneractiveInterstitialRequestListener(InneractiveInterstitialAd ad) {
        owner=ad;
    }
    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot) {
        owner.ready = true;
        owner.loading = false;
        owner.listener.onAdLoaded(owner.ad);
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
        owner.ready = false;
        owner.loading = false;
        owner.listener.onAdError(owner.ad, inneractiveErrorCode.toString(), null);
        Logger.log("InnerActiveInterstitial", "interstitial", null,
                "Failed loading interstitial! with error: " + inneractiveErrorCode);

    }
}
