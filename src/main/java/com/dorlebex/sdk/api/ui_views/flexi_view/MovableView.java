/*
 * Builds a draggable tile from a style's JSON: three full-size AssetView layers, a web ImageView
 * over them, and two 24dp corner buttons, stacked in that add order so later children draw on top.
 * The constructor starts every asset load and hands readyListener, together with this view, to the
 * three layer listeners and the Picasso callback. onTouchEvent moves the whole view by raw screen
 * coordinates. The static getters expose private fields to listener classes kept outside, which
 * receive this view when they are constructed.
 */
package com.dorlebex.sdk.api.ui_views.flexi_view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.picasso_related.PicassoOk;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

import org.json.JSONObject;

import java.io.File;

import movable.view.listeners.ImageLoadedCallback;
import movable.view.listeners.MovableAssetLoadedNoop;
import movable.view.listeners.MovableAssetLoadedNoopB;
import movable.view.listeners.MovableAssetsLoadedListener;
import movable.view.listeners.MovableAssetsLoadedListenerB;
import movable.view.listeners.MovableAssetsLoadedListenerC;
import movable.view.listeners.MovableClickListener;
import movable.view.listeners.MovableLockClickListener;

/**
 * A small view the user drags over the screen: the style's three layered images (or its image from
 * the web), with a close and a parental lock button. It reports ready once its images are there.
 */
public class MovableView extends FrameLayout {

    public interface IMovableAssetReadyListener {
        void onAssetsReady();
    }

    public interface IOnMovableViewListener {
        void onCloseClick();
    }

    /**
     * Never read inside this class; other code reaches it through getListener.
     */
    private final IOnMovableViewListener mListener;
    /**
     * Nothing in this class locks on it; it is handed out through getAssetsLock alongside the
     * three layer getters.
     */
    private final Object mAssetsLock = new Object();
    private final AssetView mBackgroundView;
    private final AssetView mFrameView;
    private final AssetView mIconView;
    private final TextView mLockButton;
    /**
     * Offset of the finger from the view's left and top edges, in pixels, captured on ACTION_DOWN
     * and kept for the moves that follow.
     */
    private float mTouchX;
    private float mTouchY;

    /** The style's properties name the images: backgroundUrl, frameUrl, iconUrl, imageUrl, closeUrl, lockUrl. */
    public MovableView(Context context, JSONObject properties, IMovableAssetReadyListener readyListener,
                       IOnMovableViewListener listener) {
        super(context);
        mListener = listener;
        setBackgroundColor(Color.rgb(60, 60, 80));
        // MATCH_PARENT is -1 in LayoutParams, so each layer fills the tile; background, frame and
        // icon are added in this order, which is also their drawing order.
        mBackgroundView = layer(context, -1, Gravity.NO_GRAVITY);
        mFrameView = layer(context, -1, Gravity.NO_GRAVITY);
        mIconView = layer(context, -1, Gravity.NO_GRAVITY);
        // Added after the layers with no gravity, it covers them once Picasso fills it; without
        // imageUrl it stays empty.
        ImageView imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Close sits top-end and lock top-start, both 24dp squares added last, so they draw over
        // every layer and get touches before the tile does.
        AssetView close = layer(context, Utils.dpTOpx(context, 24), Gravity.TOP | Gravity.END);
        // Index 0 makes the label the AssetView's first child, so anything it adds later draws
        // above the text.
        close.addView(label(context, "X"), 0);
        close.setBackgroundColor(Color.rgb(120, 120, 120));
        close.setOnClickListener(new MovableClickListener(this));
        AssetView lock = layer(context, Utils.dpTOpx(context, 24), Gravity.TOP | Gravity.START);
        mLockButton = label(context, "Lock");
        lock.addView(mLockButton, 0);
        lock.setOnClickListener(new MovableLockClickListener(this));
        // Must follow the assignment of mLockButton, which it reads through the view.
        showParentalLockState(this);

        mBackgroundView.loadAsset(file(context, properties, "backgroundUrl"), null,
                new MovableAssetsLoadedListener(this, readyListener));
        mFrameView.loadAsset(file(context, properties, "frameUrl"), null,
                new MovableAssetsLoadedListenerB(this, readyListener));
        mIconView.loadAsset(file(context, properties, "iconUrl"), null,
                new MovableAssetsLoadedListenerC(this, readyListener));
        close.loadAsset(file(context, properties, "closeUrl"), null, new MovableAssetLoadedNoop(this));
        lock.loadAsset(file(context, properties, "lockUrl"), null, new MovableAssetLoadedNoopB(this));
        // With null as the fallback, a missing key yields null and the Picasso load is skipped, so
        // only the three layer loads are handed readyListener.
        String imageUrl = properties.optString("imageUrl", null);
        if (imageUrl != null)
            PicassoOk.getPicasso(context).load(imageUrl).into(imageView, new ImageLoadedCallback(this, readyListener));
    }

    private AssetView layer(Context context, int size, int gravity) {
        AssetView view = new AssetView(context);
        addView(view, new LayoutParams(size, size, gravity));
        return view;
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return label;
    }

    /**
     * Reads the style's value under key and lets AssetUtil map it to a local file.
     */
    private static File file(Context context, JSONObject properties, String key) {
        return AssetUtil.getAssetFile(context, properties.optString(key));
    }

    /** Moves with the finger; the buttons take their own taps first. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Example: the view at x 100 and a finger down at raw x 130 give mTouchX 30; a move to
            // raw x 200 then sets x to 170, so the tile keeps its grip point.
            mTouchX = event.getRawX() - getX();
            mTouchY = event.getRawY() - getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates are used because the event's own x and y are relative to this view,
            // which moves with each step.
            setX(event.getRawX() - mTouchX);
            setY(event.getRawY() - mTouchY);
        }
        // Returning true for every action, ACTION_DOWN included, keeps the following moves coming
        // to this view.
        return true;
    }

    /**
     * Static, like the other getters, so code outside the class can reach a private field given a
     * view instance.
     */
    public static IOnMovableViewListener getListener(MovableView view) {
        return view.mListener;
    }

    /** Shows the parental lock's state on its button: red while the lock is on. */
    public static void showParentalLockState(MovableView view) {
        // The lock state is read from the view's context on each call, so the colour is only as
        // current as the last call.
        view.mLockButton.setBackgroundColor(ParentalLockDialog.isParentalLockActive(view.getContext())
                ? Color.rgb(190, 40, 40) : Color.rgb(40, 140, 60));
    }

    public static Object getAssetsLock(MovableView view) {
        return view.mAssetsLock;
    }

    public static AssetView getBackgroundView(MovableView view) {
        return view.mBackgroundView;
    }

    public static AssetView getFrameView(MovableView view) {
        return view.mFrameView;
    }

    public static AssetView getIconView(MovableView view) {
        return view.mIconView;
    }
}
