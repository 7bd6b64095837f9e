/*
 * Holds the InMobiNativeAd it was built for and declares handlers named after InMobi native
 * events, covering load, full-screen display, impressions, clicks and media playback. No handler
 * reads that reference or changes any state.
 */
package com.zalvonix.sdk.ads.inmobi;

import android.support.annotation.NonNull;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

class InMobiNativeListener {

    /**
     * Set once by the constructor and never reassigned.
     */
    final InMobiNativeAd ad;

    InMobiNativeListener(InMobiNativeAd nativeAd) {
        this.ad = nativeAd;
    }

    public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative) {

    }

    /**
     * Takes no action on a failed load; the request status is ignored.
     */
    public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {

    }

    public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

    }

    public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

    }

    public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

    }

    public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

    }


    /**
     * Takes no action on an impression, so no show event is reported from here.
     */
    public void onAdImpressed(@NonNull InMobiNative inMobiNative) {

    }

    /**
     * Takes no action on a click, so no click event is reported from here.
     */
    public void onAdClicked(@NonNull InMobiNative inMobiNative) {

    }

    public void onMediaPlaybackComplete(@NonNull InMobiNative inMobiNative) {

    }

    public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {

    }

    public void onUserSkippedMedia(@NonNull InMobiNative inMobiNative) {

    }
}
