/*
 * Holds the ngadsCtrl switch that AppContext.init reads from the config.
 */
package com.zalvonix.sdk.plugin;

public class PluginConfig {
    /**
     * From the config's ngads_ctrl: 1 selects the native-ads agent, anything else the ads agent.
     */
    public static int ngadsCtrl;
}
