/*
 * Stand-in for the image loader the SDK ships renamed (Picasso 2.5.x as com.squareup.imagelib, not
 * served under that name): it hands every call on to com.squareup.picasso 2.5.2.
 */
package com.squareup.imagelib;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * One image request: how to scale it, then where it goes.
 */
public class RequestCreator {

    private final com.squareup.picasso.RequestCreator request;

    RequestCreator(com.squareup.picasso.RequestCreator request) {
        this.request = request;
    }

    public RequestCreator resize(int targetWidth, int targetHeight) {
        request.resize(targetWidth, targetHeight);
        return this;
    }

    public RequestCreator onlyScaleDown() {
        request.onlyScaleDown();
        return this;
    }

    public RequestCreator centerCrop() {
        request.centerCrop();
        return this;
    }

    public RequestCreator noFade() {
        request.noFade();
        return this;
    }

    public RequestCreator transform(final Transformation transformation) {
        request.transform(new com.squareup.picasso.Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                return transformation.transform(source);
            }

            @Override
            public String key() {
                return transformation.key();
            }
        });
        return this;
    }

    public void into(ImageView target) {
        request.into(target);
    }

    public void into(ImageView target, Callback callback) {
        request.into(target, wrap(callback));
    }

    /** Loads the image into the cache only; the callback tells whether it could be read. */
    public void fetch(Callback callback) {
        request.fetch(wrap(callback));
    }

    private static com.squareup.picasso.Callback wrap(final Callback callback) {
        return callback == null ? null : new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onError();
            }
        };
    }
}
