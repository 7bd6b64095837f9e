/*
 * Application base that publishes itself in ActivityHolder on creation, and can end the app by
 * finishing the held activity, then killing its own process.
 */
package com.zalvonix.sdk;

import android.app.Application;
import android.os.Process;

import com.zalvonix.sdk.plugin.ActivityHolder;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityHolder.application = this;
    }

    public void exitApp() {
        if (ActivityHolder.activity != null) {
            ActivityHolder.activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
