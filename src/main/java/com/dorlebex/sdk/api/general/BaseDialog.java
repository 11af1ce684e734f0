/*
 * In its constructor every SDK dialog drops the title, clears the window background, sets a
 * DialogDismissListener and keeps a handler on the main looper. show records the calling
 * activity's requested orientation. The static shouldRestoreOrientation compares it with the
 * current one, and restoreUserOriginalOrientation puts it back.
 */
package com.dorlebex.sdk.api.general;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;

import app.listeners2.DialogDismissListener;
import app.listeners2.DialogMessageHandler;

/**
 * The SDK's dialogs: untitled, on a clear window. Content shown in them may turn the calling
 * activity (a game asking for landscape), so the orientation it had at the show is put back on
 * dismiss.
 */
public class BaseDialog extends Dialog {

    /**
     * Null when the dialog was built from a context that is not an Activity; then show records
     * nothing.
     */
    public Activity mCallingActivity;
    /**
     * Bound to the main looper, so its messages run on the UI thread whichever thread sends them.
     */
    protected final DialogMessageHandler mHandler = new DialogMessageHandler(this, Looper.getMainLooper());
    /**
     * Set only in show, from the calling activity.
     */
    private int mOriginalOrientation;

    public BaseDialog(Context context) {
        super(context);
        mCallingActivity = context instanceof Activity ? (Activity) context : null;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dialog keeps a single dismiss listener, so a subclass calling setOnDismissListener would
        // replace this one.
        setOnDismissListener(new DialogDismissListener(this));
    }

    /**
     * Goes through show, so the orientation is recorded on this path too.
     */
    public void openDialog() {
        show();
    }

    @Override
    public void show() {
        if (mCallingActivity != null) {
            mOriginalOrientation = mCallingActivity.getRequestedOrientation();
        }
        super.show();
    }

    /**
     * Precondition: mCallingActivity is not null and show has already recorded the orientation.
     */
    public static boolean shouldRestoreOrientation(BaseDialog dialog) {
        return dialog.mCallingActivity.getRequestedOrientation() != dialog.mOriginalOrientation;
    }

    public void restoreUserOriginalOrientation() {
        mCallingActivity.setRequestedOrientation(mOriginalOrientation);
    }
}
