package app.webview.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

/**
 * Activity UI Thread Handler
 */
public class UiEventHandler extends Handler {

    @SuppressWarnings("FieldCanBeLocal")
    public final HtmlViewWrapper wrapper;

    /**
     * The looper decides which thread runs handleMessage. Each message is forwarded to the wrapper
     * after the base handling.
     */
    public UiEventHandler(HtmlViewWrapper wrapper, Looper looper) {
        super(looper);
        this.wrapper = wrapper;
    }

    /**
     * UI Thread Handler
     *
     * @param msg - Message to be handled
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        wrapper.onHandleLocalUiThreadedEvents(msg);
    }
}
