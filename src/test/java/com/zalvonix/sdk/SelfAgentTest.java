/*
 * Robolectric tests of SDKAgent's promotion of other apps. They cover which configured apps it
 * offers, the install task that pays after the app is installed, the reward paid once for a
 * finished task, push notifications, and online parameters. Each test starts AppActivity so the
 * SDK is set up from the config asset. The tests mark packages as installed through the shadow
 * package manager.
 */
package com.zalvonix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.zalvonix.sdk.adboost.model.NativeAdData;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelfAgentTest {
    private static final String JEWELS = "com.zalvonix.candy.jewels";

    /**
     * Makes the package manager report pkg as installed, which the tests use to make a promoted
     * app count as installed.
     */
    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static List<String> names(List<? extends NativeAdData> apps) {
        List<String> names = new ArrayList<>();
        for (NativeAdData app : apps) names.add(app.name);
        return names;
    }

    @Test
    public void promotedAppsAreTheConfiguredOnesNotInstalled() {
        Robolectric.setupActivity(AppActivity.class);
        // The expected lists below hold only Candy Jewels and Cookie Land, so this installed app
        // is expected to be left out everywhere.
        install("com.zalvonix.fruit.pop");
        NativeAdData first = SDKAgent.getNativeAdData(SDKAgent.PAGE_HOME);
        assertEquals(Arrays.asList("Candy Jewels", JEWELS, SDKAgent.PAGE_HOME), Arrays.asList(first.name, first.pkg, first.page));
        // Without a page argument, the returned ad's page stays null.
        assertNull(SDKAgent.getNativeAdData().page);
        assertEquals(Arrays.asList("Candy Jewels", "Cookie Land"), names(SDKAgent.getSelfNativeAdData(SDKAgent.PAGE_MAIN, 5)));
        // The count caps the list, so 1 keeps only the first app.
        assertEquals(Arrays.asList("Candy Jewels"), names(SDKAgent.getSelfNativeAdData(SDKAgent.PAGE_MAIN, 1)));
        assertEquals(Arrays.asList("Candy Jewels", "Cookie Land"), names(SDKAgent.getCustomAdData(5)));
        // Naming an app excludes it, so with Candy Jewels excluded only Cookie Land remains.
        assertEquals(Arrays.asList("Cookie Land"), names(SDKAgent.getCustomAdData("Candy Jewels", 5)));
        // Excluding an app that is already left out changes nothing beyond the cap of 1.
        assertEquals(Arrays.asList("Candy Jewels"), names(SDKAgent.getCustomAdData("Fruit Pop", 1)));
    }

    @Test
    public void installTaskPaysOnceWhenTheAppIsInstalled() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        List<Integer> paid = new ArrayList<>();
        SDKAgent.setTaskActivedListener((context, coins) -> paid.add(coins));
        // Before the install, the first promoted app offers a task on the main page.
        assertTrue(SDKAgent.hasTask(SDKAgent.PAGE_MAIN));
        SDKAgent.clickTask(SDKAgent.PAGE_MAIN, 30);
        Application app = RuntimeEnvironment.getApplication();
        // Clicking the task opens the market page of the first promoted app.
        assertEquals("market://details?id=" + JEWELS, shadowOf(app).getNextStartedActivity().getDataString());
        SDKAgent.exeActiveTaskReward();
        // Nothing is paid while the app is still not installed.
        assertTrue(paid.isEmpty());

        install(JEWELS);
        // The reward is expected only after this pause and resume that follow the install.
        controller.pause().resume();
        SDKAgent.exeActiveTaskReward();
        // The 30 coins given at the click are paid, and only once.
        assertEquals(Arrays.asList(30), paid);
        SDKAgent.clickTask(SDKAgent.PAGE_MAIN, 10);
        SDKAgent.clickTask(SDKAgent.PAGE_MAIN, 10);
        // Two more clicks are expected to use up the main page's tasks.
        assertFalse(SDKAgent.hasTask(SDKAgent.PAGE_MAIN));
    }

    @Test
    public void finishedTaskPaysTheRewardOnce() {
        Robolectric.setupActivity(AppActivity.class);
        List<String> paid = new ArrayList<>();
        SDKAgent.setTaskRewardsListener((context, feature, coins) -> paid.add(feature + " " + coins));
        SDKAgent.setRewards("Gems", "Finish level 5", "com.zalvonix.gems", 20, 0.99f);
        SDKAgent.setTaskFinished("level_5", true);
        // A second finish while the feature is still marked pays nothing.
        SDKAgent.setTaskFinished("level_5", true);
        SDKAgent.setRewardsCount(40);
        SDKAgent.setTaskFinished("level_5", false);
        // After unfinishing, finishing again pays the count current at that moment, which is 40.
        SDKAgent.setTaskFinished("level_5", true);
        assertEquals(Arrays.asList("level_5 20", "level_5 40"), paid);
    }

    @Test
    public void pushNotifiesAPromotedAppUnlessDisabled() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // One push is expected, titled with the first promoted app's name.
        SDKAgent.showPush(activity);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Candy Jewels", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // Cleared so that the check below sees only what the disabled push would post.
        manager.cancelAll();
        SDKAgent.setPushEnable(false);
        SDKAgent.showPush(activity);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void coinsAndOnlineParameters() {
        Robolectric.setupActivity(AppActivity.class);
        SDKAgent.setCoinCurrency(2.5f);
        assertEquals(2.5f, SDKAgent.getCoinCurrency(), 0);
        // daily_bonus is expected to read "50" from the config, and an unknown key gives "" rather
        // than null.
        assertEquals("50", SDKAgent.getOnlineParam("daily_bonus"));
        assertEquals("", SDKAgent.getOnlineParam("missing"));
        assertTrue(SDKAgent.getCheckCtrl());
        assertFalse(SDKAgent.getCheckResult());
        // getCheckCtrl with a name is expected to be false both for daily_bonus and for an unknown
        // key.
        assertFalse(SDKAgent.getCheckCtrl("daily_bonus"));
        assertFalse(SDKAgent.getCheckCtrl("missing"));
    }
}
