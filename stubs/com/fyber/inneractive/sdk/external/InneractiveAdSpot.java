/*
 * Stand-in for the Inneractive (Fyber) SDK (an ad service that is not part of this project): only
 * the members the game calls. It answers on the main looper, as a network would.
 */
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

/**
 * A request succeeds once the SDK is initialized, and the spot then holds an ad for its spot id.
 */
public class InneractiveAdSpot {
    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }

    private InneractiveUnitController controller;
    private RequestListener requestListener;
    private String adContent;

    public void addUnitController(InneractiveUnitController unitController) {
        unitController.spot = this;
        controller = unitController;
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    public void requestAd(InneractiveAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!InneractiveAdManager.initialized) {
                adContent = null;
                requestListener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.SDK_NOT_INITIALIZED);
                return;
            }
            adContent = "Ad " + request.spotId;
            requestListener.onInneractiveSuccessfulAdRequest(this);
        });
    }

    public InneractiveUnitController getSelectedUnitController() {
        return controller;
    }

    public boolean isReady() {
        return null != adContent;
    }

    public Object getAdContent() {
        return adContent;
    }
}
