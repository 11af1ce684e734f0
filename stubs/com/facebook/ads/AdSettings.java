// Stand-in for Facebook Audience Network's settings; with no ad service, a test device changes
// nothing.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
