/*
 * Receives coin rewards for each feature; setTaskRewardsListener gives it to TaskAgent only.
 */
package com.zalvonix.sdk;

import android.content.Context;

import com.zalvonix.sdk.task.TaskRewardListener;

public interface TaskRewardsSdkListener extends TaskRewardListener {
    @Override
    void onReward(Context context, String feature, int coins);
}
