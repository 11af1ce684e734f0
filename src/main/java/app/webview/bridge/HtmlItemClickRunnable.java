/*
 * Turns a JSON payload from the page into a ContentItem and dispatches it as a click at the given
 * position. Only one click goes through until the content handler calls back through
 * ClickRestoreListener and turns click handling on again.
 */
package app.webview.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class HtmlItemClickRunnable implements Runnable {

	public final HtmlViewWrapper wrapper;
	public final String json;
	public final int position;

	public HtmlItemClickRunnable(HtmlViewWrapper wrapper, String json, int position) {
		this.wrapper = wrapper;
		this.json = json;
		this.position = position;
	}

	@Override
	public void run() {
		ContentItem contentItem = null;

		try {
			// ensure json has 2 items in it: the indices and the values
			JSONArray dataArray = new JSONArray(this.json);

			// The payload is [[keys...],[values...]]. For example, [["id","name"],["7","Ball"]]
			// gives the map {id=0, name=1}, which is paired with the values array. A payload with
			// fewer than two elements builds no item.
			if (dataArray.length() > 1) {
				JSONArray jsonIndices = dataArray.getJSONArray(0);
				HashMap<String, Integer> indicesMap = new LinkedHashMap<>();
				if (null != jsonIndices && jsonIndices.length() > 0) {
					for (int i = 0; i < jsonIndices.length(); i++) {
						// A repeated key keeps its first insertion slot but takes the later index.
						indicesMap.put(jsonIndices.getString(i), i);
					}
				}
				if (!indicesMap.isEmpty() && null != dataArray.getJSONArray(1)) {
					contentItem = new ContentItem(dataArray.getJSONArray(1), indicesMap);
				}
			}
		} catch (JSONException e) {
			// Malformed JSON or a non-array element leaves contentItem null, so after the log the
			// click is dropped.
			final String errorMessage = e.getLocalizedMessage();
			if (!TextUtils.isEmpty(errorMessage)) {
				SDKLogger.printErrorLog(errorMessage);
			}
		}

		// allow only to click on a single item
		if (contentItem != null && this.wrapper.mAllowClickHandling) {
			if (this.wrapper.mInFocusActivityContext != null && this.wrapper.mInFocusActivityContext.get() != null) {
				// The gate closes before dispatch. If no activity is available, the flag stays
				// open and the click is skipped.
				this.wrapper.mAllowClickHandling = false;
				Context mContext = this.wrapper.mInFocusActivityContext.get();
				ContentExecutionHandler.handleContentItemClick(mContext, contentItem, this.wrapper.mWidgetType, this.wrapper.mStyleId,
						this.position, true, new ClickRestoreListener(this));
			}
		}
	}
}
