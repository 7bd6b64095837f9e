/*
 * Builds and drives the adapters for the native-ads path. init walks the config's "ads" array and
 * makes at most one adapter for each network/type key. It gives an idle adapter its entry and the
 * shared listener and starts a load; refresh, run on each resume, reloads every idle adapter.
 * Readiness checks scan the adapters by class, and the listener forwards adapter events to the
 * game's AdListener, reporting no fill as an error. Destroy and exit drop every adapter, so init
 * must run again before ads return.
 */
package com.zalvonix.sdk.nads;

import android.app.Activity;
import android.content.Context;

import com.zalvonix.sdk.AdListener;
import com.zalvonix.sdk.ads.common.AdSize;
import com.zalvonix.sdk.ads.model.AdBase;
import com.zalvonix.sdk.ads.model.AdConfigManager;
import com.zalvonix.sdk.nads.adapter.AdEventListener;
import com.zalvonix.sdk.nads.adapter.InterstitialAdBase;
import com.zalvonix.sdk.nads.adapter.NativeAdAdapter;
import com.zalvonix.sdk.nads.adapter.VideoAdBase;
import com.zalvonix.sdk.nads.config.AdConfig;
import com.zalvonix.sdk.nads.data.AdRecord;
import com.zalvonix.sdk.nads.inmobi.InMobiBannerAd;
import com.zalvonix.sdk.nads.inmobi.InMobiInterstitialAd;
import com.zalvonix.sdk.nads.inmobi.InMobiVideoAd;
import com.zalvonix.sdk.nads.inneractive.InneractiveBannerAd;
import com.zalvonix.sdk.nads.inneractive.InneractiveInterstitialAd;
import com.zalvonix.sdk.plugin.AppContext;
import com.zalvonix.sdk.util.Logger;

import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The native-ads path (ngads_ctrl 1): Inneractive, and InMobi, which is switched off.
 */
public class NativeAdAgent {
    /**
     * The adapters made so far, one for each "network/type".
     */
    static final Map<String, NativeAdAdapter> adapters = new LinkedHashMap<>();

    /**
     * Null until setAdListener runs; events that arrive before that are dropped.
     */
    private static AdListener adListener;

    /**
     * Forwards the adapters' events to the game's AdListener.
     */
    private static final AdEventListener listener = new AdEventListener() {
        @Override
        public void onAdStartLoad(AdBase ad) {
            // Load starts are only logged, because AdListener has no matching callback.
            Logger.log("NativeAdAgent", "onAdStartLoad", ad.name, ad.type);
        }

        @Override
        public void onAdLoaded(AdBase ad) {
            if (null != adListener) adListener.onAdLoaded(ad.name, ad.type);
        }

        @Override
        public void onAdNoFill(AdBase ad) {
            // No fill reaches the game as an error with the message "no fill".
            if (null != adListener) adListener.onAdError(ad.name, ad.type, "no fill");
        }

        @Override
        public void onAdError(AdBase ad, String message, Exception e) {
            if (null != adListener) adListener.onAdError(ad.name, ad.type, message);
        }

        @Override
        public void onAdShow(AdBase ad) {
            if (null != adListener) adListener.onAdShow(ad.name, ad.type);
        }

        @Override
        public void onAdClicked(AdBase ad) {
            if (null != adListener) adListener.onAdClicked(ad.name, ad.type);
        }

        @Override
        public void onAdClosed(AdBase ad) {
            if (null != adListener) adListener.onAdClosed(ad.name, ad.type);
        }
    };

    public static void init(Context context) {
        AdSize.init(context);
        // optInt gives 0 when ad_type is missing.
        AdConfig.adType = AppContext.config.optInt("ad_type");
        JSONArray entries = AppContext.config.optJSONArray("ads");
        for (int i = 0; null != entries && i < entries.length(); i++) {
            AdRecord record = new AdRecord(entries.optJSONObject(i));
            // Example: name inneractive and type banner give the key inneractive/banner, and a
            // later entry with that key reuses the same adapter.
            String key = record.name + "/" + record.type;
            NativeAdAdapter adapter = adapters.get(key);
            if (null == adapter) {
                adapter = create(key);
                // Networks and types unknown to create are skipped and never stored.
                if (null == adapter) continue;
                adapters.put(key, adapter);
            }
            // A busy or ready adapter keeps its current entry; a later entry with the same key
            // replaces it only while the adapter is idle.
            if (isIdle(adapter)) {
                adapter.ad = record;
                // The listener is set before loading so that the first events are forwarded.
                adapter.listener = listener;
                load(adapter);
            }
        }
    }

    private static NativeAdAdapter create(String key) {
        switch (key) {
            case "inneractive/banner":
                return new InneractiveBannerAd();
            case "inneractive/interstitial":
                return new InneractiveInterstitialAd();
            case "inmobi/banner":
                return new InMobiBannerAd();
            case "inmobi/interstitial":
                return new InMobiInterstitialAd();
            case "inmobi/video":
                return new InMobiVideoAd();
            default:
                // Keys must match exactly, case included; any other key gives null.
                return null;
        }
    }

    private static boolean isIdle(NativeAdAdapter adapter) {
        return !adapter.loading && !adapter.isReady();
    }

    private static void load(NativeAdAdapter adapter) {
        // loading is set before loadAd so that a refresh during the request sees the adapter as
        // busy.
        adapter.loading = true;
        adapter.loadAd();
    }

    /**
     * Loads again every adapter that is neither loading nor ready.
     */
    public static void refresh() {
        for (NativeAdAdapter adapter : adapters.values()) {
            if (isIdle(adapter)) load(adapter);
        }
    }

    public static void onResume(Activity activity) {
        refresh();
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        // Clearing forgets all adapters, so refresh has nothing to load until init builds them
        // again.
        adapters.clear();
    }

    public static void onExit(Context context) {
        adapters.clear();
    }

    private static boolean hasReady(Class<? extends NativeAdAdapter> type) {
        for (NativeAdAdapter adapter : adapters.values()) {
            // isInstance also matches subclasses, so any adapter under that base counts.
            if (type.isInstance(adapter) && adapter.isReady()) return true;
        }
        return false;
    }

    public static boolean hasInterstitialGift(String page) {
        // page is not consulted; any ready interstitial adapter makes this true.
        return hasReady(InterstitialAdBase.class);
    }

    /**
     * 1 when a video is ready, 2 when a promoted app's task is open, else 0.
     */
    public static int hasVideoOrTask(String page) {
        // A ready video wins with 1; otherwise AdConfigManager answers 2 for an open task, or 0.
        return hasReady(VideoAdBase.class) ? 1 : AdConfigManager.getInstance().hasVideoOrTask(page);
    }

    public static void setAdListener(AdListener l) {
        adListener = l;
    }
}
