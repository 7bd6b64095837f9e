/*
 * Robolectric tests of NativeAdAgent, whose adapters sit in a map keyed "network/type". With
 * ngadsCtrl set to 1, the update is expected to load the Inneractive banner and interstitial,
 * shows spend them, and refresh reloads them. Only spot ids of the form prefix_digits are
 * requested, and a failed request clears the flags and reports the SDK's code. The InMobi adapters
 * and helpers stay inert. @Before empties the map and the init flag, so each test sees only its
 * own loads.
 */
package com.zalvonix.sdk.nads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvonix.sdk.RecordingAdListener;
import com.zalvonix.sdk.SDKAgent;
import com.zalvonix.sdk.ads.inmobi.InMobiAdUtils;
import com.zalvonix.sdk.nads.adapter.BannerAdBase;
import com.zalvonix.sdk.nads.adapter.InterstitialAdBase;
import com.zalvonix.sdk.nads.adapter.NativeAdAdapter;
import com.zalvonix.sdk.nads.adapter.VideoAdBase;
import com.zalvonix.sdk.nads.data.AdRecord;
import com.zalvonix.sdk.nads.inmobi.InMobiBannerAd;
import com.zalvonix.sdk.nads.inmobi.InMobiHelper;
import com.zalvonix.sdk.nads.inmobi.InMobiVideoAd;
import com.zalvonix.sdk.nads.inneractive.InneractiveSdkInit;
import com.zalvonix.sdk.plugin.ActivityHolder;
import com.zalvonix.sdk.plugin.AppContext;
import com.zalvonix.sdk.plugin.PluginConfig;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdAgentTest {
    private final RecordingAdListener game = new RecordingAdListener();

    @Before
    public void dropEarlierAdapters() {
        NativeAdAgent.adapters.clear();
        InneractiveSdkInit.initialized = false;
        SDKAgent.setAdListener(game);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The text of the placeholder ad bound into the banner's container, or null without one.
     */
    private static String boundAd(BannerAdBase banner) {
        ViewGroup container = (ViewGroup) banner.getView();
        // Expects the container's first child to be the TextView of the bound ad.
        return null == container ? null : ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void updateWithNgadsCtrl1LoadsTheInneractiveAds() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        SDKAgent.onCreate(activity);
        // what onCreate loaded itself is dropped: the update has to load it again
        dropEarlierAdapters();
        // Set after onCreate but before the posted update runs, so the update sees 1 when idle
        // runs it.
        PluginConfig.ngadsCtrl = 1;
        idle();
        // The update is expected to initialize the Inneractive SDK and load both ad types.
        assertTrue(InneractiveSdkInit.initialized);
        assertTrue(SDKAgent.hasInterstitialGift(SDKAgent.PAGE_GIFT));
        BannerAdBase banner = (BannerAdBase) NativeAdAgent.adapters.get("inneractive/banner");
        assertTrue(banner.isReady());
        assertEquals("Ad 150942", boundAd(banner));
        // Binding the ad spends it, so isReady turns false right after boundAd.
        assertFalse(banner.isReady());
        ((ViewGroup) banner.getView()).getChildAt(0).performClick();
        List<String> heard = game.of("inneractive");
        assertTrue(heard.containsAll(Arrays.asList("show inneractive banner", "loaded inneractive banner",
                "loaded inneractive interstitial")));
        // The click is expected to be the last event heard.
        assertEquals("clicked inneractive banner", heard.get(heard.size() - 1));
    }

    @Test
    public void interstitialShowSpendsItAndRefreshLoadsItAgain() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        InterstitialAdBase interstitial = (InterstitialAdBase) NativeAdAgent.adapters.get("inneractive/interstitial");
        // The interstitial loaded during setup, and showing it is expected to spend it until
        // refresh.
        interstitial.show(SDKAgent.PAGE_GIFT);
        idle();
        assertFalse(interstitial.isReady());
        NativeAdAgent.refresh();
        idle();
        assertTrue(interstitial.isReady());
        interstitial.show(SDKAgent.PAGE_GIFT);
        idle();
        // Pause and resume are expected to reload a spent interstitial as well.
        controller.pause().resume();
        idle();
        assertTrue(interstitial.isReady());
        // subList(2, 9) skips the first two events and covers exactly seven.
        assertEquals(Arrays.asList("loaded inneractive interstitial", "show inneractive interstitial",
                "closed inneractive interstitial", "loaded inneractive interstitial",
                "show inneractive interstitial", "closed inneractive interstitial",
                "loaded inneractive interstitial"), game.of("inneractive").subList(2, 9));
    }

    @Test
    public void onlyPrefixUnderscoreSpotIdsAreRequested() throws Exception {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        List<String> bound = new ArrayList<>();
        // Example: "x_123" yields the spot "123" and binds "Ad 123", while a bare "123" or an id
        // with two underscores binds nothing.
        for (String id : new String[]{"x_123", "123", "x_1_2"}) {
            // onExit runs first, so init builds fresh adapters from the changed ads list.
            NativeAdAgent.onExit(activity);
            AppContext.config.put("ads", new JSONArray().put(new JSONObject()
                    .put("name", "inneractive").put("type", "banner").put("id", id)));
            NativeAdAgent.init(activity);
            idle();
            bound.add(boundAd((BannerAdBase) NativeAdAgent.adapters.get("inneractive/banner")));
        }
        assertEquals(Arrays.asList("Ad 123", null, null), bound);
    }

    @Test
    public void failedRequestClearsTheFlagsAndReportsTheCode() throws Exception {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        dropEarlierAdapters();
        // An empty app id is expected to leave the SDK uninitialized, so each request fails.
        AppContext.config.put("inneractive_app_id", "");
        NativeAdAgent.init(activity);
        idle();
        NativeAdAdapter banner = NativeAdAgent.adapters.get("inneractive/banner");
        assertFalse(banner.ready);
        assertFalse(banner.loading);
        // subList(3, 5) skips the first three events.
        assertEquals(Arrays.asList("error inneractive banner SDK_NOT_INITIALIZED",
                "error inneractive interstitial SDK_NOT_INITIALIZED"), game.of("inneractive").subList(3, 5));
    }

    @Test
    public void inMobiStaysSwitchedOff() throws Exception {
        Robolectric.setupActivity(AppActivity.class);
        NativeAdAdapter banner = NativeAdAgent.adapters.get("inmobi/banner");
        NativeAdAdapter video = NativeAdAgent.adapters.get("inmobi/video");
        assertTrue(banner instanceof InMobiBannerAd && video instanceof InMobiVideoAd);
        assertFalse(banner.isReady() || video.isReady());

        AdRecord record = new AdRecord(new JSONObject().put("id", "ab_123"));
        assertEquals("123", InMobiHelper.getSpotId(record, 2));
        assertEquals("", InMobiHelper.getSpotId(record, 5));
        assertNull(InMobiHelper.getSpotId(record, 6));

        ActivityHolder.dataStore.putString("n", "42");
        // getLong is expected to parse whole numbers only, so "4.2" and a missing key both give 0.
        assertEquals(42, InMobiAdUtils.getLong("n"));
        ActivityHolder.dataStore.putString("n", "4.2");
        assertEquals(0, InMobiAdUtils.getLong("n"));
        assertEquals(0, InMobiAdUtils.getLong("missing"));
    }

    @Test
    public void videoOrTaskAndExitWithNgadsCtrl1() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        PluginConfig.ngadsCtrl = 1;
        // With ngadsCtrl set to 1, the same 2 and then 0 are expected as in FacebookAdsTest.
        assertEquals(2, SDKAgent.hasVideoOrTask(SDKAgent.PAGE_MAIN));
        for (int i = 0; i < 3; i++) SDKAgent.clickTask(SDKAgent.PAGE_MAIN, 10);
        assertEquals(0, SDKAgent.hasVideoOrTask(SDKAgent.PAGE_MAIN));
        // Overriding isReady makes an otherwise inert video adapter count as filled.
        VideoAdBase readyVideo = new InMobiVideoAd() {
            @Override
            public boolean isReady() {
                return true;
            }
        };
        NativeAdAgent.adapters.put("test/video", readyVideo);
        // With a ready video and no task left, 1 is expected.
        assertEquals(1, SDKAgent.hasVideoOrTask(SDKAgent.PAGE_MAIN));

        SDKAgent.exit(activity);
        // exit is expected to empty the adapter map.
        assertTrue(NativeAdAgent.adapters.isEmpty());
    }
}
