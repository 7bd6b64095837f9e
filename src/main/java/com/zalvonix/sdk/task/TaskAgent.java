/*
 * Pays the current reward through rewardsListener the first time each named feature is marked
 * finished. Finished features are recorded in the data store, so the once-only rule holds across
 * launches. The context handed to the listener is the one from initData until onDestroy clears it,
 * and AppContext's after that.
 */
package com.zalvonix.sdk.task;

import android.app.Activity;
import android.content.Context;

import com.zalvonix.sdk.TaskActiveListener;
import com.zalvonix.sdk.plugin.ActivityHolder;
import com.zalvonix.sdk.plugin.AppContext;

/**
 * Rewards for the game's own tasks. The task list that would show them is switched off in
 * SDKAgent; its display settings are only kept.
 */
public class TaskAgent {
    /**
     * Prefix of the per-feature key, whose value "1" marks that feature as paid.
     */
    private static final String FINISHED_KEY = "task_finished_";

    public static TaskActiveListener taskActiveListener;
    public static TaskRewardListener rewardsListener;

    private static Context context;
    /**
     * The coins paid for each finished feature, which stay 0 until setRewards or setRewardsCount
     * sets them.
     */
    private static int rewardsCount;

    private static String rewardsIcon;
    private static String coinText;
    private static String rewardsText;
    private static String messageText;
    private static boolean remindDialog;
    private static float coinCurrency = 1;
    private static String coinUnit;
    private static boolean offerNotShowCoins;

    public static void initData(Context c) {
        context = c;
    }

    public static void onDestroy(Activity activity) {
        context = null;
    }

    /**
     * Only count, the coins a finished task pays, acts: the rest would describe the reward in the
     * task list.
     */
    public static void setRewards(String name, String desc, String pkg, int count, float money) {
        rewardsCount = count;
    }

    public static void setRewardsCount(int count) {
        rewardsCount = count;
    }

    /**
     * Finishing a feature pays its reward the first time only; unfinishing it lets it pay again.
     */
    public static void setTaskFinished(String feature, boolean finished) {
        String key = FINISHED_KEY + feature;
        if (!finished) {
            // Putting null removes the key, so the next finish pays again at whatever count is
            // current then.
            ActivityHolder.dataStore.putString(key, null);
            return;
        }
        // A stored marker means the feature was already paid, so repeated finishes return here
        // without calling the listener.
        if (null != ActivityHolder.dataStore.getString(key)) return;
        // Marked before the listener is called, so a listener that finishes the same feature again
        // gets no second payment.
        ActivityHolder.dataStore.putString(key, "1");
        if (null != rewardsListener) {
            // Example: with a count of 20, finishing level_5 twice pays 20 once, and after setting
            // 40, unfinishing and finishing again pays 40. Without a listener the feature is still
            // marked, so that finish never pays later.
            rewardsListener.onReward(null != context ? context : AppContext.context, feature, rewardsCount);
        }
    }

    public static void setRewardsIcon(String bigIcon) {
        rewardsIcon = bigIcon;
    }

    public static void isOpenRemindDialog(boolean open) {
        remindDialog = open;
    }

    public static void setTaskListHead(String coinTxt, String rewardsTxt, String msgTxt) {
        coinText = coinTxt;
        rewardsText = rewardsTxt;
        messageText = msgTxt;
    }

    public static void setCoinCurrency(float exchange) {
        coinCurrency = exchange;
    }

    public static void setCoinUnit(String unit) {
        coinUnit = unit;
    }

    public static void setOfferNotShowCoins() {
        offerNotShowCoins = true;
    }
}
