package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest: only the accuracy a settings check asks for.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        // Any int is kept; the real setPriority throws IllegalArgumentException for an unknown
        // priority.
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }
}
