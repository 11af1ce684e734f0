/*
 * Looks up the device advertising ID and saves it in shared preferences under
 * GOOGLE_ADVERTISING_ID_KEY. doInBackground runs on an AsyncTask worker thread, so the lookup
 * happens away from the UI thread.
 */
package app.util;

import android.content.Context;
import android.os.AsyncTask;

import com.dorlebex.sdk.api.general.utils.CustomAdvertisingIdClient;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.general.utils.SdkDeviceUtils;
import com.dorlebex.sdk.api.general.utils.SharedPreferencesUtils;

public final class AdvertisingIdFetcher extends AsyncTask<Void, Void, Void> {

    public final Context context;

    public AdvertisingIdFetcher(Context context) {
        this.context = context;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Any exception from the lookup or the save is logged with its message and then swallowed,
        // and the task returns null either way.
        try {
            String id = CustomAdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            SharedPreferencesUtils.saveSharedPreferencesData(
                    context, "GOOGLE_ADVERTISING_ID_KEY", id);
        } catch (Exception e) {
            SDKLogger.printErrorLog(
                    SdkDeviceUtils.getLogTag(),
                    "Error when trying to get google advertising ID: " + e.getMessage());
        }
        return null;
    }
}
