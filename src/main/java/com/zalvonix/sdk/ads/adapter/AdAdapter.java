/*
 * Base state for the ads path's adapters: the config entry loaded, a loading flag that load sets
 * and reset or destroy clear, and the listener AdAgent attaches. Subclasses decide readiness and
 * their name.
 */
package com.zalvonix.sdk.ads.adapter;

import android.app.Activity;

import com.zalvonix.sdk.ads.model.AdData;

public abstract class AdAdapter {
    public AdData adData;
    public boolean loading;
    public AdAdapterListener listener;

    /**
     * Keeps adData when it is not null, so a null reloads the last entry.
     */
    public void load(AdData adData) {
        if (null != adData) {
            this.adData = adData;
        }
        loading = true;
    }

    /**
     * There is an entry to load. An empty id is still sent: the network answers it with an error.
     */
    public boolean isEnabled() {
        return null != adData;
    }

    public void reset() {
        loading = false;
    }

    public void destroy(Activity activity) {
        reset();
    }

    public abstract boolean isReady();

    public abstract String getName();
}
