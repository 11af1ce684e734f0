/*
 * Holds the watched view, its listener, the last known state and the ViewTreeObserver in use, and
 * hands them to the helper listener classes through static accessors. The view attach listener is
 * added in the constructor. The window attach and focus listeners are single instances that
 * addWindowListeners and removeWindowListeners add to and remove from a given observer.
 */
package com.dorlebex.sdk.api.general;

import android.view.View;
import android.view.ViewTreeObserver;

import app.listeners2.ViewAttachListener;
import app.listeners2.WindowAttachListener;
import app.listeners2.WindowFocusListener;

/**
 * Tells the listener when the view comes into sight or leaves it: view attach and detach, window
 * attach and detach, and window focus. Only changes are told.
 */
public class ViewVisibilityEventListener {

    public enum ViewState {UNKNOWN, VISIBLE, NOT_VISIBLE}

    private final View mView;
    private final IViewVisibilityEventListener mListener;
    /**
     * One instance each for the object's life, so removal finds the very objects that were added.
     */
    private final WindowAttachListener mWindowAttachListener = new WindowAttachListener(this);
    private final WindowFocusListener mWindowFocusListener = new WindowFocusListener(this);
    /**
     * Null until setViewTreeObserver stores one; read back through getViewTreeObserver.
     */
    private ViewTreeObserver mViewTreeObserver;
    /**
     * UNKNOWN until a helper stores VISIBLE or NOT_VISIBLE.
     */
    private ViewState mViewState = ViewState.UNKNOWN;

    public ViewVisibilityEventListener(View view, IViewVisibilityEventListener listener) {
        mView = view;
        mListener = listener;
        // Only the view attach listener is added now; the window listeners need an observer and
        // come later through addWindowListeners.
        view.addOnAttachStateChangeListener(new ViewAttachListener(this));
    }

    public static ViewState getViewState(ViewVisibilityEventListener l) {
        return l.mViewState;
    }

    public static void setViewState(ViewVisibilityEventListener l, ViewState state) {
        l.mViewState = state;
    }

    public static void setViewTreeObserver(ViewVisibilityEventListener l, ViewTreeObserver observer) {
        l.mViewTreeObserver = observer;
    }

    public static IViewVisibilityEventListener getListener(ViewVisibilityEventListener l) {
        return l.mListener;
    }

    public static void addWindowListeners(ViewVisibilityEventListener l, ViewTreeObserver observer) {
        observer.addOnWindowAttachListener(l.mWindowAttachListener);
        observer.addOnWindowFocusChangeListener(l.mWindowFocusListener);
    }

    public static ViewTreeObserver getViewTreeObserver(ViewVisibilityEventListener l) {
        return l.mViewTreeObserver;
    }

    public static void removeWindowListeners(ViewVisibilityEventListener l, ViewTreeObserver observer) {
        // A ViewTreeObserver can die when the view's tree changes, and removing from a dead one
        // throws IllegalStateException, so a null or dead observer is skipped.
        if (observer != null && observer.isAlive()) {
            observer.removeOnWindowAttachListener(l.mWindowAttachListener);
            observer.removeOnWindowFocusChangeListener(l.mWindowFocusListener);
        }
    }

    public static View getView(ViewVisibilityEventListener l) {
        return l.mView;
    }
}
