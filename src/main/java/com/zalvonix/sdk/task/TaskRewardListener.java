/*
 * A callback that receives the context, the finished feature's name and its coin reward.
 */
package com.zalvonix.sdk.task;

import android.content.Context;

public interface TaskRewardListener {
    void onReward(Context context, String feature, int coins);
}
