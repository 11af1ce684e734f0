/*
 * Holds RationaleDialog, whose request code and finish flag travel in its arguments Bundle so they
 * survive the fragment being recreated. onCreateDialog reads both back and wires OK to
 * RationaleOkListener with the request code, and onDismiss then finishes the host activity if the
 * flag is set.
 */
package com.telvatro.compass_mapnavigation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import app.start.RationaleOkListener;

public class PermissionUtils {

    /**
     * Tells why the location permission is needed; OK asks for it. Dismissed any other way, it
     * closes its screen when told to, since that screen cannot work without the permission.
     */
    public static class RationaleDialog extends DialogFragment {
        private static final String ARGUMENT_REQUEST_CODE = "requestCode";
        private static final String ARGUMENT_FINISH_ACTIVITY = "finish";
        /**
         * Loaded from the arguments in onCreateDialog, so setFinishOnDismiss only sticks when
         * called after the dialog is created; from then on it decides what onDismiss does.
         */
        private boolean finishActivity;

        public static RationaleDialog newInstance(int requestCode, boolean finishActivity) {
            Bundle arguments = new Bundle();
            arguments.putInt(ARGUMENT_REQUEST_CODE, requestCode);
            arguments.putBoolean(ARGUMENT_FINISH_ACTIVITY, finishActivity);
            RationaleDialog dialog = new RationaleDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = getArguments();
            finishActivity = arguments.getBoolean(ARGUMENT_FINISH_ACTIVITY);
            return new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.permission_rationale_location)
                    .setPositiveButton(android.R.string.ok,
                            new RationaleOkListener(this, arguments.getInt(ARGUMENT_REQUEST_CODE)))
                    .create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // onDismiss also runs when OK closes the dialog, so the screen closes then too unless
            // the flag was cleared first.
            if (finishActivity) {
                getActivity().finish();
            }
        }

        public static void setFinishOnDismiss(RationaleDialog dialog, boolean finishOnDismiss) {
            dialog.finishActivity = finishOnDismiss;
        }
    }
}
