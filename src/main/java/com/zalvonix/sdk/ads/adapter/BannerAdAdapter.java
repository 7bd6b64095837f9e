/*
 * Adds a banner's view and a loaded flag to the adapter base.
 */
package com.zalvonix.sdk.ads.adapter;

import android.view.View;

public abstract class BannerAdAdapter extends AdAdapter {
    public boolean loaded;

    public abstract View getView();
}
