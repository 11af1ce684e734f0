/*
 * Single-button dialog built through the nested Builder. The setters only store text and a click
 * listener, and create inflates dialog_info, fills the title, message and button, and hooks the
 * button to InfoDialogNegativeListener with the builder and the new dialog. The static
 * getNegativeButtonClickListener exposes the stored click listener.
 */
package com.telvatro.compass_mapnavigation.soundmeter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.telvatro.compass_mapnavigation.R;

import app.soundmeter.InfoDialogNegativeListener;

/**
 * A dialog with a title, a message and one button.
 */
public class InfoDialog extends Dialog {

    public InfoDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String negativeButtonText;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
        }

        /**
         * Values are read only here, so setters called later do not change a dialog already built,
         * and text never set shows as empty.
         */
        public InfoDialog create() {
            InfoDialog dialog = new InfoDialog(context);
            dialog.setContentView(R.layout.dialog_info);
            ((TextView) dialog.findViewById(R.id.info_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.info_message)).setText(message);
            Button button = dialog.findViewById(R.id.info_button);
            button.setText(negativeButtonText);
            button.setOnClickListener(new InfoDialogNegativeListener(this, dialog));
            return dialog;
        }

        /**
         * Static accessor so code outside Builder can reach the listener passed to
         * setNegativeButton, or null if that was never called.
         */
        public static DialogInterface.OnClickListener getNegativeButtonClickListener(Builder builder) {
            return builder.negativeButtonClickListener;
        }
    }
}
