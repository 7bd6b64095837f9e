/*
 * Holds one process-wide banner setting, adType, that other ad code reads.
 */
package com.zalvonix.sdk.nads.config;

public class AdConfig {
    /**
     * From the config's ad_type: 0 keeps banners at a fixed 320x50 dp.
     */
    public static int adType;
}
