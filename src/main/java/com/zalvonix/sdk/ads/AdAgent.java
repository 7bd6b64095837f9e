/*
 * Drives the Facebook banner and interstitial adapters. init picks each one's entry from
 * AdConfigManager and starts a load, and each resume reloads any adapter that is idle. Adapter
 * events pass through one shared AdAdapterListener, which logs the lifecycle steps and forwards
 * loads, errors, clicks, shows and closes to the AdListener the game sets. Promoted apps for
 * custom ads come from SelfAgent, and the remaining setters only store values in SdkSettings.
 */
package com.zalvonix.sdk.ads;

import android.app.Activity;
import android.content.Context;

import com.zalvonix.sdk.AdListener;
import com.zalvonix.sdk.SDKAgent;
import com.zalvonix.sdk.adboost.SelfAgent;
import com.zalvonix.sdk.adboost.model.NativeAdData;
import com.zalvonix.sdk.ads.adapter.AdAdapter;
import com.zalvonix.sdk.ads.adapter.AdAdapterListener;
import com.zalvonix.sdk.ads.common.AdSize;
import com.zalvonix.sdk.ads.common.SdkSettings;
import com.zalvonix.sdk.ads.facebook.FacebookBannerAd;
import com.zalvonix.sdk.ads.facebook.FacebookInterstitialAd;
import com.zalvonix.sdk.ads.model.AdConfigManager;
import com.zalvonix.sdk.ads.model.AdData;
import com.zalvonix.sdk.ads.model.CustomAdData;
import com.zalvonix.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads path (ngads_ctrl other than 1): the Facebook banner and interstitial.
 */
public class AdAgent {
    private static final FacebookBannerAd banner = FacebookBannerAd.getInstance();
    private static final FacebookInterstitialAd interstitial = FacebookInterstitialAd.getInstance();
    /**
     * The fixed set that onResume reloads and onDestroy tears down, in this order.
     */
    private static final AdAdapter[] ADAPTERS = {banner, interstitial};

    /**
     * Null until setAdListener runs; events that arrive before that are dropped, not queued.
     */
    private static AdListener adListener;

    /**
     * Forwards the adapters' events to the game's AdListener.
     */
    private static final AdAdapterListener listener = new AdAdapterListener() {
        @Override
        public void onAdInit(AdData data, String adId) {
            // Init, start-load and no-fill events are only logged, because the game's AdListener
            // has no matching callback.
            Logger.log("AdAgent", "onAdInit", data.name, data.type, adId);
        }

        @Override
        public void onAdStartLoad(AdData data) {
            Logger.log("AdAgent", "onAdStartLoad", data.name, data.type);
        }

        @Override
        public void onAdLoadSucceeded(AdData data, AdAdapter adapter) {
            if (null != adListener) adListener.onAdLoaded(data.name, data.type);
        }

        @Override
        public void onAdNoFound(AdData data) {
            // On this path a no-fill reaches the game as nothing at all, whereas NativeAdAgent
            // reports it as an error.
            Logger.log("AdAgent", "onAdNoFound", data.name, data.type);
        }

        @Override
        public void onAdError(AdData data, String message, Exception e) {
            // The exception is dropped; only the message reaches the game.
            if (null != adListener) adListener.onAdError(data.name, data.type, message);
        }

        @Override
        public void onAdClicked(AdData data) {
            if (null != adListener) adListener.onAdClicked(data.name, data.type);
        }

        @Override
        public void onAdShow(AdData data) {
            if (null != adListener) adListener.onAdShow(data.name, data.type);
        }

        @Override
        public void onAdClosed(AdData data) {
            if (null != adListener) adListener.onAdClosed(data.name, data.type);
        }
    };

    public static void init(Context context) {
        // The screen's density and banner unit are fixed here, before either adapter starts
        // loading.
        AdSize.init(context);
        AdConfigManager config = AdConfigManager.getInstance();
        // A network and type with no config entry give null, and load then leaves that adapter
        // alone.
        load(banner, config.find("facebook", SDKAgent.TYPE_BANNER));
        load(interstitial, config.find("facebook", SDKAgent.TYPE_INTERSTITIAL));
    }

    /**
     * Loads the entry unless the adapter is loading or ready.
     */
    private static void load(AdAdapter adapter, AdData entry) {
        if (null == entry) return;
        // The listener is attached before loading so that the adapter's first events are
        // forwarded.
        adapter.listener = listener;
        // Skipping busy or ready adapters avoids a second request on top of one in flight or one
        // waiting to be shown.
        if (!adapter.loading && !adapter.isReady()) {
            adapter.load(entry);
        }
    }

    public static void onResume(Activity activity) {
        for (AdAdapter adapter : ADAPTERS) {
            // adData is the entry last loaded; it is null for an adapter whose init found no
            // entry, so that adapter stays idle.
            load(adapter, adapter.adData);
        }
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        for (AdAdapter adapter : ADAPTERS) {
            // destroy resets loading, so the next onResume can load again.
            adapter.destroy(activity);
        }
    }

    public static boolean hasInterstitialGift(String page) {
        // page is not consulted; the answer depends only on the interstitial being ready.
        return interstitial.isReady();
    }

    public static void setAdListener(AdListener l) {
        adListener = l;
    }

    public static List<CustomAdData> getCustomAdData(int num) {
        return getCustomAdData(null, num);
    }

    /**
     * Up to num promoted apps that are not installed, leaving out the one named appName.
     */
    public static List<CustomAdData> getCustomAdData(String appName, int num) {
        List<CustomAdData> list = new ArrayList<>();
        // The whole uninstalled list is fetched and then filtered, because the count must skip the
        // excluded app. Example: apps A, B and C, appName B, num 2 give A and C.
        for (NativeAdData app : SelfAgent.getSelfNativeAdData(null, Integer.MAX_VALUE)) {
            if (list.size() >= num) break;
            // A null appName excludes nothing, since app.name.equals(null) is false.
            if (!app.name.equals(appName)) list.add(new CustomAdData(app));
        }
        return list;
    }

    public static void setNativeBackgroundColor(int color) {
        // These setters only store values; nothing in AdAgent reads them back.
        SdkSettings.nativeBackgroundColor = color;
    }

    public static void setLevel(int level) {
        SdkSettings.level = level;
    }

    public static void setScreenDirection(int screenDirection) {
        SdkSettings.screenDirection = screenDirection;
    }

    public static void setNoActivity(boolean noActivity) {
        SdkSettings.noActivity = noActivity;
    }

    public static void setFullScreenCtrl(boolean fullScreenCtrl) {
        SdkSettings.fullScreenCtrl = fullScreenCtrl;
    }

    public static void setChildFacebook(Boolean child) {
        SdkSettings.childFacebook = child;
    }

    public static void setVersionCheckEnable(boolean versionCheckEnable) {
        SdkSettings.versionCheckEnable = versionCheckEnable;
    }
}
