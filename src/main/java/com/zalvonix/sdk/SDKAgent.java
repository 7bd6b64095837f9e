/*
 * Static facade that a host activity calls to drive the ad, data, task and self-promotion modules
 * from one place. Lifecycle calls (onCreate, onResume, onPause, onDestroy, exit) go out to
 * AppContext, SelfAgent, AdAgent, NativeAdAgent, DataAgent and TaskAgent in a fixed order. Query
 * and setter calls are passed on to one or two modules, usually with optional logging.
 * PluginConfig.ngadsCtrl picks NativeAdAgent or AdAgent for several queries and for module
 * reloads. Several show calls go to AdManager instead, and many has-checks return fixed values.
 * AppContext.init receives a PluginCallback that reloads modules when invoked, and the static
 * initialized flag lets InitUpdateCallback handle its first invocation differently.
 */
package com.zalvonix.sdk;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.gamejoy.manager.AdManager;
import com.zalvonix.sdk.util.Logger;
import com.zalvonix.sdk.adboost.SelfAgent;
import com.zalvonix.sdk.adboost.model.NativeAdData;
import com.zalvonix.sdk.ads.AdAgent;
import com.zalvonix.sdk.ads.model.CustomAdData;
import com.zalvonix.sdk.ads.model.AdConfigManager;
import com.zalvonix.sdk.data.DataAgent;
import com.zalvonix.sdk.data.model.PurchaseInfo;
import com.zalvonix.sdk.data.analysis.PurchaseCallBack;
import com.zalvonix.sdk.nads.NativeAdAgent;
import com.zalvonix.sdk.plugin.ActivityHolder;
import com.zalvonix.sdk.plugin.AppContext;
import com.zalvonix.sdk.plugin.PluginCallback;
import com.zalvonix.sdk.plugin.PluginConfig;
import com.zalvonix.sdk.task.TaskAgent;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.cocos2dx.cpp.AppActivity;

public class SDKAgent {
    /**
     * TASK_ codes for callers; no method in this class reads them.
     */
    public static final int TASK_ALL = 0;
    public static final int TASK_INSTALL = 1;
    public static final int TASK_FOLLOW = 2;

    /**
     * Ad type names offered as public constants; this class never compares against them itself.
     */
    public static final String TYPE_DEFAULT = "default";
    public static final String TYPE_PUSH = "push";
    public static final String TYPE_AUTODOWN = "autodown";
    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_OFFER = "offer";
    public static final String TYPE_ICON = "icon";


    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_NATIVE = "native";
    public static final String TYPE_MORE = "more";
    public static final String TYPE_GIFT = "gift";
    public static final String TYPE_TASK = "task";

    public static final String TYPE_SELFNATIVE = "selfnative";

    /**
     * SHOW_ values are exposed for callers only; nothing here branches on them.
     */
    public static final int SHOW_NONE = 0;
    public static final int SHOW_BEFORE = 1;
    public static final int SHOW_AFTER = 2;

    /**
     * Page names callers pass as the page argument; the methods here forward or ignore that string
     * without checking it against these values.
     */
    public static final String PAGE_APPOUT = "appout";
    public static final String PAGE_HOME = "home";
    public static final String PAGE_MAIN = "main";
    public static final String PAGE_LOADING = "loading";
    public static final String PAGE_FAIL = "failed";
    public static final String PAGE_SWITCHIN = "switchin";
    public static final String PAGE_EXIT = "exit";
    public static final String PAGE_PAUSE = "pause";
    public static final String PAGE_SUCCESS = "success";
    public static final String PAGE_GIFT = "gift";

    /**
     * Shared by every InitUpdateCallback instance and only ever set to true, so only the first
     * callback invocation in the process can take the onEnd path.
     */
    static boolean initialized = false;


    /**
     * Registers UpdateDataCallback, which reloads TaskAgent, SelfAgent and one ad module on every
     * invocation, with no first-call case. A null activity is handled only for DataAgent.initData,
     * which then falls back to ActivityHolder.application; the later module calls receive the
     * activity exactly as passed, null included.
     */
    public static void onCreate(final Activity activity) {
        Logger.log("onCreate");
        AppContext.init(activity, new UpdateDataCallback());

        if (null != activity) {
            DataAgent.initData(activity.getApplication());
        } else {
            DataAgent.initData(ActivityHolder.application);
        }

        SelfAgent.onCreate(activity);
        AdAgent.init(activity);
        NativeAdAgent.init(activity);
        DataAgent.onCreate(activity);


    }

    /**
     * Same startup as the single-argument onCreate, but it reports progress. onStart runs before
     * any module is touched, and InitUpdateCallback calls onEnd on the first update instead of
     * reloading. A null callback is skipped here and also passed on as null.
     */
    public static void onCreate(final Activity activity, final InitCallback callback) {
        if (null != callback) callback.onStart();
        Logger.log("onCreate");
        AppContext.init(activity, new InitUpdateCallback(callback));

        if (null != activity) {
            DataAgent.initData(activity.getApplication());
        } else {
            DataAgent.initData(ActivityHolder.application);
        }

        SelfAgent.onCreate(activity);
        AdAgent.init(activity);
        NativeAdAgent.init(activity);
        DataAgent.onCreate(activity);
    }

    /**
     * Reloads the modules that depend on configuration. ngadsCtrl == 1 initializes NativeAdAgent,
     * and any other value (0, 2, -1) initializes AdAgent, so exactly one ad module is set up per
     * call. Every call reads ActivityHolder.application, so that must be set before this runs.
     */
    public static void initModulePlus() {
        TaskAgent.initData(ActivityHolder.application);
        SelfAgent.initData(ActivityHolder.application);
        if (PluginConfig.ngadsCtrl == 1) {
            NativeAdAgent.init(ActivityHolder.application);
        } else {
            AdAgent.init(ActivityHolder.application);
        }
    }


    /**
     * SelfAgent hears about resume here, but onPause does not notify it, so the two lists are not
     * symmetric.
     */
    public static void onResume(Activity activity) {
        Logger.log("onResume");
        AppContext.onResume(activity);
        SelfAgent.onResume(activity);
        AdAgent.onResume(activity);
        NativeAdAgent.onResume(activity);
        DataAgent.onResume(activity);

    }

    /**
     * SelfAgent and TaskAgent are not told about pause.
     */
    public static void onPause(Activity activity) {
        AppContext.onPause(activity);
        AdAgent.onPause(activity);
        NativeAdAgent.onPause(activity);
        DataAgent.onPause(activity);
    }

    /**
     * DataAgent gets no destroy notice here; its shutdown goes through exit instead.
     */
    public static void onDestroy(final Activity activity) {
        AppContext.onDestroy(activity);
        TaskAgent.onDestroy(activity);
        SelfAgent.onDestroy(activity);
        AdAgent.onDestroy(activity);
        NativeAdAgent.onDestroy(activity);

    }


    public static void reFacebookBanner(String placementId) {
    }



    /**
     * page is ignored; the request always goes to AdManager.showFullCB.
     */
    public static void showInterstitialGift(String page) {
        AdManager.showFullCB();

    }

    /**
     * The log block is guarded so the detail string is built only when logging is on. The answer
     * comes from NativeAdAgent when ngadsCtrl is 1 and from AdAgent otherwise.
     */
    public static boolean hasInterstitialGift(String page) {
        if (Logger.isLogEnabled()) {
            Logger.log("hasInterstitialGift");
            Logger.logDetail("hasInterstitialGift page=" + page);
        }
        return PluginConfig.ngadsCtrl == 1 ? NativeAdAgent.hasInterstitialGift(page) : AdAgent
                .hasInterstitialGift(page);
    }

    public static void showInterstitial(String page) {

    }

    public static void showInterstitial(String page, int time) {

    }

    public static void showInterstitial(boolean trueShow, int count, String page) {

    }

    public static void showInterstitial(boolean trueShow, int count, final String page, int style) {

    }

    public static boolean hasInterstitial(String page) {
        return true;
    }

    /**
     * page is ignored, and the video is always requested from AdManager rather than from the ad
     * modules.
     */
    public static void showVideo(String page) {
        AdManager.showMyLog("---------showVideo--------");
        AdManager.showVideo();
    }

    /**
     * Returns true for every page without asking any module.
     */
    public static boolean hasVideo(String page) {
        return true;
    }


    /**
     * All six arguments are ignored; every call opens AdManager.showMobFullAd.
     */
    public static void showNative(Activity activity, int type, int ctype, int area, int maxcount, String page) {
        AdManager.showMobFullAd();


    }

    public static void showNative(ViewGroup group, int ctype, String page) {

    }

    public static void hideNative(Activity activity) {

    }

    public static void hideInterstitial(Activity activity) {

    }


    public static boolean hasNative(int ctype, String page) {
        return true;
    }

    public static boolean hasNative(String page) {
        return true;
    }

    public static void showBanner(Activity activity, int ctype) {

    }

    public static void showBanner(Activity activity) {

    }

    /**
     * Returns false for every page, so callers that check first never reach the banner calls.
     */
    public static boolean hasBanner(String page) {

        return false;
    }

    public static void hideBanner(Activity activity) {

    }

    /**
     * activity and listener are not used here, and this method never invokes the listener; the
     * exit prompt comes from AdManager.showExit.
     */
    public static void showExit(Activity activity, ExitListener listener) {
        AdManager.showExit();
    }

    public static void hideIcon(Activity activity) {

    }

    public static void showIcon(Activity activity, int type,
                                int radius, int borderWidth,
                                int borderColor, IconClickListener listener) {
    }

    public static boolean hasIcon() {
        return false;
    }


    public static void iconClick() {

    }

    /**
     * buyItemOk runs as soon as AdManager.showVideo returns, with the fixed item id
     * "offerwall100", so the grant does not depend on how the video ends.
     */
    public static void showOffer() {
        AdManager.showVideo();
        AppActivity.buyItemOk("offerwall100");
    }

    public static void showOffer(int type) {

    }

    public static void showOffer(int type, String page) {

    }

    /**
     * Every hasOffer overload returns true whatever arguments it gets.
     */
    public static boolean hasOffer() {
        return true;
    }

    public static boolean hasOffer(int type) {
        return true;
    }

    public static boolean hasOffer(int type, boolean isShowNoConnectDialog) {
        return true;
    }

    public static boolean hasOffer(int ctype, boolean directly, String page) {
        return true;
    }

    /**
     * The more prompt is answered by AdManager.gotoRate.
     */
    public static void showMore() {
        AdManager.gotoRate();
    }

    public static boolean hasMore() {
        return true;
    }


    /**
     * Passes the context through to SelfAgent.
     */
    public static void showPush(Context context) {
        Logger.log("showPush");
        SelfAgent.showPush(context);
    }

    public static boolean hasFollowTask() {
        return false;
    }

    /**
     * Task availability per feature comes from SelfAgent alone, not TaskAgent.
     */
    public static boolean hasTask(String page) {
        if (Logger.isLogEnabled()) {
            Logger.log("hasTask");
            Logger.logDetail("hasTask feature==>" + page);
        }
        return SelfAgent.hasTask(page);
    }

    /**
     * page and coins go to SelfAgent unchanged; TaskAgent is not told.
     */
    public static void clickTask(String page, int coins) {
        if (Logger.isLogEnabled()) {
            Logger.log("clickTask");
            Logger.logDetail("clickTask feature==>" + page + ",coins==>" + coins);
        }
        SelfAgent.clickTask(page, coins);
    }

    /**
     * Lookup is delegated to SelfAgent by page; what comes back when nothing matches is up to
     * SelfAgent.
     */
    public static NativeAdData getNativeAdData(String page) {
        if (Logger.isLogEnabled()) {
            Logger.log("getNativeAdData");
            Logger.logDetail("getNativeAdData page==>" + page);
        }
        return SelfAgent.getNativeAdData(page);
    }


    public static NativeAdData getNativeAdData() {
        Logger.log("getNativeAdData");
        return SelfAgent.getNativeAdData();
    }

    /**
     * page and number go to SelfAgent unchanged; no bound is applied to number here.
     */
    public static List<NativeAdData> getSelfNativeAdData(String page, int number) {
        if (Logger.isLogEnabled()) {
            Logger.log("getSelfNativeAdData");
            Logger.logDetail("getSelfNativeAdData entry==>" + page + ",size==>" + number);
        }
        return SelfAgent.getSelfNativeAdData(page, number);
    }

    /**
     * SelfAgent and TaskAgent both get the flag so their coin displays stay the same.
     */
    public static void setOfferNotShowCoins() {
        Logger.log("setOfferNotShowCoins");
        SelfAgent.setOfferNotShowCoins();
        TaskAgent.setOfferNotShowCoins();
    }

    public static void setRewardsIcon(String bigIcon) {
        TaskAgent.setRewardsIcon(bigIcon);
    }

    public static void setRewards(String name, String desc, String pkg, int count, float money) {
        TaskAgent.setRewards(name, desc, pkg, count, money);
    }

    public static void setRewardsCount(int count) {
        TaskAgent.setRewardsCount(count);
    }

    public static void isOpenTaskRemindDialog(boolean isOpen) {
        TaskAgent.isOpenRemindDialog(isOpen);
    }

    public static void setTaskListHead(String cointxt, String rewardstxt, String msgtxt) {
        TaskAgent.setTaskListHead(cointxt, rewardstxt, msgtxt);
    }


    /**
     * Reads the rate back from SelfAgent only, though setCoinCurrency also writes it to TaskAgent.
     */
    public static float getCoinCurrency() {
        Logger.log("getCoinCurrency");
        return SelfAgent.getCoinCurrency();
    }

    /**
     * The same rate goes to SelfAgent and then TaskAgent; if only one is updated, getCoinCurrency
     * and the task screens can disagree.
     */
    public static void setCoinCurrency(float exchange) {
        if (Logger.isLogEnabled()) {
            Logger.log("setCoinCurrency");
            Logger.logDetail("setCoinCurrency exchange==>" + exchange);
        }
        SelfAgent.setCoinCurrency(exchange);
        TaskAgent.setCoinCurrency(exchange);
    }

    public static void setPushEnable(boolean enable) {
        if (Logger.isLogEnabled()) {
            Logger.log("setPushEnable");
            Logger.logDetail("setPushEnable enable==>" + enable);
        }
        SelfAgent.setPushEnable(enable);
    }

    /**
     * Like setCoinCurrency, the unit is written to both modules that show coins.
     */
    public static void setCoinUnit(String currencyUnit) {
        if (Logger.isLogEnabled()) {
            Logger.log("setCoinUnit");
            Logger.logDetail("setCoinUnit currencyUnit==>" + currencyUnit);
        }
        SelfAgent.setCoinUnit(currencyUnit);
        TaskAgent.setCoinUnit(currencyUnit);
    }


    /**
     * Requires ActivityHolder.getInstance() to return an instance; the answer is whatever that
     * holder reports.
     */
    public static boolean isDelay() {
        Logger.log("isDelay");
        return ActivityHolder.getInstance().isDelay();
    }


    /**
     * DataAgent and NativeAdAgent get onExit before exitApp, so they can finish while the
     * application still runs. AdAgent is not notified. ActivityHolder.application must be set.
     */
    public static void exit(Context context) {
        Logger.log("exit");
        DataAgent.onExit(context);
        NativeAdAgent.onExit(context);
        ActivityHolder.application.exitApp();


    }

    /**
     * With ngadsCtrl == 1 the int comes from NativeAdAgent; otherwise it comes from the
     * AdConfigManager singleton, not from AdAgent as the other switched queries do.
     */
    public static int hasVideoOrTask(String page) {

        if (Logger.isLogEnabled()) {
            Logger.log("hasVideoOrTask");
            Logger.logDetail("hasVideoOrTask page==>" + page
                    + " " + "Constant.ngads_ctrl：" + PluginConfig.ngadsCtrl);
        }
        return PluginConfig.ngadsCtrl == 1 ? NativeAdAgent.hasVideoOrTask(page)
                : AdConfigManager.getInstance().hasVideoOrTask(page);
    }

    public static void showOfferTask() {

    }

    public static void showOfferTask(int ctype) {

    }

    public static void showOfferTask(int ctype, String page) {

    }

    public static void showOfferTask(int ctype, String page, String type) {

    }

    /**
     * Only AdAgent gets the color; NativeAdAgent is not told.
     */
    public static void setNativeBackgroundColor(int color) {
        if (Logger.isLogEnabled()) {
            Logger.log("setNativeBackgroundColor");
            Logger.logDetail("setNativeBackgroundColor nativeBackgroundColor==>" + color);
        }

        AdAgent.setNativeBackgroundColor(color);
    }

    public static void setFacebookTestId(String id) {

    }

    public static void setAdmobTestId(String id) {

    }

    public static void setUnityZoneId(String id) {

    }

    public static void setUntiyInterstitialZoneId(String id) {

    }

    /**
     * The level goes to AdAgent only.
     */
    public static void setLevel(final int level) {
        if (Logger.isLogEnabled()) {
            Logger.log("setLevel");
            Logger.logDetail("setLevel level==>" + level);
        }
        AdAgent.setLevel(level);
    }

    public static void setHomeShowInterstitial(boolean showInterstitial) {

    }

    public static void setUmengAnalyticsType(int type) {

    }


    public static void setGameAnalytics(boolean isGameAnalytics) {

    }

    public static void setMobvistaRewardId(String mobvistaRewardId) {

    }

    /**
     * The direction goes to AdAgent only; NativeAdAgent is not told.
     */
    public static void setScreenDirection(int screenDirection) {
        if (Logger.isLogEnabled()) {
            Logger.log("setScreenDirection");
            Logger.logDetail("setScreenDirection gravity==>" + screenDirection);
        }
        AdAgent.setScreenDirection(screenDirection);
    }

    /**
     * The flag goes to AdAgent only.
     */
    public static void setNoActivity(boolean noActivity) {
        if (Logger.isLogEnabled()) {
            Logger.log("setNoActivity");
            Logger.logDetail("setNoActivity noActivity==>" + noActivity);
        }
        AdAgent.setNoActivity(noActivity);
    }

    /**
     * The same listener goes to both ad modules, so events reach it whichever module ngadsCtrl
     * selects.
     */
    public static void setAdListener(AdListener adListener) {
        Logger.log("setAdListener");
        NativeAdAgent.setAdListener(adListener);
        AdAgent.setAdListener(adListener);

    }

    public static boolean getCheckCtrl() {
        Logger.log("getCheckCtrl");
        return SelfAgent.getCheckCtrl();
    }

    /**
     * The key is passed to SelfAgent unchanged.
     */
    public static boolean getCheckCtrl(String ctrl) {
        if (Logger.isLogEnabled()) {
            Logger.log("getCheckCtrl");
            Logger.logDetail("getCheckCtrl key==>" + ctrl);
        }
        return SelfAgent.getCheckCtrl(ctrl);
    }

    public static boolean getCheckResult() {
        Logger.log("getCheckResult");
        return SelfAgent.getCheckResult();
    }

    public static void updateGeo() {
        Logger.log("updateGeo");
        AppContext.updateGeo();
    }

    /**
     * Values are read from SelfAgent, while geo and area code come from AppContext.
     */
    public static String getOnlineParam(String name) {
        if (Logger.isLogEnabled()) {
            Logger.log("getOnlineParam");
            Logger.logDetail("getOnlineParam key==>" + name);
        }
        return SelfAgent.getOnlineParam(name);
    }

    public static String getGeo() {
        Logger.log("getGeo");
        return AppContext.getGeo();
    }

    public static String getAreaCode() {
        Logger.log("getAreaCode");
        return AppContext.getAreaCode();
    }

    /**
     * Sets AppContext's debug state; this block logs only if logging is already enabled.
     */
    public static void setDebug(boolean isDebug) {
        if (Logger.isLogEnabled()) {
            Logger.log("setDebug");
            Logger.logDetail("setDebug isDebug==>" + isDebug);

        }
        AppContext.setDebug(isDebug);
    }


    public static void exeActiveTaskReward() {
        Logger.log("exeActiveTaskReward");
        SelfAgent.exeActiveTaskReward();
    }

    /**
     * One listener object is stored in the static fields of both TaskAgent and SelfAgent,
     * replacing whatever each held; a null argument stores null in both.
     */
    public static void setTaskActivedListener(TaskActiveListener activeListener) {
        Logger.log("setTaskActivedListener");
        TaskAgent.taskActiveListener = activeListener;
        SelfAgent.activeListener = activeListener;
    }

    /**
     * Only TaskAgent receives this listener; SelfAgent keeps whatever it had.
     */
    public static void setTaskRewardsListener(TaskRewardsSdkListener taskRewardsListener) {
        Logger.log("setTaskRewardsListener");
        TaskAgent.rewardsListener = taskRewardsListener;
    }

    public static void setTransparentNavBar(boolean isSetTransparentNavigationBar) {


    }

    public static void setFullScreenCtrl(boolean isFullScreenCtrl) {
        AdAgent.setFullScreenCtrl(isFullScreenCtrl);
    }

    public static void isChildFacebook(Boolean child) {
        AdAgent.setChildFacebook(child);
    }

    public static void resetAd() {


    }

    public static List<CustomAdData> getCustomAdData(int num) {
        if (Logger.isLogEnabled()) {
            Logger.log("getCustomAdData");
            Logger.logDetail("getCustomAdData count==>" + num);
        }
        return AdAgent.getCustomAdData(num);
    }

    public static List<CustomAdData> getCustomAdData(String appName, int num) {
        if (Logger.isLogEnabled()) {
            Logger.log("getCustomAdData");
            Logger.logDetail("getCustomAdData name==>" + appName
                    + ",count==>" + num);
        }
        return AdAgent.getCustomAdData(appName, num);
    }

    public static void setVersionCheckEnable(boolean versionEnable) {
        if (Logger.isLogEnabled()) {
            Logger.log("setVersionCheckEnable");
            Logger.logDetail("setVersionCheckEnable versionEnable==>" + versionEnable);
        }
        AdAgent.setVersionCheckEnable(versionEnable);
    }

    /**
     * Delegates with a null callback, so the caller gets no result notice.
     */
    public static void verifyPurchase(String orderId, String productId, String token,
                                      String developerPayload, double amount, String currencyCode) {
        verifyPurchase(orderId, productId, token, developerPayload, amount, currencyCode, null);
    }

    /**
     * The six values are wrapped in a PurchaseInfo in parameter order and handed to DataAgent
     * together with the callback, which may be null. The log line prints the token and payload
     * only when logging is on.
     */
    public static void verifyPurchase(String orderId, String productId, String token,
                                      String developerPayload, double amount,
                                      String currencyCode, PurchaseCallBack callBack) {
        if (Logger.isLogEnabled()) {
            Logger.log("verifyPurchase");
            Logger.logDetail("orderId =" + orderId + "itemSku = "
                    + productId + ", itemToken = " + token + ", developerPayload = "
                    + developerPayload + ", price = " + amount + ", priceCurrencyCode = " + currencyCode);
        }
        DataAgent.verifyPurchase(new PurchaseInfo(orderId, productId, token, developerPayload, amount, currencyCode), callBack);
    }

    /**
     * feature and finished go to TaskAgent unchanged.
     */
    public static void setTaskFinished(String feature, boolean finished) {
        TaskAgent.setTaskFinished(feature, finished);
    }

    public static void trackEvent(@NonNull String eventId, @Nullable ConcurrentHashMap<String, String> map) {

    }

    public static void statisticalWindowEvent(String windowId) {

    }

    public static void showPolicy() {
        AppContext.showPolicy();
    }

    /**
     * GDPR listener, policy display and policy result are all kept in AppContext.
     */
    public static void setGDPRListener(GDPRListener gdprListener) {
        AppContext.setGDPRListener(gdprListener);
    }

    /**
     * Returns AppContext's int unchanged; this class gives no meaning to its values.
     */
    public static int isEu() {
        return AppContext.isEu();
    }

    public static void autoShowPolicy(boolean autoShowPolicy) {
        AppContext.autoShowPolicy(autoShowPolicy);
    }

    public static void setPolicyResult(boolean result) {
        AppContext.setPolicyResult(result);
    }

    /**
     * Both time values come from DataAgent as longs, with no conversion here.
     */
    public static long getAppInstallTime() {
        return DataAgent.getAppInstallTime();
    }

    public static long getAppUseTime() {
        return DataAgent.getAppUseTime();
    }

    /**
     * Callback registered by the single-argument onCreate. Every invocation, including the first,
     * repeats initModulePlus's reload and leaves initialized unchanged.
     */
    private static final class UpdateDataCallback implements PluginCallback {
        @Override
        public void onCall() {
            if (Logger.isLogEnabled()) {
                Logger.logDetail("call update data");
            }

            TaskAgent.initData(ActivityHolder.application);
            SelfAgent.initData(ActivityHolder.application);

            if (PluginConfig.ngadsCtrl == 1) {
                NativeAdAgent.init(ActivityHolder.application);
            } else {
                AdAgent.init(ActivityHolder.application);
            }
        }
    }

    /**
     * Callback for the two-argument onCreate. The first invocation in the process ends the
     * caller's init, and every later one reloads the modules.
     */
    private static final class InitUpdateCallback implements PluginCallback {
        /**
         * May be null; onCall then reloads on every invocation.
         */
        final InitCallback callback;

        InitUpdateCallback(InitCallback initCallback) {
            this.callback = initCallback;
        }

        /**
         * Trace with a non-null callback: first call, initialized is false, so onEnd runs and
         * nothing reloads; second call reloads. With a null callback even the first call reloads.
         * Because initialized is static, a second onCreate(activity, callback) in the same process
         * never receives onEnd.
         */
        @Override
        public void onCall() {
            if (Logger.isLogEnabled()) {
                Logger.logDetail("call update data");
            }

            // The first update ends the init callback; later updates reload the modules.
            if (!SDKAgent.initialized && null != this.callback) {
                this.callback.onEnd();
            } else {
                // Reached on any later update and also on a first update with no callback.
                SDKAgent.initModulePlus();
            }

            // Set after either branch, so from the second invocation on this callback always
            // reloads.
            SDKAgent.initialized = true;
        }
    }

    private static final class NativeAdRefreshTask implements Runnable {
        NativeAdRefreshTask() {
        }

        @Override
        public void run() {
            NativeAdAgent.refresh();
        }
    }
}
