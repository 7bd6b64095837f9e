/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that is not part of this project):
 * only the members the game calls. It answers on the main looper, as a network would.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
