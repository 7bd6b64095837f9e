/*
 * Stand-in for the InMobi SDK (an ad service that is not part of this project). InMobi is switched
 * off in the game: the project only names these types.
 */
package com.inmobi.ads;

import android.content.Context;
import android.view.View;

public class InMobiBanner extends View {

    public InMobiBanner(Context context) {
        super(context);
    }
}
