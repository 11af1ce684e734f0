package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Api: names an API a GoogleApiClient is built for.
 */
public final class Api {
}
