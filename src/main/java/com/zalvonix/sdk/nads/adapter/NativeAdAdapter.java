/*
 * Shared state for native-path adapters: the entry, the network id, ready and loading flags, and
 * the event listener NativeAdAgent sets.
 */
package com.zalvonix.sdk.nads.adapter;

import com.zalvonix.sdk.ads.model.AdBase;

/**
 * The common base of the native-ads path's adapters.
 */
public abstract class NativeAdAdapter {
    public AdBase ad;
    public String adId;
    public boolean ready;
    public boolean loading;
    public AdEventListener listener;

    public abstract void loadAd();

    public abstract boolean isReady();

    public abstract String getName();
}
