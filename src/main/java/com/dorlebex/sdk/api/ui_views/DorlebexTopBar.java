/*
 * Lays out two equal square buttons at the end of a horizontal bar. Their clicks, touches and the
 * first finished layout are routed to listener classes that each hold this bar. Those listeners
 * read and change the bar's state, including the shared busy flag, only through the static
 * accessors. The lock button shows the parental lock state as read once, when the bar is built.
 */
package com.dorlebex.sdk.api.ui_views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.utils.Utils;

import app.dorlebex.ui.listeners.TopBarExitListener;
import app.dorlebex.ui.listeners.TopBarLayoutListener;
import app.dorlebex.ui.listeners.TopBarParentalLockListener;
import app.dorlebex.ui.listeners.TopBarTouchListener;

/**
 * The bar over a player: the parental lock button (when shown) and the exit button at its end.
 * They drop in after the first layout. While one of their clicks is handled the bar is busy and
 * takes no other.
 */
public class DorlebexTopBar extends LinearLayout {

    public interface DorlebexTopBarListener {
        void onExitClicked(View v);
    }

    private final String mWidgetType;
    private final String mStyleId;
    private final boolean mShowParentalLock;
    private final DorlebexTopBarListener mListener;
    private final ParentalLockButton mParentalLockButton;
    private final ExitButton mExitButton;
    /**
     * Starts false; only setBusy changes it.
     */
    private boolean mIsBusy;

    public DorlebexTopBar(Context context, String widgetType, String styleId, boolean showParentalLock,
                          DorlebexTopBarListener listener) {
        super(context);
        mWidgetType = widgetType;
        mStyleId = styleId;
        mShowParentalLock = showParentalLock;
        mListener = listener;
        // END gravity puts the buttons at the bar's end edge, centred vertically.
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // The buttons are 48dp with 6dp on every side. Both share one LayoutParams object, so
        // changing it changes both.
        int size = Utils.dpTOpx(context, 48.0f);
        int margin = Utils.dpTOpx(context, 6.0f);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        mParentalLockButton = new ParentalLockButton(context, new TopBarParentalLockListener(this));
        mParentalLockButton.setIsLockActive(ParentalLockDialog.isParentalLockActive(context));
        // The lock button is added whether or not showParentalLock is set; that flag is only
        // stored for isParentalLockShown.
        addView(mParentalLockButton, params);
        mExitButton = new ExitButton(context, new TopBarExitListener(this));
        // Added second, so the exit button sits after the lock button, at the very end.
        addView(mExitButton, params);
        setOnTouchListener(new TopBarTouchListener(this));
        Utils.addOnGlobalLayoutFinishedListener(this, new TopBarLayoutListener(this));
    }

    public static boolean isBusy(DorlebexTopBar t) {
        return t.mIsBusy;
    }

    public static void setBusy(DorlebexTopBar t, boolean isBusy) {
        t.mIsBusy = isBusy;
    }

    public static ParentalLockButton getParentalLockButton(DorlebexTopBar t) {
        return t.mParentalLockButton;
    }

    public static boolean isParentalLockShown(DorlebexTopBar t) {
        return t.mShowParentalLock;
    }

    public static ExitButton getExitButton(DorlebexTopBar t) {
        return t.mExitButton;
    }

    public static String getWidgetType(DorlebexTopBar t) {
        return t.mWidgetType;
    }

    public static String getStyleId(DorlebexTopBar t) {
        return t.mStyleId;
    }

    public static DorlebexTopBarListener getListener(DorlebexTopBar t) {
        return t.mListener;
    }
}
