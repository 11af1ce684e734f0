/*
 * Shows the stored message as a short toast on the bridge's activity. Each run makes a new toast,
 * so two runs queue two toasts.
 */
package app.platform;

import android.widget.Toast;

import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class ToastShower implements Runnable {

    public final BasePlatformsBridge bridge;
    public final String message;

    public ToastShower(BasePlatformsBridge bridge, String message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(bridge.mActivity, message, Toast.LENGTH_SHORT).show();
    }
}
