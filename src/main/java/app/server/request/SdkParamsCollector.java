/*
 * Fills a shared ContentValues map with publisher, app, device, screen, network and carrier
 * details on a background thread, then hands the map to a GetParamsCallback. The callback, such as
 * one of the load or validate callbacks, adds its own keys and starts the server request. Each
 * lookup that can fail is wrapped so a failure leaves a default or skips the key rather than
 * stopping collection.
 */
package app.server.request;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.dorlebex.sdk.api.general.utils.ConstantDef;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.general.utils.ScreenUtils;
import com.dorlebex.sdk.api.general.utils.SdkDeviceUtils;
import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.SdkAPIManager;

import java.util.Locale;

public class SdkParamsCollector extends Thread {

    public final SdkAPIManager manager;
    public final ContentValues values;
    public final Context context;
    public final boolean runOnMainThread;
    public final SdkAPIManager.GetParamsCallback callback;

    public SdkParamsCollector(SdkAPIManager manager, ContentValues values, Context context,
                              boolean runOnMainThread, SdkAPIManager.GetParamsCallback callback) {
        this.manager = manager;
        this.values = values;
        this.context = context;
        this.runOnMainThread = runOnMainThread;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The map passed in is filled in place; the callback later receives this same instance, so
        // keys set by the caller beforehand are kept unless overwritten here.
        values.put("publisher_id", BaseConnectionClient.mPublisherId);
        values.put("package_id", SdkAPIManager.getPackageName(manager));
        values.put("device_lang", Locale.getDefault().getLanguage());
        values.put("device_hash", SdkAPIManager.getDeviceHash(manager));
        String googleId = SdkDeviceUtils.getGoogleAdvertisingID(context);
        // An unavailable advertising ID is sent as an empty string rather than leaving the key
        // out.
        values.put("google_id", googleId == null ? "" : googleId);

        //tablet or (phone/tv) device
        values.put("device_type", ScreenUtils.getIsTablet(context) ? "2" : "1");
        values.put("version", "4");
        values.put("sdk_version", "4");
        values.put("actual_sdk_version", "0.8.8.4");
        values.put("os_type", "android");
        values.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        values.put("extension_type", ConstantDef.SDK_EXTENSION_TYPE);
        values.put("access_token", BaseConnectionClient.mSecurityToken);
        final String agentString = Utils.getDefaultUserAgent();
        String agent = "w";
        if (agentString != null && agentString.contains("Chrome")) {
            final String substring = agentString
                    .substring(agentString.indexOf("Chrome"), agentString.length());
            if (substring != null) {
                final String[] agentSplit = substring.split(" ");
                if (agentSplit != null && agentSplit.length > 0) {
                    final String[] split = agentSplit[0].split("/");
                    if (split != null && split.length > 1) {
                        agent = "c_" + split[1];
                    }
                }
            }
        }
        values.put("webview_version", agent);

        // One failure here, e.g. a null screen size, skips every later key in this block, so
        // screen_size, dpi and screen_category can be missing while earlier keys are set.
        try {
            final Point sizePointPixels = ScreenUtils.getScreenSize(context);
            values.put("resolution_height", sizePointPixels.y);
            values.put("resolution_width", sizePointPixels.x);

            final double screenSize = ScreenUtils.getDeviceScreenSizeInInches(context);
            values.put("screen_size", screenSize);
            // The dpi key holds the density scale factor, such as 2.0 or 3.0, not a dots-per-inch
            // count.
            final float densityDpi = context.getResources().getDisplayMetrics().density;
            values.put("dpi", densityDpi);

            final int screenLayout = context.getResources().getConfiguration().screenLayout;
            // Keeps only the size bits of screenLayout, giving a small value such as
            // SCREENLAYOUT_SIZE_NORMAL (2) or SCREENLAYOUT_SIZE_LARGE (3).
            final int screenLayoutSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            values.put("screen_category", screenLayoutSize);
        } catch (Exception ignore) {
        }

        String appVersionName = "";
        // Both version fields default to empty strings, which are sent as they are if the package
        // lookup throws.
        String appVersionCode = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionCode = String.valueOf(packageInfo.versionCode);
            appVersionName = packageInfo.versionName;
        } catch (Exception e) {
            SDKLogger.printErrorLog(SdkAPIManager.getLogTag(),
                    "Error when trying to get app version name and code: " + e.getMessage());
        }
        values.put("app_version_code", appVersionCode);
        values.put("app_version_name", appVersionName);

        try {
            values.put("manufacturer", Build.MANUFACTURER);
            values.put("model", Build.MODEL);
        } catch (Exception ignore) {
        }


        // stays true when the network state can't be read
        boolean isWiFiConnected = true;
        try {
            final ConnectivityManager connManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            // Any network type other than TYPE_WIFI, such as mobile data, sets this to false and
            // sends wifi_mode 0.
            isWiFiConnected = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception e) {
            SDKLogger.printErrorLog("ACME", " " + e.getMessage());
        }

        if (isWiFiConnected) {
            // Connected to Wi-Fi network
            values.put("wifi_mode", "1");
        } else {
            values.put("wifi_mode", "0");
        }
        String carierName = "unknown";
        // If the telephony service is missing or throws, the carrier is sent as unknown.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            carierName = manager.getNetworkOperatorName();
        } catch (Exception e) {
            SDKLogger.printErrorLog("ACME", " " + e.getMessage());
        }
        values.put("carrier_name", carierName);

        // the network type is queried but always reported as unknown
        String carrierType = "Unknown";
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            telephonyManager.getNetworkType();
        } catch (Exception e) {
            SDKLogger.printErrorLog("ACME", " " + e.getMessage());
        }
        values.put("network_type", carrierType);

        if (runOnMainThread) {
            // deliver the collected params on the main thread
            new Handler(Looper.getMainLooper()).post(new NotifyParamsTask(this));
        } else {
            // deliver the collected params on this thread
            if (callback != null) callback.onResult(values);
        }
    }
}
