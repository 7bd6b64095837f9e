package com.zalvonix.sdk;

import com.zalvonix.sdk.util.Logger;
import com.zalvonix.sdk.adboost.SelfAgent;
import com.zalvonix.sdk.ads.AdAgent;
import com.zalvonix.sdk.nads.NativeAdAgent;
import com.zalvonix.sdk.plugin.ActivityHolder;
import com.zalvonix.sdk.plugin.PluginCallback;
import com.zalvonix.sdk.plugin.PluginConfig;
import com.zalvonix.sdk.task.TaskAgent;

final class SDKAgent$1 implements PluginCallback {
    @Override
    public void onCall() {
        if (Logger.isLogEnabled()) {
            Logger.logDetail("call update data");
        }

        TaskAgent.initData(ActivityHolder.application);
        SelfAgent.initData(ActivityHolder.application);

        if (PluginConfig.ngadsCtrl == 1) {
            NativeAdAgent.init(ActivityHolder.application);
        } else {
            AdAgent.init(ActivityHolder.application);
        }
    }
}
