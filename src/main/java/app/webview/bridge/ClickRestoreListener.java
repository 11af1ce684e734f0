/*
 * Turns click handling on the wrapper back on when the content handler signals a restore. This
 * undoes the gate that HtmlItemClickRunnable closes before it dispatches a click.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.general.ContentExecutionHandler;

public class ClickRestoreListener implements ContentExecutionHandler.IOnHandleClickListener {

	public final HtmlItemClickRunnable handler;

	public ClickRestoreListener(HtmlItemClickRunnable handler) {
		this.handler = handler;
	}

	@Override
	public void onRestoreClick() {
		this.handler.wrapper.mAllowClickHandling = true;
	}
}
