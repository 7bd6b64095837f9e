/*
 * Events a native-path adapter reports about its ad entry: load start, load, no fill, error with
 * its exception, show, click and close.
 */
package com.zalvonix.sdk.nads.adapter;

import com.zalvonix.sdk.ads.model.AdBase;

public interface AdEventListener {
    void onAdStartLoad(AdBase ad);

    void onAdLoaded(AdBase ad);

    void onAdNoFill(AdBase ad);

    void onAdError(AdBase ad, String message, Exception e);

    void onAdShow(AdBase ad);

    void onAdClicked(AdBase ad);

    void onAdClosed(AdBase ad);
}
