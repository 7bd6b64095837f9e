/*
 * Serves the promoted-app list from the config's "apps" entry as ad data, skipping apps already
 * installed on the device. All state is static: initData must run first to set the context and the
 * app list, which isInstalled, clickTask and the push rely on. An install task is a record in
 * ActivityHolder.dataStore under "self_task_" plus the package. clickTask writes the coins
 * offered, and exeActiveTaskReward, run on each resume, marks the record "paid" and hands the
 * coins to activeListener once the app is found installed. Online parameters and check flags are
 * read from the config's "params" object.
 */
package com.zalvonix.sdk.adboost;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.zalvonix.sdk.R;
import com.zalvonix.sdk.adboost.model.NativeAdData;
import com.zalvonix.sdk.plugin.ActivityHolder;
import com.zalvonix.sdk.plugin.AppContext;
import com.zalvonix.sdk.plugin.RewardListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The maker's own promotion: promoted apps, install tasks, push, coins and online parameters.
 */
public class SelfAgent {
    private static final String TASK_KEY = "self_task_";
    private static final String TASK_PAID = "paid";
    private static final String PUSH_CHANNEL = "promoted_apps";
    private static final int PUSH_ID = 1;

    /**
     * Receives task rewards; while it is null, exeActiveTaskReward pays nothing and leaves
     * recorded tasks for a later resume.
     */
    public static RewardListener activeListener;

    /**
     * Set by initData and cleared by onDestroy; isInstalled, clickTask and exeActiveTaskReward all
     * use it.
     */
    private static Context context;
    /**
     * Never null: initData swaps a missing "apps" array for an empty one, so the loops then see
     * zero apps.
     */
    private static JSONArray apps = new JSONArray();
    private static boolean pushEnable = true;
    /**
     * The exchange value that setCoinCurrency stores and getCoinCurrency returns; it starts at 1.
     */
    private static float coinCurrency = 1;
    private static String coinUnit;
    private static boolean offerNotShowCoins;

    public static void onCreate(Activity activity) {
        // Falls back to the application held in ActivityHolder when no activity is given.
        initData(null != activity ? activity : ActivityHolder.application);
    }

    public static void initData(Context c) {
        context = c;
        // optJSONArray gives null when "apps" is missing or is not an array.
        JSONArray list = AppContext.config.optJSONArray("apps");
        apps = null != list ? list : new JSONArray();
    }

    public static void onResume(Activity activity) {
        // Each return to the foreground checks whether an app from a clicked task has been
        // installed since.
        exeActiveTaskReward();
    }

    public static void onDestroy(Activity activity) {
        context = null;
    }

    private static boolean isInstalled(String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException for a package the device lacks, and that
            // is read as not installed.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Up to number promoted apps that are not installed, in the config's order, for that page.
     */
    public static List<NativeAdData> getSelfNativeAdData(String page, int number) {
        List<NativeAdData> list = new ArrayList<>();
        // Stops at the end of the list or once number apps are collected, so a number of 0 or less
        // gives an empty list. Example: three apps, the second installed, number 2 gives the first
        // and the third.
        for (int i = 0; i < apps.length() && list.size() < number; i++) {
            JSONObject app = apps.optJSONObject(i);
            String pkg = app.optString("pkg");
            if (isInstalled(pkg)) continue;
            NativeAdData data = new NativeAdData(app.optString("name"), pkg, app.optString("icon"), app.optString("desc"));
            // Each item records the page it is offered on.
            data.page = page;
            list.add(data);
        }
        return list;
    }

    public static NativeAdData getNativeAdData(String page) {
        List<NativeAdData> list = getSelfNativeAdData(page, 1);
        // Returns null, not an exception, when every promoted app is installed or the list is
        // empty.
        return list.isEmpty() ? null : list.get(0);
    }

    public static NativeAdData getNativeAdData() {
        return getNativeAdData(null);
    }

    /**
     * The first promoted app that is not installed and has no task yet.
     */
    private static NativeAdData taskApp(String page) {
        // Integer.MAX_VALUE lifts the count limit, so every uninstalled app is checked.
        for (NativeAdData app : getSelfNativeAdData(page, Integer.MAX_VALUE)) {
            // Any stored value, whether coins or "paid", means the app already had a task, so it
            // is never offered twice.
            if (null == ActivityHolder.dataStore.getString(TASK_KEY + app.pkg)) return app;
        }
        return null;
    }

    public static boolean hasTask(String page) {
        return null != taskApp(page);
    }

    /**
     * Opens the store page of the task's app and records the coins its install pays.
     */
    public static void clickTask(String page, int coins) {
        NativeAdData app = taskApp(page);
        if (null == app) return;
        // The record is written only after the store page opens; if startActivity throws, no task
        // is recorded and the app stays on offer.
        context.startActivity(storeIntent(app.pkg));
        // Coins are stored as text for exeActiveTaskReward to parse back. Example: clickTask(page,
        // 50) stores "50" under self_task_ plus the package.
        ActivityHolder.dataStore.putString(TASK_KEY + app.pkg, String.valueOf(coins));
    }

    private static Intent storeIntent(String pkg) {
        // FLAG_ACTIVITY_NEW_TASK is needed because context may be the application rather than an
        // activity, and the push starts this intent from outside any activity.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Pays, once, each recorded task whose app is now installed.
     */
    public static void exeActiveTaskReward() {
        if (null == activeListener) return;
        for (int i = 0; i < apps.length(); i++) {
            String pkg = apps.optJSONObject(i).optString("pkg");
            String coins = ActivityHolder.dataStore.getString(TASK_KEY + pkg);
            // Skips apps never clicked (null), apps already paid, and apps still not installed, so
            // a task becomes payable only after its install.
            if (null == coins || TASK_PAID.equals(coins) || !isInstalled(pkg)) continue;
            // The record is marked "paid" before the listener runs, so a second resume cannot pay
            // the same install again.
            ActivityHolder.dataStore.putString(TASK_KEY + pkg, TASK_PAID);
            // Integer.parseInt reverses clickTask's String.valueOf; a stored "50" pays 50.
            activeListener.onReward(context, Integer.parseInt(coins));
        }
    }

    /**
     * A notification for a promoted app that is not installed; a tap opens its store page.
     */
    public static void showPush(Context c) {
        // With push disabled, or with every promoted app installed, no notification is posted.
        NativeAdData app = pushEnable ? getNativeAdData() : null;
        if (null == app) return;
        NotificationManager manager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android O a notification needs a channel; creating one that already exists is
        // allowed, so this runs on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL,
                    c.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(c, PUSH_CHANNEL);
        } else {
            builder = new Notification.Builder(c);
        }
        // Android 12 and later require a mutability flag; FLAG_IMMUTABLE keeps the store intent as
        // it was built.
        PendingIntent tap = PendingIntent.getActivity(c, 0, storeIntent(app.pkg), PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel removes the notification once it is tapped, and the fixed PUSH_ID makes
        // each push replace the one shown before.
        manager.notify(PUSH_ID, builder.setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(app.name)
                .setContentText(app.desc)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    public static void setPushEnable(boolean enable) {
        pushEnable = enable;
    }

    public static void setCoinCurrency(float exchange) {
        coinCurrency = exchange;
    }

    public static float getCoinCurrency() {
        return coinCurrency;
    }

    public static void setCoinUnit(String unit) {
        coinUnit = unit;
    }

    public static void setOfferNotShowCoins() {
        offerNotShowCoins = true;
    }

    /**
     * The config's online parameter, "" when it has none.
     */
    public static String getOnlineParam(String name) {
        JSONObject params = AppContext.config.optJSONObject("params");
        // optString also gives "" for a missing name, so callers see "" whether params or the name
        // is absent.
        return null != params ? params.optString(name) : "";
    }

    public static boolean getCheckCtrl(String key) {
        String value = getOnlineParam(key);
        // Only the strings "1" and "true" count as on; "", "0", "TRUE" and any other value count
        // as off.
        return "1".equals(value) || "true".equals(value);
    }

    public static boolean getCheckCtrl() {
        return getCheckCtrl("check_ctrl");
    }

    public static boolean getCheckResult() {
        return getCheckCtrl("check_result");
    }
}
