/*
 * Reads and writes strings in the private sdk_data preferences file.
 */
package com.zalvonix.sdk.plugin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's persisted key/value store.
 */
public class DataStore {
    private final SharedPreferences prefs;

    public DataStore(Context context) {
        prefs = context.getSharedPreferences("sdk_data", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Returns null for an absent key, and callers treat that as not set.
        return prefs.getString(key, null);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        // apply writes to disk later, but the in-memory value changes at once, so an immediate
        // getString sees it.
        prefs.edit().putString(key, value).apply();
    }
}
