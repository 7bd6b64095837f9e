/*
 * Groups static InMobi helpers and tag fields. Only getSpotId does work: it returns the part of an
 * AdRecord's adId after a given index. The logging methods and reset have empty bodies, and
 * formatErrorCode returns a fixed prefix without reading its argument.
 */
package com.zalvonix.sdk.nads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.zalvonix.sdk.nads.data.AdRecord;

public class InMobiHelper {
    public static boolean debugEnabled = false;
    public static String adTag = "";
    public static String pageTag = "";
    public static String spotTag = "";
    public static String networkTag = "";

    private static String logTag = null;



    public static String formatErrorCode(InMobiAdRequestStatus code) {
        return ",code:";
    }

    private static void logEventDetail(AdRecord data, int format) {
    }

    public static void logEvent(AdRecord data) {
    }

    private static void logFailure(AdRecord data) {

    }

    public static String getSpotId(AdRecord data, int format) {
        String spotId = null;
        try {

            // format is the index of the separator, so an adId of "ab_123" with format 2 gives
            // "123"; an out-of-range index is caught, printed, and null is returned.
            spotId = data.adId.substring(format + 1, data.adId.length());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return spotId;
    }

    public static void reset() {

    }
}
