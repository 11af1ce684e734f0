/*
 * Defers the start of the wrapper's parental lock dialog to whichever thread or handler runs this
 * Runnable.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class ParentalLockDialogRunnable implements Runnable {
	public final HtmlViewWrapper wrapper;

	public ParentalLockDialogRunnable(HtmlViewWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public void run() {
		this.wrapper.startParentalLockDialog();
	}
}
