/*
 * Wraps a Facebook InterstitialAd for the SDK's interstitial adapter layer. load() reports init,
 * replaces any previous InterstitialAd with a new one bound to this.adData.adId and a
 * FacebookInterstitialListener, then starts the request. The listener sets interstitialLoaded and
 * loading, and show() displays the ad only when isReady() sees both a live object and that flag.
 * destroy() releases the ad and clears readiness.
 */
package com.zalvonix.sdk.ads.facebook;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zalvonix.sdk.ads.adapter.InterstitialAdAdapter;
import com.zalvonix.sdk.ads.common.SdkSettings;
import com.zalvonix.sdk.ads.model.AdData;
import com.zalvonix.sdk.plugin.ActivityHolder;

public final class FacebookInterstitialAd extends InterstitialAdAdapter {
    /**
     * Created eagerly when the class loads; the listener relies on getInstance() returning this
     * same object.
     */
    private static FacebookInterstitialAd instance = new FacebookInterstitialAd();

    public static FacebookInterstitialAd getInstance() {
        return instance;
    }

    private FacebookInterstitialAd() {
    }

    private InterstitialAd interstitialAd;
    /**
     * True after onAdLoaded. Cleared on a new load, on dismiss, on load error, when show throws and
     * on destroy.
     */
    boolean interstitialLoaded;

    @Override
    public void load(final AdData adData) {
        // A call made while a request is in flight is dropped, but a null adData skips this guard
        // and reloads.
        if (loading && adData != null) return;
        super.load(adData);
        if (isEnabled()) {
            try {
                if (!TextUtils.isEmpty(SdkSettings.testDeviceId)) {
                    AdSettings.addTestDevice(SdkSettings.testDeviceId);
                }
                // onAdInit, then onAdStartLoad, are reported before loadAd() so both precede any
                // listener result.
                listener.onAdInit(this.adData, this.adData.adId);
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                interstitialLoaded = false;
                interstitialAd = new InterstitialAd(ActivityHolder.activity, this.adData.adId);
                interstitialAd.setAdListener(createAdListener());
                listener.onAdStartLoad(this.adData);
                interstitialAd.loadAd();
            } catch (Exception e) {
                // loading is cleared so the guard at the top does not block the next load after a
                // failed start.
                loading = false;
                listener.onAdError(this.adData, "initAd error!", e);
            }
        }
    }

    @Override
    public boolean isReady() {
        // Both checks are needed: destroy() nulls the object, and a dismiss or error clears the
        // flag while the object remains.
        return interstitialAd != null && interstitialLoaded;
    }

    @Override
    public String getName() {
        return "facebook";
    }

    @Override
    public void show(String page) {
        try {
            // When not ready, show() does nothing and sends no callback.
            if (isReady()) {
                interstitialAd.show();
                if (adData != null) {
                    // The page is recorded only after show() returns without throwing, and only
                    // when adData is set.
                    adData.page = page;
                }
            }
        } catch (Exception e) {
            // A failed show is reported as closed and then as an error, so callers waiting for a
            // close event still get one.
            interstitialLoaded = false;
            listener.onAdClosed(this.adData);
            listener.onAdError(this.adData, "showInterstitial error!", e);
        }
    }


    @Override
    public void destroy(Activity activity) {
        super.destroy(activity);
        interstitialLoaded = false;
        // A failure in the SDK's destroy is reported rather than thrown; interstitialAd then stays
        // non-null while interstitialLoaded is already false.
        try {
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }
        } catch (Exception e) {
            listener.onAdError(this.adData, "destroy error!", e);
        }
    }


    private InterstitialAdListener createAdListener() {
        return new FacebookInterstitialListener(this);
    }
}
