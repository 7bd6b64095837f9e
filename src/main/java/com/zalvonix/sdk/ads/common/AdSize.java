/*
 * Records the screen density and a banner width unit chosen from the screen's width, both held
 * statically after init.
 */
package com.zalvonix.sdk.ads.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
    public static float density;
    public static Unit adSize;

    public enum Unit {
        ADSIZE_UNIT_320, ADSIZE_UNIT_468, ADSIZE_UNIT_728
    }

    /**
     * Picks the widest banner unit that fits the screen's width in dp.
     */
    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        // Converts the width to dp. Example: 1080 px at density 3 is 360 dp, giving the 320 unit;
        // 1536 px at density 2 is 768 dp, giving 728.
        float widthDp = metrics.widthPixels / metrics.density;
        if (widthDp >= 728) {
            adSize = Unit.ADSIZE_UNIT_728;
        } else if (widthDp >= 468) {
            adSize = Unit.ADSIZE_UNIT_468;
        } else {
            adSize = Unit.ADSIZE_UNIT_320;
        }
    }
}
