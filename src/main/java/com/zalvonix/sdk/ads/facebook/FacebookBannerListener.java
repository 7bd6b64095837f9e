/*
 * Maps Facebook banner callbacks onto FacebookBannerAd's package-visible flags and its listener.
 */
package com.zalvonix.sdk.ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
    final FacebookBannerAd banner;

    FacebookBannerListener(FacebookBannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        banner.loaded = false;
        // On failure, listeners get a no-fill event first and then an error whose message is the
        // numeric Facebook error code, before the adapter is reset.
        banner.listener.onAdNoFound(banner.adData);
        banner.listener.onAdError(banner.adData, String.valueOf(error.getErrorCode()), null);
        banner.reset();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        banner.loaded = true;
        banner.loading = false;
        // Passes the singleton rather than the banner field; they are the same object because
        // FacebookBannerAd has a private constructor.
        banner.listener.onAdLoadSucceeded(banner.adData, FacebookBannerAd.getInstance());
    }

    @Override
    public void onAdClicked(Ad ad) {
        banner.listener.onAdClicked(banner.adData);
    }

    /**
     * Impressions are not forwarded for banners.
     */
    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
