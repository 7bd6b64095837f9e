/*
 * Gives the adapter set a native entry named inmobi whose load call has no effect.
 */
package com.zalvonix.sdk.nads.inmobi;

import com.zalvonix.sdk.nads.adapter.NativeAdAdapter;

/**
 * InMobi is switched off: like the video adapter, this loads nothing and is never ready.
 */
public class InMobiNativeAd extends NativeAdAdapter {

    public InMobiNativeAd() {
        // The listener receives this adapter but is not stored, so construction has no other
        // effect.
        new InMobiNativeListener(this);
    }

    @Override
    public void loadAd() {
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
