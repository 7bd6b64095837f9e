/*
 * Forwards the activity's lifecycle to SDKAgent and keeps a per-item counter in preferences for
 * each item the game grants.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.zalvonix.sdk.SDKAgent;
import com.zalvonix.sdk.plugin.ActivityHolder;

/**
 * The game's activity. The cocos2d-x engine that draws the game is not part of this project.
 */
public class AppActivity extends Activity {
    private static final String TAG = "AppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKAgent.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The SDK is told before super.onDestroy, while the activity is still intact.
        SDKAgent.onDestroy(this);
        super.onDestroy();
    }

    /**
     * Where the game receives a bought or rewarded item: one more of it.
     */
    public static void buyItemOk(String item) {
        // Reads through ActivityHolder.application, so that field must be set before the first
        // call.
        SharedPreferences items = ActivityHolder.application.getSharedPreferences("items", Context.MODE_PRIVATE);
        // A missing item starts at 0, so its first grant stores 1, and each item name keeps its
        // own count.
        int count = items.getInt(item, 0) + 1;
        items.edit().putInt(item, count).apply();
        Log.i(TAG, "buyItemOk " + item + ", count " + count);
    }
}
