/*
 * Receives activation coin rewards; setTaskActivedListener stores one instance in both TaskAgent
 * and SelfAgent.
 */
package com.zalvonix.sdk;

import android.content.Context;

import com.zalvonix.sdk.plugin.RewardListener;

public interface TaskActiveListener extends RewardListener {
    @Override
    void onReward(Context context, int coins);
}
