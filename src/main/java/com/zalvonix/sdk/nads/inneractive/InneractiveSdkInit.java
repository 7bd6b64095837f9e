/*
 * Starts the Inneractive SDK with the configured app id and records that it did so.
 */
package com.zalvonix.sdk.nads.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.zalvonix.sdk.plugin.AppContext;

public class InneractiveSdkInit {
    public static boolean initialized = false;

    public static void init() {
        // A missing inneractive_app_id reaches initialize as an empty string through optString,
        // not as an exception.
        InneractiveAdManager.initialize(AppContext.context, AppContext.config.optString("inneractive_app_id"));
        // Set only after initialize returns, and the tests reset it to see whether a later update
        // initializes again.
        initialized = true;
    }
}
