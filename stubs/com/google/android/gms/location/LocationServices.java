package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for Google Play services' LocationServices: the entry points StartActivity uses.
 */
public class LocationServices {
    public static final Api API = new Api();
    public static final SettingsApi SettingsApi = new SettingsApi();
}
