/*
 * Events an ads-path adapter reports: init with its id, load start, success, no fill, errors with
 * their exception, click, show and close.
 */
package com.zalvonix.sdk.ads.adapter;

import com.zalvonix.sdk.ads.model.AdData;

public interface AdAdapterListener {
    void onAdInit(AdData data, String adId);

    void onAdStartLoad(AdData data);

    void onAdLoadSucceeded(AdData data, AdAdapter adapter);

    void onAdNoFound(AdData data);

    void onAdError(AdData data, String message, Exception e);

    void onAdClicked(AdData data);

    void onAdShow(AdData data);

    void onAdClosed(AdData data);
}
