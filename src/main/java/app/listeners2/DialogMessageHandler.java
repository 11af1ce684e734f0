/*
 * A handler on the given looper that holds a reference to its dialog; handleMessage ignores every
 * message, so nothing here reads the dialog field.
 */
package app.listeners2;

import android.os.Looper;
import android.os.Message;

import com.dorlebex.sdk.api.general.BaseDialog;
import com.dorlebex.sdk.api.general.utils.Utils;

public class DialogMessageHandler extends Utils.StaticHandler {

    public final BaseDialog dialog;

    public DialogMessageHandler(BaseDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
    }

}
