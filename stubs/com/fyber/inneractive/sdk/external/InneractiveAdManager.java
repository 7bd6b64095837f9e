/*
 * Stand-in for the Inneractive (Fyber) SDK (an ad service that is not part of this project): only
 * the members the game calls. It answers on the main looper, as a network would.
 */
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.text.TextUtils;

public class InneractiveAdManager {
    static boolean initialized;

    /**
     * Without an app id the SDK stays uninitialized.
     */
    public static void initialize(Context context, String appId) {
        initialized = !TextUtils.isEmpty(appId);
    }
}
