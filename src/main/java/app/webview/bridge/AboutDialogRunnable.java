/*
 * Wraps the wrapper's about-dialog call in a Runnable so that a thread or handler can run it
 * later.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class AboutDialogRunnable implements Runnable {
	public final HtmlViewWrapper wrapper;

	public AboutDialogRunnable(HtmlViewWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public void run() {
		this.wrapper.startAboutDorlebexDialog();
	}
}
