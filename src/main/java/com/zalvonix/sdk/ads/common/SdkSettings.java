/*
 * Static fields written by AdAgent's setters; testDeviceId has no setter there, and childFacebook
 * is a Boolean, so it can also be null.
 */
package com.zalvonix.sdk.ads.common;

/**
 * Settings the game passes through AdAgent. The ad displays that would read them are switched off
 * in SDKAgent.
 */
public class SdkSettings {
    public static String testDeviceId;
    public static int nativeBackgroundColor;
    public static int level;
    public static int screenDirection;
    public static boolean noActivity;
    public static boolean fullScreenCtrl;
    public static Boolean childFacebook;
    public static boolean versionCheckEnable;
}
