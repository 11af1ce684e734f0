/*
 * Handles a package-added broadcast on its own thread instead of the receiver's. It first checks
 * that the intent carries the PACKAGE_ADDED action and a data URI, then hands the installed
 * package name to SdkReceiver.logInstall. The receiver's PendingResult is finished in the finally
 * block, so that happens on every early return and after any caught exception.
 */
package app.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.receivers.SdkReceiver;

public class PackageInstallReceiverTask extends Thread {

    public final BroadcastReceiver.PendingResult pendingResult;
    public final SdkReceiver receiver;
    public final Intent intent;
    public final Context context;

    public PackageInstallReceiverTask(SdkReceiver receiver, Intent intent, Context context,
                                      BroadcastReceiver.PendingResult pendingResult) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
        this.pendingResult = pendingResult;
    }

    @Override
    public void run() {
        try {
            if (intent == null) return;
            final String action = intent.getAction();
            if (action == null || !action.equalsIgnoreCase("android.intent.action.PACKAGE_ADDED")
                    || intent.getData() == null)
                return;

            // For a URI such as package:com.example.app, the scheme-specific part is the bare name
            // com.example.app.
            final String registeredPackageName = intent.getData().getSchemeSpecificPart();
            if (registeredPackageName == null) return;

            // Skips logging when the context is an Activity that is finishing or, on API 17 and
            // above where isDestroyed exists, already destroyed.
            if (context != null && context instanceof Activity
                    && (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed())
                    || ((Activity) context).isFinishing()))) {
                return;
            }
            SDKLogger.printWarningLog("--------------------+++++++  INSTALL RECEIVER LAUNCHED ++++++ ------------------");
            SdkReceiver.logInstall(receiver, context, registeredPackageName);
        } catch (Exception ignored) {
        } finally {
            // Finishing the PendingResult tells the system the asynchronous broadcast is done;
            // without it the broadcast would stay open.
            pendingResult.finish();
        }
    }
}
