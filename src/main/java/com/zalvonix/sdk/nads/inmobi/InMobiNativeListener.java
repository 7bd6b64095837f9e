/*
 * Declares callback methods for an InMobi native ad, each with an empty body. It keeps only a
 * final reference to its InMobiNativeAd, so impressions, clicks, full-screen changes and status
 * changes leave that ad's state untouched.
 */
package com.zalvonix.sdk.nads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

class InMobiNativeListener {
    final InMobiNativeAd owner;

    /**
     * The owner is set once here and never reassigned, so one listener serves exactly one native
     * ad.
     */
    InMobiNativeListener(InMobiNativeAd nativeAd) {
        owner = nativeAd;
    }

    public void onAdLoadSucceeded(InMobiNative inMobiNative) {

    }

    public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {

    }

    public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

    }

    public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

    }

    public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

    }

    public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

    }

    public void onAdImpressed(InMobiNative inMobiNative) {

    }

    public void onAdClicked(InMobiNative inMobiNative) {

    }

    public void onAdStatusChanged(InMobiNative inMobiNative) {

    }

    public void onRequestPayloadCreated(byte[] bytes) {

    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {

    }
}
