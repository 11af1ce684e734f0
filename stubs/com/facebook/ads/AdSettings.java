// Stand-in for Facebook Audience Network's settings: it keeps the test devices.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
