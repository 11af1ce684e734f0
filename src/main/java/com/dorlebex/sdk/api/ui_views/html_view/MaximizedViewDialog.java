/*
 * Shows one content item's page full screen in a dialog, with a DorlebexTopBar above an
 * HtmlViewWrapper that takes the rest of the height. The constructor builds the views, sets the
 * item, widget type and style, and starts the page load. The web view starts fully transparent,
 * and a MaximizedAlphaRunnable is posted to its handler once the page reports it has finished.
 * onStart and onStop post matching open and close EventMessages on the default EventBus.
 */
package com.dorlebex.sdk.api.ui_views.html_view;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorlebex.sdk.api.dialogs.WebDialog;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;

import org.greenrobot.eventbus.EventBus;

import app.webview.bridge.MaximizedAlphaRunnable;
import app.webview.bridge.TopBarExitListener;

/**
 * An item's page full screen, under the top bar. The page fades in once loaded; the top bar's
 * exit or the page's close() closes it.
 */
public class MaximizedViewDialog extends WebDialog {

    public final HtmlViewWrapper mWebView;

    /** context is the activity the dialog shows over. */
    public MaximizedViewDialog(Context context, ContentItem item, String widgetType, String styleId) {
        super(context);
        mWebView = new HtmlViewWrapper(context, new IOnHtmlWebViewInterface() {
            @Override
            public void onHtmlFinishedLoading() {
                mWebView.mEventHandler.post(new MaximizedAlphaRunnable(MaximizedViewDialog.this));
            }

            @Override
            public void onClose() {
                closeDialog();
            }
        });
        // Item, widget type and style are set before loadHtmlPage at the end of the constructor,
        // so they are in place when the load starts.
        mWebView.mContentItem = item;
        mWebView.mWidgetType = widgetType;
        mWebView.mStyleId = styleId;
        mWebView.setAlpha(0f);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new DorlebexTopBar(context, widgetType, styleId, true, new TopBarExitListener(this)));
        // A height of 0 with weight 1 gives the web view all the height left under the top bar.
        layout.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        mWebView.loadHtmlPage(item.getData());
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.MAXIMIZED_PLAYER_OPEN));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The inner web view is destroyed on every stop, before the close event goes out.
        mWebView.mWebView.destroy();
        EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.MAXIMIZED_PLAYER_CLOSE));
    }

    public void closeDialog() {
        dismiss();
    }
}
