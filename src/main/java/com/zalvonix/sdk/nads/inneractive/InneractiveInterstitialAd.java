/*
 * Loads and shows a Fyber Inneractive full-screen ad. Each loadAd makes sure the SDK init has run
 * and parses the spot id from the adId. It then builds a new spot whose full-screen unit
 * controller carries a video content controller, wires in the shared events listener and a fresh
 * request listener, and requests the ad. The request listener sets ready, and show displays the
 * unit on ActivityHolder.activity.
 */
package com.zalvonix.sdk.nads.inneractive;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.zalvonix.sdk.util.Logger;
import com.zalvonix.sdk.nads.adapter.InterstitialAdBase;
import com.zalvonix.sdk.plugin.ActivityHolder;

public class InneractiveInterstitialAd extends InterstitialAdBase {

    InneractiveAdSpot spot;
    private InneractiveFullscreenUnitController fullscreenUnit;
    /**
     * One events listener is created with the instance and reused for every unit controller that
     * loadAd builds.
     */
    private InneractiveFullscreenAdEventsListener eventsListener =new InneractiveInterstitialEventsListener(this);

    @Override
    public void loadAd() {
        adId = ad.adId;
        if (!InneractiveSdkInit.initialized) {
            InneractiveSdkInit.init();
        }
        if (Logger.isEnabled())
            Logger.log("InnerActiveInterstitial", "loadAd", getName(), "interstitial", null,
                    "adId：" + adId);
        String spotId = "";
        // The same rule as the banner applies: "pfx_1234" yields "1234", any other number of
        // underscores leaves the id empty, and then nothing is requested and no callback is made.
        String[] split = adId.split("_");// <prefix>_<spotId>
        if (split.length == 2) {
            spotId = split[1];
        }
        if (!TextUtils.isEmpty(spotId)) {
            try {


                // A new spot and unit controller are made on every load, replacing the previous
                // ones, so show targets the unit from the latest load that reached this point.
                spot = InneractiveAdSpotManager.get().createSpot();
                fullscreenUnit = new InneractiveFullscreenUnitController();
                InneractiveFullscreenVideoContentController videoController = new InneractiveFullscreenVideoContentController();
                videoController.setEventsListener(createVideoListener());
                fullscreenUnit.addContentController(videoController);
                fullscreenUnit.setEventsListener(eventsListener);
                spot.addUnitController(fullscreenUnit);
                spot.setRequestListener(new InneractiveInterstitialRequestListener(this));
                spot.requestAd(new InneractiveAdRequest(spotId));
            } catch (Exception e) {
                Logger.error("loadAd error", e);
            }

        }
    }

    private VideoContentListener createVideoListener() {
        return new InneractiveVideoContentListener(this);

    }


    @Override
    public void show(String tag) {
        // show does nothing until loadAd has built a unit controller, and it does not check ready
        // before showing.
        if (fullscreenUnit != null)
            fullscreenUnit.show(ActivityHolder.activity);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "inneractive";
    }
}
