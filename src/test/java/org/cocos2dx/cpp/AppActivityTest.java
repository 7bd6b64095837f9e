/*
 * Robolectric tests that AppActivity ties the game into SDKAgent: start-up and the application it
 * sets up, the init callback, the use-time clock, exit, and forwarding of ad and offer calls to
 * the game's AdManager. Assertions read side effects rather than return values: log lines gathered
 * by tag through ShadowLog, shared preferences, the shadow process and ShadowSystemClock. Work the
 * SDK posts to the main looper runs only when a test idles it, so several tests check state both
 * before and after idling.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Process;

import com.zalvonix.sdk.InitCallback;
import com.zalvonix.sdk.SDKAgent;
import com.zalvonix.sdk.plugin.ActivityHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Returns the message text of every line logged under the tag, oldest first; the list is empty
     * when there are none.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void startUpdatesTheModulesAndTheLifecycleReachesTheAgents() {
        // setup takes the activity through create, start and resume, which is expected to put a
        // PubApplication in ActivityHolder and log under the MultiDex tag.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(ActivityHolder.application instanceof PubApplication);
        assertFalse(logs("MultiDex").isEmpty());
        SDKAgent.onCreate(controller.get());
        // The SDK stays delayed until the init it posts to the main looper has run; the gift check
        // is only true after idling.
        assertTrue(SDKAgent.isDelay());
        shadowOf(getMainLooper()).idle();
        assertFalse(SDKAgent.isDelay());
        assertTrue(SDKAgent.hasInterstitialGift(SDKAgent.PAGE_MAIN));
        Context[] rewarded = new Context[1];
        // Keeps whatever context the reward listener is given; the assertion shows it is the
        // application, not the activity.
        SDKAgent.setTaskRewardsListener((context, feature, coins) -> rewarded[0] = context);
        SDKAgent.setTaskFinished("level_1", true);
        assertSame(ActivityHolder.application, rewarded[0]);

        // Use time counts only while the activity is resumed: the 5 s before the pause count and
        // the 5 s after it do not, so the total rises by exactly 5000 ms.
        long used = SDKAgent.getAppUseTime();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        controller.pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(used + 5000, SDKAgent.getAppUseTime());
        controller.stop().destroy();
        assertNull(ActivityHolder.activity);
    }

    @Test
    public void initCallbackEndsOnTheFirstUpdateOnly() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        int[] calls = new int[2];
        InitCallback callback = new InitCallback() {
            @Override
            public void onStart() {
                calls[0]++;
            }

            @Override
            public void onEnd() {
                calls[1]++;
            }
        };
        // onStart runs inside onCreate itself, while onEnd waits for the main looper to be idled.
        SDKAgent.onCreate(activity, callback);
        assertArrayEquals(new int[]{1, 0}, calls);
        shadowOf(getMainLooper()).idle();
        assertArrayEquals(new int[]{1, 1}, calls);
        // A second onCreate starts again, but the counts show onEnd runs for the first update
        // only, leaving it at 1.
        SDKAgent.onCreate(activity, callback);
        shadowOf(getMainLooper()).idle();
        assertArrayEquals(new int[]{2, 1}, calls);
    }

    @Test
    public void exitClosesTheSessionFinishesAndEndsTheProcess() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // Exit stops the use clock, so time passing afterwards leaves getAppUseTime unchanged; it
        // also finishes the activity and kills this process, which Robolectric only records.
        SDKAgent.exit(activity);
        long used = SDKAgent.getAppUseTime();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        assertEquals(used, SDKAgent.getAppUseTime());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void adCallsReachTheGamesAdManager() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        SDKAgent.showInterstitialGift(SDKAgent.PAGE_GIFT);
        SDKAgent.showVideo(SDKAgent.PAGE_MAIN);
        SDKAgent.showNative(activity, 0, 0, 0, 1, SDKAgent.PAGE_MAIN);
        SDKAgent.showExit(activity, null);
        SDKAgent.showMore();
        // Each SDK call maps to one AdManager call in this order, with showVideo logging an extra
        // showMyLog line first; showNative maps to showMobFullAd and showMore to gotoRate.
        assertEquals(Arrays.asList("showFullCB", "showMyLog ---------showVideo--------", "showVideo",
                "showMobFullAd", "showExit", "gotoRate"), logs("AdManager"));
    }

    @Test
    public void offerShowsTheVideoAndCreditsTheItem() {
        Robolectric.setupActivity(AppActivity.class);
        SDKAgent.showOffer();
        SDKAgent.showOffer();
        // Each offer plays one video and adds one to offerwall100 in the items preferences, so two
        // offers leave it at 2.
        assertEquals(Arrays.asList("showVideo", "showVideo"), logs("AdManager"));
        assertEquals(2, ActivityHolder.application.getSharedPreferences("items", Context.MODE_PRIVATE)
                .getInt("offerwall100", 0));
    }

    @Test
    public void debugSwitchesTheLogLines() {
        Robolectric.setupActivity(AppActivity.class);
        SDKAgent.setDebug(true);
        SDKAgent.getGeo();
        assertTrue(logs("SDKAgent").contains("getGeo"));
        SDKAgent.setDebug(false);
        // Drops the lines logged so far, so the empty check sees only the call made with debug
        // off.
        ShadowLog.clear();
        SDKAgent.getGeo();
        assertTrue(logs("SDKAgent").isEmpty());
    }
}
