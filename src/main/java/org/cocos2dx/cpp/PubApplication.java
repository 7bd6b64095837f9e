/*
 * Application subclass that installs MultiDex at startup so classes from secondary dex files can
 * load.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.zalvonix.sdk.BaseApplication;

public class PubApplication extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super, because MultiDex needs the base context attached before it can read
        // the APK.
        MultiDex.install(this);
    }

}
