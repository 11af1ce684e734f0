/*
 * Runnable that, when run, shows a long toast warning of a demo publisher ID, followed by the SDK
 * app ID.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.dorlebex.sdk.api.DorlebexSDK;

public final class DemoNoticeToast implements Runnable {

    public final Context context;

    public DemoNoticeToast(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // When DorlebexSDK.getAppId() returns null, the app's package name is shown instead.
        Toast.makeText(context, "Notice ! You are using Demo PUBLISHER ID ! " + (DorlebexSDK.getAppId() != null ? DorlebexSDK.getAppId() : context.getPackageName()), Toast.LENGTH_LONG).show();
    }
}
