/*
 * A callback for paying coins that receives a context and the coin count.
 */
package com.zalvonix.sdk.plugin;

import android.content.Context;

public interface RewardListener {
    void onReward(Context context, int coins);
}
