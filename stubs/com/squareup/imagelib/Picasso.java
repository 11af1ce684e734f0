/*
 * Stand-in for the image loader the SDK ships renamed (Picasso 2.5.x as com.squareup.imagelib, not
 * served under that name): it hands every call on to com.squareup.picasso 2.5.2.
 */
package com.squareup.imagelib;

import android.content.Context;

/**
 * Loads images (file, content, resource and http URIs) on Picasso's threads.
 */
public class Picasso {

    private final com.squareup.picasso.Picasso picasso;

    private Picasso(com.squareup.picasso.Picasso picasso) {
        this.picasso = picasso;
    }

    public static Picasso with(Context context) {
        return new Picasso(com.squareup.picasso.Picasso.with(context));
    }

    public RequestCreator load(String path) {
        return new RequestCreator(picasso.load(path));
    }
}
