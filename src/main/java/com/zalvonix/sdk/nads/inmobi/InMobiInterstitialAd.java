/*
 * Gives the adapter set an interstitial named inmobi whose load and show calls have no effect.
 */
package com.zalvonix.sdk.nads.inmobi;

import com.zalvonix.sdk.nads.adapter.InterstitialAdBase;

/**
 * InMobi is switched off: like the video adapter, this loads nothing and is never ready.
 */
public class InMobiInterstitialAd extends InterstitialAdBase {

    public InMobiInterstitialAd() {
        // The listener receives this adapter, but the reference is not kept here, so its
        // constructor is the only side effect of construction.
        new InMobiInterstitialListener(this);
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
        return "inmobi";
    }
}
