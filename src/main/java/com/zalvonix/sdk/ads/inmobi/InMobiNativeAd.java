package com.zalvonix.sdk.ads.inmobi;

/**
 * InMobi is switched off on this path: its listener keeps this adapter and nothing more.
 */
class InMobiNativeAd {
}
