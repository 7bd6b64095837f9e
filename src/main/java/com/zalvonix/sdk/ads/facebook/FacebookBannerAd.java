/*
 * Loads a Facebook Audience Network banner and hands it to the SDK's banner adapter layer. load()
 * destroys any previous AdView, builds a new one from ActivityHolder.activity and
 * this.adData.adId, sized by AdConfigManager's banner mode and the screen's ad unit, then attaches
 * a FacebookBannerListener and starts the request. The listener writes the inherited loaded and
 * loading flags and forwards results to the inherited listener. getView() exposes the current
 * AdView for placement, and destroy() releases it.
 */
package com.zalvonix.sdk.ads.facebook;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zalvonix.sdk.ads.adapter.BannerAdAdapter;
import com.zalvonix.sdk.ads.common.SdkSettings;
import com.zalvonix.sdk.ads.model.AdConfigManager;
import com.zalvonix.sdk.ads.model.AdData;
import com.zalvonix.sdk.plugin.ActivityHolder;

/**
 * Singleton with a private constructor, so the listener's getInstance() always refers to this same
 * object. Each load destroys and replaces the shared AdView.
 */
public final class FacebookBannerAd extends BannerAdAdapter {
    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static FacebookBannerAd instance = new FacebookBannerAd();

    public static FacebookBannerAd getInstance(){
        return instance;
    }
    private FacebookBannerAd() {
    }

    /**
     * The one live banner view: null before the first enabled load and after destroy(), and
     * replaced on every enabled load.
     */
    private AdView adView;

    @Override
    public void load(final AdData adData) {
        // A call made while a request is in flight is dropped, but a null adData skips this guard.
        // Later steps read this.adData rather than the parameter, so they depend on what
        // super.load leaves there.
        if (loading && adData != null) return;
        super.load(adData);
        // When disabled, no view is built and no listener callback fires.
        if (isEnabled()) {
            try {
                if (adView != null) {
                    // The old view is destroyed before it is replaced, so a caller still holding
                    // it from an earlier getView() keeps a destroyed view.
                    adView.destroy();
                }
                loaded = false;
                // Mode 0 uses a fixed 320x50 banner; otherwise a full-width banner sized by the screen's ad unit
                if (AdConfigManager.getInstance().bannerMode == 0) {
                    adView = new AdView(ActivityHolder.activity, this.adData.adId, AdSize.BANNER_HEIGHT_50);
                    // Converts dp to pixels and truncates, e.g. density 2.0 gives 640x100 px and
                    // density 1.5 gives 480x75 px.
                    adView.setLayoutParams(new ViewGroup.LayoutParams((int) (320 * com.zalvonix.sdk.ads.common.AdSize.density), (int) (50 * com.zalvonix.sdk.ads.common.AdSize.density)));
                } else {
                    switch (com.zalvonix.sdk.ads.common.AdSize.adSize) {
                        case ADSIZE_UNIT_728:
                            adView = new AdView(ActivityHolder.activity, this.adData.adId, AdSize.BANNER_HEIGHT_90);
                            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (90 * com.zalvonix.sdk.ads.common.AdSize.density)));
                            break;
                        case ADSIZE_UNIT_468:
                            adView = new AdView(ActivityHolder.activity, this.adData.adId, AdSize.BANNER_HEIGHT_50);
                            // The 468 unit requests Facebook's 50-high size but reserves a 60 dp
                            // tall layout, e.g. 180 px at density 3.0.
                            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (60 * com.zalvonix.sdk.ads.common.AdSize.density)));
                            break;
                        default:
                            adView = new AdView(ActivityHolder.activity, this.adData.adId, AdSize.BANNER_HEIGHT_50);
                            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * com.zalvonix.sdk.ads.common.AdSize.density)));
                            break;
                    }
                }
                adView.setGravity(Gravity.BOTTOM);
                adView.setAdListener(createAdListener());

                // The test device is registered on every load while SdkSettings.testDeviceId is
                // non-empty.
                if (!TextUtils.isEmpty(SdkSettings.testDeviceId)) {
                    AdSettings.addTestDevice(SdkSettings.testDeviceId);
                }
                // onAdStartLoad fires before loadAd() so the start event always comes ahead of any
                // result callback.
                listener.onAdStartLoad(this.adData);
                adView.loadAd();
            } catch (Exception e) {
                // A failure while building the view or starting the request is reported as an
                // error carrying the exception; no no-fill callback is sent on this path.
                listener.onAdError(this.adData, "loadAd exception!", e);
            }

        }
    }

    private AdListener createAdListener() {
        return new FacebookBannerListener(this);
    }

    @Override
    public void destroy(Activity activity) {
        // loaded is cleared even when no view existed, so isReady() is false after any destroy.
        super.destroy(activity);
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        loaded = false;
    }


    @Override
    public View getView() {
        // Returns null before the first enabled load and after destroy().
        return adView;
    }

    @Override
    public boolean isReady() {
        // True on the listener's onAdLoaded; false on onError, on a new load and on destroy.
        return loaded;
    }

    @Override
    public String getName() {
        return "facebook";
    }
}
