/*
 * Runnable that asks the system to open the stored URL as an mp4 video, through an ACTION_VIEW
 * intent started from the wrapper's in-focus activity.
 */
package app.webview.bridge;

import android.content.Intent;
import android.net.Uri;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class OpenVideoTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final String url;

    public OpenVideoTask(HtmlViewWrapper wrapper, String url) {
        this.wrapper = wrapper;
        this.url = url;
    }

    @Override
    public void run() {
        // If the holder or the object it returns is null, no intent is sent.
        if (wrapper.mInFocusActivityContext != null && wrapper.mInFocusActivityContext.get() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/mp4");
            wrapper.mInFocusActivityContext.get().startActivity(intent);
        }
    }
}
