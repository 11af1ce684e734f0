/*
 * Builds one Picasso instance on the first call and returns that same instance to every later
 * caller.
 */
package com.dorlebex.sdk.api.picasso_related;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * The SDK's one image loader.
 */
public class PicassoOk {

    private static Picasso sPicasso;

    public static synchronized Picasso getPicasso(Context context) {
        if (sPicasso == null) {
            // synchronized, so two first calls cannot build two instances; the application context
            // keeps the instance from holding on to an activity.
            sPicasso = Picasso.with(context.getApplicationContext());
        }
        return sPicasso;
    }
}
