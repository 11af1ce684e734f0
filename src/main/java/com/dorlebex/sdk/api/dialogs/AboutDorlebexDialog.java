/*
 * Builds the dialog from OverlayLayoutBuilder's overlay, hides the slot area, and fills the
 * content area with a transparent web view that shows a fixed HTML page. The frame content starts
 * INVISIBLE; AboutLayoutListener is attached to run once layout has finished, and
 * AboutPopInAnimListener, which holds that listener, shows the content when the pop-in starts.
 * Those listeners read the stored point and the content view through the static getters.
 */
package com.dorlebex.sdk.api.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlebex.sdk.api.general.BaseDialog;
import com.dorlebex.sdk.api.general.utils.ScreenUtils;
import com.dorlebex.sdk.api.general.utils.Utils;

import app.listeners.dialog.AboutCloseClickListener;
import app.listeners.dialog.AboutLayoutListener;
import app.listeners.dialog.AboutLogoClickListener;
import app.listeners.dialog.AboutLongClickListener;
import app.listeners.dialog.AboutTouchListener;
import app.listeners.dialog.AboutWebViewClient;
import app.listeners.dialog.OverlayLayoutBuilder;

/**
 * Tells what the sponsored content is, on the overlay card, with its page in a web view where the
 * slots would stand.
 */
public class AboutDorlebexDialog extends BaseDialog {

    /**
     * White text on a transparent page, to match the web view's transparent background.
     */
    private static final String ABOUT_PAGE = "<html><body style=\"color:#ffffff;background:transparent\">"
            + "<p>Dorlebex brings you games and apps. Items marked as sponsored are paid for by their makers.</p>"
            + "<p>Parents can use the lock button so that no item opens without their code.</p></body></html>";

    /**
     * Given by the caller and only stored here; it is read back through getPoint.
     */
    private final int[] mPoint;
    private final View mContentView;

    public AboutDorlebexDialog(Context context, int[] point) {
        super(context);
        mPoint = point;
        View overlay = OverlayLayoutBuilder.buildOverlay(context, ScreenUtils.getScreenSize(context, true));
        mContentView = overlay.findViewById(OverlayLayoutBuilder.frameViewId);
        // Hidden until the pop-in animation starts, so it does not show in place before animating.
        mContentView.setVisibility(View.INVISIBLE);
        overlay.findViewById(OverlayLayoutBuilder.closeButtonId).setOnClickListener(new AboutCloseClickListener(this));
        // GONE rather than INVISIBLE, so the slot area takes up no room.
        overlay.findViewById(OverlayLayoutBuilder.slotContainerId).setVisibility(View.GONE);

        TextView title = overlay.findViewById(OverlayLayoutBuilder.titleViewId);
        title.setText("About Dorlebex");
        // Assumes the logo is the first child of the title's parent in the overlay layout; if the
        // layout changes, this cast can pick the wrong view or fail.
        ImageView logo = (ImageView) ((ViewGroup) title.getParent()).getChildAt(0);
        ShapeDrawable logoShape = new ShapeDrawable(new OvalShape());
        logoShape.getPaint().setColor(Color.parseColor("#86e6fc"));
        int logoSize = Utils.dpTOpx(context, 32.0f);
        // A ShapeDrawable has no size of its own, so the oval is given one here.
        logoShape.setIntrinsicWidth(logoSize);
        logoShape.setIntrinsicHeight(logoSize);
        logo.setImageDrawable(logoShape);
        // The listener goes on the title and is handed the logo view to act on.
        title.setOnClickListener(new AboutLogoClickListener(this, logo));

        WebView webView = new WebView(context);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new AboutWebViewClient(this));
        webView.setOnLongClickListener(new AboutLongClickListener(this));
        webView.setOnTouchListener(new AboutTouchListener(this));
        // Loaded as inline HTML data with no base URL.
        webView.loadDataWithBaseURL(null, ABOUT_PAGE, "text/html", "utf-8", null);
        ((ViewGroup) overlay.findViewById(OverlayLayoutBuilder.contentViewId)).addView(webView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpTOpx(context, 160.0f)));

        // The overlay fills the dialog window in both directions.
        setContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added last, after the content is in place, so it fires for the finished layout.
        Utils.addOnGlobalLayoutFinishedListener(mContentView, new AboutLayoutListener(this));
    }

    public static int[] getPoint(AboutDorlebexDialog d) {
        return d.mPoint;
    }

    public static View getContentView(AboutDorlebexDialog d) {
        return d.mContentView;
    }
}
