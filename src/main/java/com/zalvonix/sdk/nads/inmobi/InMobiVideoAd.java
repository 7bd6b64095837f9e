/*
 * Plugs an InMobi interstitial into the SDK's video ad base. Loading and showing do nothing,
 * isReady always reports false, and the network name is "inmobi", the same as the banner
 * adapter's. The constructor builds an InMobiVideoListener tied to this ad but keeps no reference
 * to it.
 */
package com.zalvonix.sdk.nads.inmobi;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.zalvonix.sdk.nads.adapter.VideoAdBase;

public class InMobiVideoAd extends VideoAdBase {
    private final String adTypeName = "InMoBiAdVideo";
    private InterstitialAdEventListener interstitialListener;
    private InMobiInterstitial interstitial;


    public InMobiVideoAd() {
        new InMobiVideoListener(this);
    }

    @Override
    public void loadAd() {

    }

    @Override
    public void show(String tag) {

    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public String getName() {
        return "inmobi" ;
    }
}
