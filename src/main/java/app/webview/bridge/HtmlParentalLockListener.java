/*
 * Acts on the parental lock check before a URL is opened. With no lock, or with a correct
 * password, it opens the URL in an external viewer through ACTION_VIEW. A wrong password only logs
 * an event.
 */
package app.webview.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class HtmlParentalLockListener implements ContentExecutionHandler.IOnParentalLockStatusListener {

	public final HtmlViewWrapper wrapper;
	public final String url;
	public final Context context;

	public HtmlParentalLockListener(HtmlViewWrapper wrapper, String url, Context context) {
		this.wrapper = wrapper;
		this.url = url;
		this.context = context;
	}

	@Override
	public void onLockActive(boolean isInputPass) {
		if (isInputPass) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(this.url));
			// Without a context the intent is built but never started. FLAG_ACTIVITY_NEW_TASK lets
			// a context that is not an activity start the activity.
			if (this.context != null) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.context.startActivity(intent);
			}
		} else {
			// The event is logged at normal level with no event parameters.
			EventManager.getInstance(this.context).logEvent(
					this.context,
					wrapper.mWidgetType,
					wrapper.mStyleId,
					EventManager.LOG_NORMAL_LEVEL,
					null,
					"Sponsored Content",
					"Incorrect Password", "");
		}
	}

	@Override
	public void onLockNotActive() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(this.url));
		if (this.context != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.context.startActivity(intent);
		}
	}
}
