/*
 * Static InMobi helpers and shared fields for the SDK's InMobi adapters. getLong reads a value
 * from ActivityHolder.dataStore and parses it as a long; getTag and getErrorMessage return
 * constant strings.
 */
package com.zalvonix.sdk.ads.inmobi;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.zalvonix.sdk.ads.model.AdData;
import com.zalvonix.sdk.plugin.ActivityHolder;

public class InMobiAdUtils {
    private static String placementId = "";
    private static String accountId = "";
    private static String appId = "";
    private static String userId = "";


    private static String cachedId = null;

    /**
     * Static flag, false until something sets it.
     */
    public static boolean enabled = false;

    public static void prepare(@NonNull AdData data) {

    }

    private static void resetData(AdData data) {

    }

    private static void reportEvent(AdData data, int action) {

    }

    private static String getTag(AdData adData, int action) {
        // Returns the same tag for every adData and action.
        return "we";
    }

    public static void reset() {

    }

    public static String getErrorMessage(InMobiAdRequestStatus status) {
        // Returns an empty string for every status.
        return "";
    }

    public static void init() {

    }

    private static void saveLong(String key, long val) {

    }

    private static void saveString(String key, String val) {

    }

    /**
     * Returns 0 when the key is missing or empty, when the stored text is not a whole number, or
     * when the store is null, e.g. "42" gives 42 but "4.2" and "abc" give 0.
     */
    public static long getLong(String key) {
        try {
            String s = ActivityHolder.dataStore.getString(key);
            if (!TextUtils.isEmpty(s)) {
                return Long.parseLong(s);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0L;
    }
}
