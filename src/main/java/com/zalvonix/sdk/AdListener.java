/*
 * Callbacks through which the game hears of ad events; each one names the ad network and the ad
 * type, and errors also carry a message.
 */
package com.zalvonix.sdk;

/**
 * The game's view of the ad networks: both ad agents forward their adapters' events here.
 */
public interface AdListener {
    void onAdLoaded(String network, String type);

    void onAdShow(String network, String type);

    void onAdClicked(String network, String type);

    void onAdClosed(String network, String type);

    void onAdError(String network, String type, String message);
}
