/*
 * Robolectric tests of the Facebook banner and interstitial adapters as SDKAgent drives them. They
 * cover loading at start, banner sizing, show and reload, release on destroy, and a failed load,
 * all checked through RecordingAdListener. The adapters are obtained once through getInstance, and
 * @Before clears their loaded flags and re-registers the listener before each test.
 */
package com.zalvonix.sdk.ads.facebook;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.zalvonix.sdk.RecordingAdListener;
import com.zalvonix.sdk.SDKAgent;
import com.zalvonix.sdk.ads.model.AdData;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdsTest {
    private final RecordingAdListener game = new RecordingAdListener();
    private final FacebookBannerAd banner = FacebookBannerAd.getInstance();
    private final FacebookInterstitialAd interstitial = FacebookInterstitialAd.getInstance();

    @Before
    public void forgetEarlierFills() {
        banner.loaded = false;
        interstitial.interstitialLoaded = false;
        SDKAgent.setAdListener(game);
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-xhdpi")
    public void startLoadsTheConfiguredBannerAndInterstitial() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        // Clears the fills from the activity's own start, so the explicit onCreate below is what
        // loads them again.
        forgetEarlierFills();
        SDKAgent.onCreate(activity);
        // Loads finish on the main looper, so nothing is ready until the looper runs.
        assertFalse(SDKAgent.hasInterstitialGift(SDKAgent.PAGE_GIFT));
        shadowOf(getMainLooper()).idle();
        assertTrue(SDKAgent.hasInterstitialGift(SDKAgent.PAGE_GIFT));
        assertTrue(banner.isReady());
        // banner_mode 1 on a screen 800 dp wide: the 728 unit, full width and 90 dp high
        ViewGroup view = (ViewGroup) banner.getView();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        // 90 dp times the xhdpi density of 2 gives 180 px.
        assertEquals(180, view.getLayoutParams().height);
        view.getChildAt(0).performClick();
        // Two load pairs are expected, one from the activity's start and one from the explicit
        // onCreate, and then the click.
        assertEquals(Arrays.asList("loaded facebook banner", "loaded facebook interstitial",
                "loaded facebook banner", "loaded facebook interstitial", "clicked facebook banner"),
                game.of("facebook"));
    }

    @Test
    public void interstitialShowsOnceAndBothAreReleasedOnDestroy() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Showing spends the interstitial, so after the looper runs it is not ready and its ad
        // records the gift page.
        interstitial.show(SDKAgent.PAGE_GIFT);
        shadowOf(getMainLooper()).idle();
        assertFalse(interstitial.isReady());
        assertEquals(SDKAgent.PAGE_GIFT, interstitial.adData.page);

        // Pause and resume are expected to start a new interstitial load.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertTrue(interstitial.isReady());
        // a new load replaces the filled ad, which is not ready until the new one loads
        interstitial.load(null);
        assertFalse(interstitial.isReady());
        shadowOf(getMainLooper()).idle();
        assertTrue(interstitial.isReady());
        controller.pause().stop().destroy();
        // Destroying the activity releases both adapters, so neither is ready and the banner has
        // no view.
        assertFalse(interstitial.isReady() || banner.isReady());
        assertNull(banner.getView());
        // A show after release is expected to add no event, because the list below ends with the
        // loads.
        interstitial.show(SDKAgent.PAGE_EXIT);
        List<String> heard = game.of("facebook");
        assertEquals(Arrays.asList("show facebook interstitial", "closed facebook interstitial",
                "loaded facebook interstitial", "loaded facebook interstitial"), heard.subList(2, heard.size()));
    }

    @Test
    public void loadErrorResetsTheAdapter() throws Exception {
        Robolectric.setupActivity(AppActivity.class);
        // An empty id is expected to make the load fail.
        banner.load(new AdData(new JSONObject("{\"name\":\"facebook\",\"type\":\"banner\",\"id\":\"\"}")));
        // loading is true right after load and is cleared by the error, which arrives on the
        // looper.
        assertTrue(banner.loading);
        shadowOf(getMainLooper()).idle();
        assertFalse(banner.loading);
        assertFalse(banner.isReady());
        // Index 2 skips the first two events, and 1002 is the error code the listener is expected
        // to receive.
        assertEquals("error facebook banner 1002", game.of("facebook").get(2));
    }

    @Test
    public void videoOrTaskFollowsThePromotedAppsTasks() {
        Robolectric.setupActivity(AppActivity.class);
        // The test expects 2 while tasks remain and 0 after three clicks, and NativeAdAgentTest
        // expects 1 once a ready video is added.
        assertEquals(2, SDKAgent.hasVideoOrTask(SDKAgent.PAGE_MAIN));
        for (int i = 0; i < 3; i++) SDKAgent.clickTask(SDKAgent.PAGE_MAIN, 10);
        assertEquals(0, SDKAgent.hasVideoOrTask(SDKAgent.PAGE_MAIN));
    }
}
