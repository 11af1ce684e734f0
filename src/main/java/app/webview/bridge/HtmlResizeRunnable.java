/*
 * Applies a size reported by page script to the wrapper. It converts the dp values to pixels and
 * redraws, or reports an error when either dimension is zero.
 */
package app.webview.bridge;

import android.view.ViewGroup;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.general.utils.ScreenUtils;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class HtmlResizeRunnable implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final float width;
    public final float height;

    public HtmlResizeRunnable(HtmlViewWrapper wrapper, float width, float height) {
        this.wrapper = wrapper;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        SDKLogger.printDebugLog("HtmlViewWrapper", "resize: w= " + width + ", h= " + height);
        if (width != 0f && height != 0f) {

            final ViewGroup.LayoutParams lp = this.wrapper.getLayoutParams();
            // The float pixel value is cast to int, which drops any fraction; for example, 150.7
            // becomes 150.
            lp.width = (int) ScreenUtils.convertDpToPixel(width);
            lp.height = (int) ScreenUtils.convertDpToPixel(height);

            this.wrapper.setLayoutParams(lp);

            this.wrapper.postInvalidate();
        } else {
            // A zero width or height, as in resize(320, 0), goes to the wrapper's error callback
            // instead of collapsing the view to zero size.
            this.wrapper.mHtmlWeViewListener.onErrorReceived();
            SDKLogger.printErrorLog(HtmlViewWrapper.TAG, "JS called resize with width = " + width + ", height = " + height);
        }
    }
}
