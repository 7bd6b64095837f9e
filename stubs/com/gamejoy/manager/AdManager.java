/*
 * Stand-in for the game's outside ad manager (an ad service that is not part of this project):
 * each call writes one log line naming it.
 */
package com.gamejoy.manager;

import android.util.Log;

public class AdManager {
    private static final String TAG = "AdManager";

    public static void showFullCB() {
        Log.i(TAG, "showFullCB");
    }

    public static void showVideo() {
        Log.i(TAG, "showVideo");
    }

    public static void showMobFullAd() {
        Log.i(TAG, "showMobFullAd");
    }

    public static void showExit() {
        Log.i(TAG, "showExit");
    }

    public static void gotoRate() {
        Log.i(TAG, "gotoRate");
    }

    public static void showMyLog(String message) {
        Log.i(TAG, "showMyLog " + message);
    }
}
