/*
 * Loads a Fyber Inneractive banner and hands its container view to the SDK. loadAd makes sure the
 * shared SDK init has run, takes the spot id from the adId, builds the container and ad spot once,
 * and then issues a request. InneractiveBannerRequestListener later binds the ad into
 * bannerContainer and sets ready, and InneractiveBannerEventsListener reports impressions and
 * clicks. The spot, the container and the ready and loading flags are package-visible state shared
 * with those listeners.
 */
package com.zalvonix.sdk.nads.inneractive;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.zalvonix.sdk.util.Logger;
import com.zalvonix.sdk.ads.common.AdSize;
import com.zalvonix.sdk.nads.adapter.BannerAdBase;
import com.zalvonix.sdk.nads.config.AdConfig;
import com.zalvonix.sdk.plugin.ActivityHolder;

public class InneractiveBannerAd extends BannerAdBase {
    InneractiveAdSpot spot;
    LinearLayout bannerContainer;

    @Override
    public void loadAd() {
        adId = ad.adId;
        if (!InneractiveSdkInit.initialized) {
            InneractiveSdkInit.init();
        }
        // Only an id with exactly one underscore yields a spot id: "pfx_1234" gives "1234", while
        // "pfx_12_34" or "1234" leave it empty, and then the load is only logged.
        String[] split = adId.split("_");// <prefix>_<spotId>
        String spotId = "";
        if (split.length == 2) {
            spotId = split[1];
        }
        if (TextUtils.isEmpty(spotId)) {
            if (Logger.isEnabled())
                Logger.log("InnerActiveBanner", "loadAd", ad.name, "banner",
                        ad.page, "inneractive spotid is null");
        } else {
            InneractiveAdRequest request = new InneractiveAdRequest(spotId);
            if (Logger.isEnabled())
                Logger.log("InnerActiveBanner", "loadAd", ad.name, "banner",
                        ad.page, "inneractive Banner init spotId: " + spotId);

            // The container and spot are built on the first load that has a spot id and are reused
            // afterwards, so later requests go to the same spot and bind into the same container.
            if (spot == null) {
                bannerContainer = new LinearLayout(ActivityHolder.activity);
                bannerContainer.setGravity(Gravity.CENTER);
                bannerContainer.setBackgroundResource(android.R.color.transparent);

                // When adType is 0 the container is 320x50 dp; otherwise it takes the full parent
                // width with 90 dp height for the 728 unit and 50 dp for anything else. At density
                // 2.0, adType 0 gives 640x100 px.
                if (AdConfig.adType == 0) {
                    bannerContainer.setLayoutParams(new ViewGroup.LayoutParams((int) (320 * AdSize.density),
                            (int) (50 * AdSize.density)));
                } else {
                    if (AdSize.adSize == AdSize.Unit.ADSIZE_UNIT_728) {
                        bannerContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (90 * AdSize.density)));
                    } else {
                        bannerContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * AdSize.density)));
                    }

                }
                spot = InneractiveAdSpotManager.get().createSpot();// Create a new spot
                spot.addUnitController(new InneractiveAdViewUnitController());
                // The request listener is attached before any request is made, so results come
                // back to this instance through InneractiveBannerRequestListener.
                spot.setRequestListener(createRequestListener());
            }

            if (Logger.isEnabled())
                Logger.log("InnerActiveBanner", "loadAd", ad.name, "banner",
                        ad.page, "inneractive Banner loadAd start");
            try {
                if (spot != null && request != null) {
                    // onAdStartLoad is reported only after requestAd returns without throwing. On
                    // an exception, loading is cleared and the error is logged, with no callback
                    // to the listener.
                    spot.requestAd(request); // Start an ad request
                    listener.onAdStartLoad(ad);

                } else {
                    loading = false;
                    if (Logger.isEnabled())
                        Logger.log("InnerActiveBanner", "loadAd", ad.name, "banner",
                                ad.page, "inneractive Banner loadAd error params empty");
                }
            } catch (Exception e) {
                loading = false;

                Logger.error("loadAd error", e);

            }
        }
    }

    private InneractiveAdSpot.RequestListener createRequestListener() {
        return new InneractiveBannerRequestListener(this);
    }

    /**
     * This is package-visible so the request listener can attach a fresh events listener to the
     * selected unit controller on each successful load for the current spot.
     */
    final InneractiveAdViewEventsListener createEventsListener() {
        return new InneractiveBannerEventsListener(this);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public View getView() {
        // The container is returned whether or not an ad is ready, and it is null until a load
        // with a spot id has run; the call still clears ready, so isReady reports false until the
        // next successful load.
        ready = false;
        return bannerContainer;
    }

    @Override
    public String getName() {
        return "inneractive";
    }
}
