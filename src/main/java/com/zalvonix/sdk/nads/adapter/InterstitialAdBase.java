/*
 * Adds showing, with a tag, to the native-path adapter base.
 */
package com.zalvonix.sdk.nads.adapter;

public abstract class InterstitialAdBase extends NativeAdAdapter {

    public abstract void show(String tag);
}
