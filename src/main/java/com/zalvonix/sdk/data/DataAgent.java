/*
 * Tracks when the app was first run and how long it has been used, and sends purchases to a server
 * for verification. Use time is kept in ActivityHolder.dataStore as a running total. onResume
 * starts a session on the elapsed-time clock, and onPause or onExit add that session to the total
 * and close it. Reading the total during a session includes the time so far. Verification runs off
 * the main thread and delivers its boolean back on the main looper.
 */
package com.zalvonix.sdk.data;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zalvonix.sdk.ads.inmobi.InMobiAdUtils;
import com.zalvonix.sdk.data.analysis.PurchaseCallBack;
import com.zalvonix.sdk.data.model.PurchaseInfo;
import com.zalvonix.sdk.plugin.ActivityHolder;
import com.zalvonix.sdk.plugin.AppContext;
import com.zalvonix.sdk.util.Logger;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Usage times and purchase verification.
 */
public class DataAgent {
    private static final String KEY_INSTALL_TIME = "install_time";
    private static final String KEY_USE_TIME = "use_time";
    private static final int TIMEOUT_MS = 10000;

    private static Context context;
    /**
     * When the running session started, on the elapsed-time clock; 0 while none runs.
     */
    private static long sessionStart;

    public static void initData(Context c) {
        context = c;
    }

    /**
     * Stores the first run's time, once.
     */
    public static void onCreate(Activity activity) {
        // Writes only while the stored time reads as 0, so later runs leave the first value in
        // place.
        if (0 == getAppInstallTime()) {
            ActivityHolder.dataStore.putString(KEY_INSTALL_TIME, String.valueOf(System.currentTimeMillis()));
        }
    }

    public static void onResume(Activity activity) {
        // elapsedRealtime is used so that changes to the wall clock cannot distort the session's
        // length.
        sessionStart = SystemClock.elapsedRealtime();
    }

    public static void onPause(Activity activity) {
        endSession();
    }

    public static void onExit(Context c) {
        endSession();
    }

    private static void endSession() {
        // Without a running session nothing is added, so onPause followed by onExit counts the
        // time only once.
        if (0 == sessionStart) return;
        // getAppUseTime already includes the running session, so the stored total grows by it
        // here. Example: a stored 60000 ms and a session started 5000 ms ago store 65000.
        ActivityHolder.dataStore.putString(KEY_USE_TIME, String.valueOf(getAppUseTime()));
        // Cleared after storing, so the same session is never added twice.
        sessionStart = 0;
    }

    public static long getAppInstallTime() {
        return InMobiAdUtils.getLong(KEY_INSTALL_TIME);
    }

    /**
     * The stored use time, plus the running session's.
     */
    public static long getAppUseTime() {
        // Example: a session started at elapsed 100000 and read at 130000 adds 30000 ms to the
        // stored total.
        long running = 0 == sessionStart ? 0 : SystemClock.elapsedRealtime() - sessionStart;
        return InMobiAdUtils.getLong(KEY_USE_TIME) + running;
    }

    /**
     * POSTs the purchase to the config's verify_url on a background thread; the answer, false on
     * any failure, reaches the callback on the main looper.
     */
    public static void verifyPurchase(final PurchaseInfo info, final PurchaseCallBack callBack) {
        final String url = AppContext.config.optString("verify_url");
        // Created on the calling thread but bound to the main looper, so the callback always runs
        // on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean verified = false;
            try {
                // An empty verify_url gives false with no network call, because the && stops
                // before post.
                verified = !TextUtils.isEmpty(url) && post(url, new JSONObject()
                        .put("orderId", info.orderId)
                        .put("productId", info.productId)
                        .put("token", info.token)
                        .put("developerPayload", info.developerPayload)
                        .put("amount", info.amount)
                        .put("currencyCode", info.currencyCode));
            } catch (Exception e) {
                // Any failure, whether in building the JSON, on the network or in parsing, leaves
                // verified false.
                Logger.error("verifyPurchase failed", e);
            }
            // The lambda needs an effectively final value, hence this copy of verified.
            final boolean result = verified;
            // A null callback still runs the request but reports nothing.
            if (null != callBack) {
                main.post(() -> callBack.onResult(result));
            }
        }).start();
    }

    private static boolean post(String url, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both connect and read time out after 10 s, so a stalled server ends as a failure
            // rather than a hung thread.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            // The body is fully written and its stream closed before the response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // An error status makes getInputStream throw, and verifyPurchase counts that as false.
            try (InputStream in = connection.getInputStream()) {
                // The \\A delimiter reads the whole body as one token; the result is the JSON
                // field verified, false when it is missing.
                return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optBoolean("verified");
            }
        } finally {
            // disconnect runs even after a failure, releasing the connection.
            connection.disconnect();
        }
    }
}
