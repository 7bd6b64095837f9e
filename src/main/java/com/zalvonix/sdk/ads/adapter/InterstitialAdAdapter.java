/*
 * Adds showing, for a named page, to the adapter base.
 */
package com.zalvonix.sdk.ads.adapter;

public abstract class InterstitialAdAdapter extends AdAdapter {

    public abstract void show(String page);
}
