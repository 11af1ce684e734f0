/*
 * Runnable that reports a page event. It writes each input field, plus the wrapper's style id and
 * widget type, to the debug log under the JS_EVENT tag. It then builds an Event at normal log
 * level and passes it, with category, action and label, to the EventManager instance for the
 * wrapper's context.
 */
package app.webview.bridge;

import com.dorlebex.events.Event;
import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class LogEventTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    /**
     * Only written to the debug log; it is not passed to logEvent.
     */
    public final String type;
    public final String category;
    public final String action;
    public final String label;
    public final String jsonData;

    public LogEventTask(HtmlViewWrapper wrapper, String type, String category, String action, String label, String jsonData) {
        this.wrapper = wrapper;
        this.type = type;
        this.category = category;
        this.action = action;
        this.label = label;
        this.jsonData = jsonData;
    }

    @Override
    public void run() {
        SDKLogger.printDebugLog("JS_EVENT", "type = " + type);
        SDKLogger.printDebugLog("JS_EVENT", "category = " + category);
        SDKLogger.printDebugLog("JS_EVENT", "action = " + action);
        SDKLogger.printDebugLog("JS_EVENT", "label = " + label);
        SDKLogger.printDebugLog("JS_EVENT", "jsonData = " + jsonData);
        SDKLogger.printDebugLog("JS_EVENT", "mStyleId = " + wrapper.mStyleId);
        SDKLogger.printDebugLog("JS_EVENT", "mWidgetType = " + wrapper.mWidgetType);

        final Event event = new Event();
        event.setLogLevel(EventManager.LOG_NORMAL_LEVEL);

        // A null jsonData adds no parameters; otherwise the JSON text is given to the event as
        // extra parameters before logging.
        if (jsonData != null) {
            event.addParameterToJsonObject(jsonData);
        }
        EventManager.getInstance(wrapper.getContext())
                .logEvent(
                        wrapper.getContext(),
                        wrapper.mWidgetType,
                        wrapper.mStyleId,
                        EventManager.LOG_NORMAL_LEVEL,
                        event,
                        category,
                        action, label);

    }
}
