/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that is not part of this project):
 * only the members the game calls. It answers on the main looper, as a network would.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * The stand-in's interstitial closes as soon as it is displayed.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError(AdError.NO_PLACEMENT));
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    /**
     * Returns nothing and does nothing while no ad is loaded, whereas Audience Network's show
     * returns a boolean telling whether the ad was shown.
     */
    public void show() {
        if (destroyed) throw new IllegalStateException("interstitial destroyed");
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
