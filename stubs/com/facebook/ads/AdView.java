/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that is not part of this project):
 * only the members the game calls. It answers on the main looper, as a network would.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A filled banner holds one plain placeholder view; a click on it is reported.
 */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean destroyed;

    /**
     * The size argument is ignored, so both sizes load the same full-size placeholder, unlike
     * Audience Network, where the size sets the banner height.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError(AdError.NO_PLACEMENT));
                return;
            }
            View creative = new View(getContext());
            creative.setBackgroundColor(Color.rgb(0x3b, 0x59, 0x98));
            creative.setOnClickListener(v -> listener.onAdClicked(this));
            removeAllViews();
            addView(creative, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            listener.onAdLoaded(this);
        });
    }

    /**
     * A destroyed banner drops its creative and answers no pending load.
     */
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
