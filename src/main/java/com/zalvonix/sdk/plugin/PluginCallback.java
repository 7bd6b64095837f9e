/*
 * The callback that AppContext.init runs on the main looper after setup.
 */
package com.zalvonix.sdk.plugin;

public interface PluginCallback {
    void onCall();
}
