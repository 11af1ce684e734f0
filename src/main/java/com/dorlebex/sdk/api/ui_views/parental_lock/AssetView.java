/*
 * Wraps one ImageView in a FrameLayout and loads local files into it with the SDK's Picasso
 * instance. mIsAssetLoaded tracks whether the latest load succeeded. The static accessors let the
 * callback classes reach the image view, the shared transformation and that flag. dispatchDraw
 * adds the optional sign on top of the image.
 */
package com.dorlebex.sdk.api.ui_views.parental_lock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorlebex.sdk.api.picasso_related.PicassoOk;
import com.squareup.picasso.Transformation;

import java.io.File;

import ui.asset.callbacks.AssetImageCallback;
import ui.asset.callbacks.AssetPlaceholderCallback;

/**
 * Shows one of the SDK's local asset images (files from AssetUtil.getAssetFile). Without a
 * placeholder the file is first read into the cache (AssetImageCallback then shows it at the
 * view's size); with one, the placeholder's picture shows here until the file's replaces it.
 * A view whose image is missing can draw a sign instead (setDrawSign).
 */
public class AssetView extends FrameLayout {

    public interface IOnAssetLoadedListener {
        void onAssetLoaded(boolean loaded);
    }

    /** The bitmap as read; AssetImageCallback's resize and crop do the fitting. */
    private static final Transformation AS_READ = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            // Returns the same bitmap, so Picasso gets back the bitmap it passed in.
            return source;
        }

        @Override
        public String key() {
            // Picasso's cache key includes this key, so loads of the same file from every
            // AssetView share one cache entry.
            return "as_read";
        }
    };

    private final ImageView mImageView;
    /**
     * Anti-aliased orange paint for the sign.
     */
    private final Paint mSignPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mIsAssetLoaded;
    private boolean mDrawSign;

    public AssetView(Context context) {
        super(context);
        mImageView = new ImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSignPaint.setColor(Color.rgb(230, 120, 0));
        setWillNotDraw(false);
    }

    /** Loads file; listener (may be null) hears whether it could be read. */
    public void loadAsset(File file, AssetView placeholder, IOnAssetLoadedListener listener) {
        // Cleared first, so a failed or still-running load never reports the previous success.
        mIsAssetLoaded = false;
        // A null file tells the listener false at once and requests nothing; the image already
        // shown stays.
        if (file == null) {
            if (listener != null) listener.onAssetLoaded(false);
            return;
        }
        // Picasso reads the local file through a file: URI.
        String url = Uri.fromFile(file).toString();
        if (placeholder != null) {
            // When this view is passed as its own placeholder, its current picture stays as the
            // background while the new one loads.
            setPlaceholder(this, placeholder.mImageView.getDrawable());
            // noFade swaps the picture at once, with the placeholder still behind it.
            PicassoOk.getPicasso(getContext()).load(url).noFade().transform(AS_READ)
                    .into(mImageView, new AssetPlaceholderCallback(this, listener));
        } else {
            // fetch only reads the file into Picasso's cache; AssetImageCallback gets the URL and
            // does the showing.
            PicassoOk.getPicasso(getContext()).load(url).fetch(new AssetImageCallback(this, url, listener));
        }
    }

    public boolean getIsAssetLoaded() {
        return mIsAssetLoaded;
    }

    /** Draws a plain round sign over the view, e.g. where its image is missing. */
    public void setDrawSign(boolean drawSign) {
        mDrawSign = drawSign;
        // Redraws so the sign appears or disappears at once.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the sign lies over the image.
        super.dispatchDraw(canvas);
        if (mDrawSign) {
            // The radius is a quarter of the shorter side: a 32×64 px view gets a circle of radius
            // 8 centred at (16, 32).
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 4f, mSignPaint);
        }
    }

    public static ImageView getImageView(AssetView view) {
        return view.mImageView;
    }

    public static Transformation getTransformation(AssetView view) {
        // Every view shares the same AS_READ instance.
        return AS_READ;
    }

    public static void setAssetLoaded(AssetView view, boolean loaded) {
        view.mIsAssetLoaded = loaded;
    }

    public static boolean isAssetLoaded(AssetView view) {
        return view.mIsAssetLoaded;
    }

    /** The placeholder behind the image; null clears it. */
    public static void setPlaceholder(AssetView view, Drawable placeholder) {
        // The placeholder is the ImageView's background, so it shows wherever the picture is
        // transparent or absent.
        view.mImageView.setBackground(placeholder);
    }
}
