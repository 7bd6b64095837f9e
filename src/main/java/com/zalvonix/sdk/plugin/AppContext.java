/*
 * Sets up the SDK's shared state when the game's activity starts. It fixes the context, creates
 * the data store, loads the JSON config from assets, records the country, and then posts the
 * caller's callback to the main looper. The stored country drives isEu, and onResume uses that to
 * show the consent dialog when auto-show is on and no answer is stored yet. The answer is
 * persisted and passed to an optional GDPR listener. init must run first, because the other
 * methods read ActivityHolder.dataStore and context.
 */
package com.zalvonix.sdk.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalvonix.sdk.GDPRListener;
import com.zalvonix.sdk.R;
import com.zalvonix.sdk.util.Logger;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Scanner;
import java.util.Set;

public class AppContext {
    private static final String CONFIG_ASSET = "sdk_config.json";
    private static final String KEY_GEO = "geo";
    /**
     * Holds the consent answer as "true" or "false", and an absent key means the user has not
     * answered.
     */
    private static final String KEY_POLICY = "policy_result";
    /**
     * The EU members, the other EEA members and the UK.
     */
    private static final Set<String> EU_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB"));

    /**
     * The activity passed to init, or the application when that activity was null.
     */
    public static Context context;
    /**
     * The SDK's settings, read from the asset; they stand for its online config.
     */
    public static JSONObject config = new JSONObject();

    private static GDPRListener gdprListener;
    private static boolean autoShowPolicy;

    public static void init(Activity activity, PluginCallback callback) {
        context = null != activity ? activity : ActivityHolder.application;
        ActivityHolder.activity = activity;
        // Created before readConfig and updateGeo, because updateGeo writes to it.
        ActivityHolder.dataStore = new DataStore(context);
        config = readConfig();
        // A missing key gives 0 through optInt, which selects the ads agent.
        PluginConfig.ngadsCtrl = config.optInt("ngads_ctrl");
        updateGeo();
        ActivityHolder.getInstance().delay = true;
        // The update arrives once the caller's onCreate has run.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Cleared before the callback, so the code it runs already sees isDelay as false.
            ActivityHolder.getInstance().delay = false;
            callback.onCall();
        });
    }

    private static JSONObject readConfig() {
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token, and an empty file throws.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            // Any failure, such as a missing asset, an empty file or bad JSON, leaves config
            // empty, so every opt lookup returns its default.
            Logger.error("no usable " + CONFIG_ASSET, e);
            return new JSONObject();
        }
    }

    public static void onResume(Activity activity) {
        ActivityHolder.activity = activity;
        // The dialog shows again on each resume until an answer is stored, and outside the listed
        // countries it never shows on its own.
        if (autoShowPolicy && isEu() == 1 && null == ActivityHolder.dataStore.getString(KEY_POLICY)) {
            showPolicy();
        }
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        // Clears the field only if the destroyed activity is still the current one, so a newer
        // activity set by onResume is kept.
        if (ActivityHolder.activity == activity) {
            ActivityHolder.activity = null;
        }
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * The SIM's country, else the locale's, upper case.
     */
    public static void updateGeo() {
        TelephonyManager tm = telephony();
        // Example: a SIM country of "de" is stored as "DE". With no telephony service or an empty
        // SIM value, a locale of en_US gives "US".
        String geo = null != tm ? tm.getSimCountryIso() : null;
        if (TextUtils.isEmpty(geo)) {
            geo = Locale.getDefault().getCountry();
        }
        // If the locale has no country either, an empty string is stored, which isEu counts as
        // outside the list.
        ActivityHolder.dataStore.putString(KEY_GEO, geo.toUpperCase(Locale.US));
    }

    public static String getGeo() {
        return ActivityHolder.dataStore.getString(KEY_GEO);
    }

    /**
     * The mobile country code: the first three digits of the SIM operator, "" without a SIM.
     */
    public static String getAreaCode() {
        TelephonyManager tm = telephony();
        String operator = null != tm ? tm.getSimOperator() : null;
        // Example: an operator of "12345" gives "123", and a null or shorter value gives "".
        return null != operator && operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    public static int isEu() {
        // Gives 1 or 0 rather than a boolean, and a geo that was never stored is null, which
        // contains reports as absent, so it gives 0.
        return EU_COUNTRIES.contains(getGeo()) ? 1 : 0;
    }

    public static void setDebug(boolean debug) {
        // Gates only Logger's debug output, because Logger.error writes regardless.
        Logger.enabled = debug;
    }

    public static void showPolicy() {
        Activity activity = ActivityHolder.activity;
        // Without a current activity the call does nothing, and nothing is stored.
        if (null == activity) return;
        // The dialog cannot be cancelled, so it closes only through one of its two buttons, and
        // each button stores the answer.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.policy_title)
                .setMessage(R.string.policy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.policy_accept, (dialog, which) -> setPolicyResult(true))
                .setNegativeButton(R.string.policy_decline, (dialog, which) -> setPolicyResult(false))
                .show();
    }

    public static void setGDPRListener(GDPRListener listener) {
        // Only one listener is kept: a later call replaces it, and null removes it.
        gdprListener = listener;
    }

    public static void autoShowPolicy(boolean autoShow) {
        autoShowPolicy = autoShow;
    }

    public static void setPolicyResult(boolean result) {
        // Stored before notifying, so the listener sees the answer already persisted, and onResume
        // stops showing the dialog.
        ActivityHolder.dataStore.putString(KEY_POLICY, String.valueOf(result));
        if (null != gdprListener) {
            gdprListener.onResult(result);
        }
    }
}
