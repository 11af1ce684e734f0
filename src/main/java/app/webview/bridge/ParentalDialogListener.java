package app.webview.bridge;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

/**
 * Refreshes the page's lock icon once the parental dialog is answered or closed.
 */
public class ParentalDialogListener implements ParentalLockDialog.IOnParentalDialogListener {

    @SuppressWarnings("FieldCanBeLocal")
    public final HtmlViewWrapper wrapper;

    public ParentalDialogListener(HtmlViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * The lock icon is refreshed whether the check passes or fails and when the dialog closes, so
     * isPass is not read.
     */
    @Override
    public void onInputPass(boolean isPass) {
        wrapper.updateLockIcon();
    }

    @Override
    public void onCloseDialog() {
        wrapper.updateLockIcon();
    }
}
