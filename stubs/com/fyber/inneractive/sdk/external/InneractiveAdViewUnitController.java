/*
 * Stand-in for the Inneractive (Fyber) SDK (an ad service that is not part of this project): only
 * the members the game calls. It answers on the main looper, as a network would.
 */
package com.fyber.inneractive.sdk.external;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binding shows the spot's ad as one plain placeholder view and reports its impression; a click
 * on it is reported.
 */
public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private InneractiveAdViewEventsListener eventsListener;

    public void setEventsListener(InneractiveAdViewEventsListener listener) {
        eventsListener = listener;
    }

    public void bindView(ViewGroup parent) {
        TextView creative = new TextView(parent.getContext());
        creative.setText(String.valueOf(spot.getAdContent()));
        creative.setTextColor(Color.WHITE);
        creative.setBackgroundColor(Color.rgb(0xd3, 0x2f, 0x2f));
        creative.setOnClickListener(v -> eventsListener.onAdClicked(spot));
        parent.removeAllViews();
        parent.addView(creative, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        eventsListener.onAdImpression(spot);
    }
}
