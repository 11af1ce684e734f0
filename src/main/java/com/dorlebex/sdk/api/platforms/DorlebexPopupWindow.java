/*
 * Wraps an Android PopupWindow whose whole content is one FrameLayout. Views are added to that
 * container, and the window is shown and dismissed, only by tasks queued on the activity's UI
 * thread. Those tasks read back the gravity, the x and y set through setX and setY, and the
 * offsets through the static accessors.
 */
package com.dorlebex.sdk.api.platforms;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.platform.AddPopupViewTask;
import app.platform.DismissPopupTask;
import app.platform.PopupDragListener;
import app.platform.ShowPopupTask;

/**
 * A popup window over an activity that holds SDK views (the bridge's popup banner). It shows at
 * its gravity, moved by its offsets; a draggable one follows the finger, and the touches still
 * reach its views.
 */
public class DorlebexPopupWindow {

    private final Activity mActivity;
    private final PopupWindow mPopupWindow;
    private final FrameLayout mContainer;
    /**
     * NO_GRAVITY until setGravity is called.
     */
    private int mGravity = Gravity.NO_GRAVITY;
    /**
     * All start at 0; x and y change only through setX and setY.
     */
    private int mX, mXOffset, mY, mYOffset;

    public DorlebexPopupWindow(Activity activity, int width, int height) {
        mActivity = activity;
        mContainer = new FrameLayout(activity);
        // The window's width and height are fixed here, at construction.
        mPopupWindow = new PopupWindow(mContainer, width, height);
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /** The drag listener sees each touch before the views; it hands the touch on to them. */
    public void setDraggable(boolean draggable) {
        // Passing false removes an interceptor set earlier, so a popup can be made fixed again.
        mPopupWindow.setTouchInterceptor(draggable ? new PopupDragListener(this) : null);
    }

    /** A view that already has a parent is not added again: a second add would throw. */
    public void addView(View view) {
        if (view.getParent() == null) {
            // The add is queued, so the view is in the container only after the task has run.
            mActivity.runOnUiThread(new AddPopupViewTask(this, view));
        }
    }

    public void show() {
        // From one thread, this is queued after any earlier addView tasks, so views added first
        // are in place when the window shows.
        mActivity.runOnUiThread(new ShowPopupTask(this));
    }

    public void dismiss() {
        mActivity.runOnUiThread(new DismissPopupTask(this));
    }

    public static ViewGroup container(DorlebexPopupWindow window) {
        return window.mContainer;
    }

    public static void setX(DorlebexPopupWindow window, int x) {
        window.mX = x;
    }

    public static void setY(DorlebexPopupWindow window, int y) {
        window.mY = y;
    }

    public static Activity activity(DorlebexPopupWindow window) {
        return window.mActivity;
    }

    public static int gravity(DorlebexPopupWindow window) {
        return window.mGravity;
    }

    public static int x(DorlebexPopupWindow window) {
        return window.mX;
    }

    public static int xOffset(DorlebexPopupWindow window) {
        return window.mXOffset;
    }

    public static int y(DorlebexPopupWindow window) {
        return window.mY;
    }

    public static int yOffset(DorlebexPopupWindow window) {
        return window.mYOffset;
    }

    public static PopupWindow popupWindow(DorlebexPopupWindow window) {
        return window.mPopupWindow;
    }

    /** The window's own root while it shows (a new one each show), else the container. */
    public static View rootView(DorlebexPopupWindow window) {
        return window.mContainer.getRootView();
    }
}
