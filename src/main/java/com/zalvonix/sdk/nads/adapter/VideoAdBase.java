/*
 * Adds showing, with a tag, to the native-path base; readiness checks find it by class.
 */
package com.zalvonix.sdk.nads.adapter;

public abstract class VideoAdBase extends NativeAdAdapter {

    public abstract void show(String tag);
}
