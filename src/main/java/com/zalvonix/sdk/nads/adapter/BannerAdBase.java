/*
 * Adds the banner's view to the native-path adapter base.
 */
package com.zalvonix.sdk.nads.adapter;

import android.view.View;

public abstract class BannerAdBase extends NativeAdAdapter {

    public abstract View getView();
}
