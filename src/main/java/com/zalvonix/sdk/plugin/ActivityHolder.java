/*
 * Holds the application, the current activity and the data store in process-wide fields that
 * AppContext fills, plus one instance that carries the delay flag.
 */
package com.zalvonix.sdk.plugin;

import android.app.Activity;

import com.zalvonix.sdk.BaseApplication;

public class ActivityHolder {
    public static BaseApplication application;
    public static Activity activity;
    public static DataStore dataStore;

    /**
     * Created eagerly, so getInstance never returns null and every caller shares one delay flag.
     */
    private static final ActivityHolder instance = new ActivityHolder();

    /**
     * True from AppContext.init until its update callback has run.
     */
    boolean delay;

    public static ActivityHolder getInstance() {
        return instance;
    }

    public boolean isDelay() {
        return delay;
    }
}
