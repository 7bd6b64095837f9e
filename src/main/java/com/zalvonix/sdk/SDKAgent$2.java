package com.zalvonix.sdk;

import com.zalvonix.sdk.util.Logger;
import com.zalvonix.sdk.plugin.PluginCallback;

final class SDKAgent$2 implements PluginCallback {
    final InitCallback callback;

    SDKAgent$2(InitCallback initCallback) {
        this.callback = initCallback;
    }

    @Override
    public void onCall() {
        if (Logger.isLogEnabled()) {
            Logger.logDetail("call update data");
        }

        // The first update ends the init callback; later updates reload the modules.
        if (!SDKAgent.initialized && null != this.callback) {
            this.callback.onEnd();
        } else {
            SDKAgent.initModulePlus();
        }

        SDKAgent.initialized = true;
    }
}
