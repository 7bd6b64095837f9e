/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that is not part of this project):
 * only the members the game calls. It answers on the main looper, as a network would.
 */
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }
}
