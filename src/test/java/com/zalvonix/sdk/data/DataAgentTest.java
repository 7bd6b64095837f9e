/*
 * Robolectric tests of SDKAgent's app timing and purchase verification. The timing test advances
 * the shadow clock to check that use time grows only while the activity is resumed and that
 * install time survives a restart. The purchase tests run a local PurchaseVerifyServer on the port
 * of the config's verify_url and poll for the callback.
 */
package com.zalvonix.sdk.data;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zalvonix.billing.PurchaseVerifyServer;
import com.zalvonix.sdk.SDKAgent;
import com.zalvonix.sdk.plugin.AppContext;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.URL;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DataAgentTest {

    @Test
    public void installTimeStaysAndUseTimeCountsResumedTime() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        long installed = SDKAgent.getAppInstallTime();
        assertTrue(installed > 0);
        long used = SDKAgent.getAppUseTime();
        // 4 s while resumed adds 4000 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        assertEquals(used + 4000, SDKAgent.getAppUseTime());
        controller.pause();
        // Paused time is not counted: of the 65 s advanced, only 4 + 1 = 5 s were resumed, giving
        // used + 5000.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        controller.resume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        controller.pause().stop().destroy();
        assertEquals(used + 5000, SDKAgent.getAppUseTime());

        Robolectric.setupActivity(AppActivity.class);
        // A new activity keeps the first install time.
        assertEquals(installed, SDKAgent.getAppInstallTime());
    }

    /**
     * Verifies a purchase and waits for the answer on the main looper.
     */
    private static Boolean verify(String orderId) throws InterruptedException {
        Boolean[] verified = new Boolean[1];
        SDKAgent.verifyPurchase(orderId, "gems_100", "token-1", "payload-1", 0.99, "USD", result -> verified[0] = result);
        // Polls up to 200 times at 25 ms, about 5 s in all, idling the looper each time because
        // the answer is posted there, and returns null if no answer arrives.
        for (int i = 0; i < 200 && null == verified[0]; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        return verified[0];
    }

    @Test
    public void purchaseReachesTheServerAndItsAnswerTheCallback() throws Exception {
        Robolectric.setupActivity(AppActivity.class);
        PurchaseVerifyServer server = new PurchaseVerifyServer(new URL(AppContext.config.getString("verify_url")).getPort());
        try {
            // The server's default answer is expected to be unverified.
            assertEquals(false, verify("GPA.1"));
            JSONObject sent = new JSONObject(server.lastRequest);
            // All six arguments are expected in the request's JSON under these field names.
            assertEquals("GPA.1 gems_100 token-1 payload-1 0.99 USD", sent.getString("orderId") + " "
                    + sent.getString("productId") + " " + sent.getString("token") + " "
                    + sent.getString("developerPayload") + " " + sent.getDouble("amount") + " "
                    + sent.getString("currencyCode"));
            server.setPaid(true);
            assertEquals(true, verify("GPA.2"));

            // The overload without a callback still sends the request, so the test waits on the
            // server's last request instead.
            SDKAgent.verifyPurchase("GPA.3", "gems_100", "token-3", "payload-3", 0.99, "USD");
            for (int i = 0; i < 200 && !server.lastRequest.contains("GPA.3"); i++) Thread.sleep(25);
            assertTrue(server.lastRequest.contains("GPA.3"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void noServerOrNoUrlGivesUnverified() throws Exception {
        Robolectric.setupActivity(AppActivity.class);
        // With no server listening, the callback is still expected to report false within the
        // wait.
        assertEquals(false, verify("GPA.4"));
        // An empty URL also gives false.
        AppContext.config.put("verify_url", "");
        assertEquals(false, verify("GPA.5"));
    }
}
