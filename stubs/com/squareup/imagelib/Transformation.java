/*
 * Stand-in for the image loader the SDK ships renamed (Picasso 2.5.x as com.squareup.imagelib, not
 * served under that name): it hands every call on to com.squareup.picasso 2.5.2.
 */
package com.squareup.imagelib;

import android.graphics.Bitmap;

/**
 * Changes a loaded bitmap before it is shown; key() names the change for the memory cache.
 */
public interface Transformation {
    Bitmap transform(Bitmap source);

    String key();
}
