/*
 * Stacks four AssetView layers over an orange background and loads the style's images into them.
 * PanelAssetLoader or PanelSequenceLoader does the loading, depending on which files exist. Taps
 * pass through PanelDelayedClickListener and end in dispatchHandleClick, which forwards them to
 * the listener the panel set. The static getters give those helpers the private layers and the
 * main-thread handler.
 */
package com.dorlebex.sdk.api.ui_views.panel_view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.ui_views.parental_lock.AssetView;

import app.panel.listeners.AssetFiles;
import app.panel.listeners.PanelAssetLoader;
import app.panel.listeners.PanelDelayedClickListener;
import app.panel.listeners.PanelSequenceLoader;

/**
 * The panel's handle: layered images from the panel's style, each drawing a sign where its image
 * is missing. A tap reaches the click listener 180 ms later.
 */
public class PanelHandle extends FrameLayout {

    public enum PANEL_HANDLE_VIEW_STATE {OPENED, CLOSED}

    public interface IOnPanelHandleClickListener {
        void onHandleClick();
    }

    public interface IonPanelHandlePreparedListener {
        void onPanelPrepared();
    }

    /**
     * Starts CLOSED; setPanelButtonState only stores the new state.
     */
    public PANEL_HANDLE_VIEW_STATE mPanelHandleViewState = PANEL_HANDLE_VIEW_STATE.CLOSED;
    private final Handler mHandler = new Utils.StaticHandler(Looper.getMainLooper());
    private final AssetView mBackgroundView;
    private final AssetView mFrameView;
    private final AssetView mImageView;
    private final AssetView mIconView;
    private IOnPanelHandleClickListener mOnPanelHandleClickListener;

    public PanelHandle(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(240, 160, 30));
        // The layers are added in this order, so the background is lowest and the image is on top;
        // the fields are declared in a different order.
        mBackgroundView = layer(context);
        mFrameView = layer(context);
        mIconView = layer(context);
        mImageView = layer(context);
        setOnClickListener(new PanelDelayedClickListener(this));
    }

    private AssetView layer(Context context) {
        AssetView view = new AssetView(context);
        // Every layer fills the whole handle.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setOnPanelHandleClickListener(IOnPanelHandleClickListener listener) {
        mOnPanelHandleClickListener = listener;
    }

    public void setPanelButtonState(PANEL_HANDLE_VIEW_STATE state) {
        mPanelHandleViewState = state;
    }

    /**
     * Loads the handle's images. The first three files make one handle (image, arrow, and a
     * backup image); without any of them the other four make it. Both report prepared at the end.
     */
    public void prepare(AssetFiles files, IonPanelHandlePreparedListener preparedListener) {
        if (files.hasExistingFile()) {
            // The background view is its own placeholder, so whatever it showed stays behind until
            // the first file's image replaces it.
            mBackgroundView.loadAsset(files.firstFile, mBackgroundView, new PanelAssetLoader(this, files, preparedListener));
        } else {
            // Here the frame view's picture is the placeholder while the fifth file loads into the
            // background.
            mBackgroundView.loadAsset(files.fifthFile, mFrameView, new PanelSequenceLoader(this, files, preparedListener));
        }
    }

    public static Handler getMainHandler(PanelHandle handle) {
        return handle.mHandler;
    }

    public static void dispatchHandleClick(PanelHandle handle, View view) {
        // Without a listener a tap does nothing.
        if (handle.mOnPanelHandleClickListener != null) handle.mOnPanelHandleClickListener.onHandleClick();
    }

    public static AssetView getBackgroundView(PanelHandle handle) {
        return handle.mBackgroundView;
    }

    public static AssetView getImageView(PanelHandle handle) {
        return handle.mImageView;
    }

    public static AssetView getFrameView(PanelHandle handle) {
        return handle.mFrameView;
    }

    public static AssetView getIconView(PanelHandle handle) {
        return handle.mIconView;
    }
}
