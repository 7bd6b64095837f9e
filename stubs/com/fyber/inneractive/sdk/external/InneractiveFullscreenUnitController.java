/*
 * Stand-in for the Inneractive (Fyber) SDK (an ad service that is not part of this project): only
 * the members the game calls. It answers on the main looper, as a network would.
 */
package com.fyber.inneractive.sdk.external;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Showing plays the spot's ad through to the end and closes it at once.
 */
public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private InneractiveFullscreenVideoContentController content;
    private InneractiveFullscreenAdEventsListener eventsListener;

    public void addContentController(InneractiveFullscreenVideoContentController contentController) {
        content = contentController;
    }

    public void setEventsListener(InneractiveFullscreenAdEventsListener listener) {
        eventsListener = listener;
    }

    public void show(Activity activity) {
        if (null == spot || !spot.isReady()) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            eventsListener.onAdImpression(spot);
            if (null != content && null != content.listener) content.listener.onCompleted();
            eventsListener.onAdDismissed(spot);
        });
    }
}
