/*
 * Passes the SDK's initialization results to the bridge: success, and error with its message, each
 * go straight to the matching bridge method.
 */
package app.platform;

import com.dorlebex.sdk.api.interfaces.SDKEventListener;
import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class SdkEventForwarder implements SDKEventListener {

    public final BasePlatformsBridge bridge;

    public SdkEventForwarder(BasePlatformsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onInitSuccess() {
        bridge.onSDKInitSuccess();
    }

    @Override
    public void onInitError(String error) {
        bridge.onSDKInitError(error);
    }
}
