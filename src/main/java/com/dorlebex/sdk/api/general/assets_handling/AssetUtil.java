/*
 * Downloads a style from the style endpoint on a pool thread, stores each widget's style JSON in
 * the config table under its tag, and fetches every top-level string value that looks like an
 * image URL into a private assets folder. parseStyleAsync starts ParserAsyncTask. doInBackground
 * does the request, the storage and the downloads in that order, and onPostExecute reports success
 * on the main thread. getAssetFile is the one place that maps a URL to its local path, so
 * fetchAsset and the views that read the files agree on names.
 */
package com.dorlebex.sdk.api.general.assets_handling;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.database.ConfigurationTable;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.ResponseStatus;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * The SDK's styles: a style is {"success":true,"data":{"<widget tag>":{"style_id":..,..},..}}
 * from the style endpoint, kept in the config table under each widget's tag. Each image a style
 * names by URL (png, jpg, gif, webp) is fetched into the app's files, where the SDK's views load
 * it from (getAssetFile).
 */
public class AssetUtil {

    private static final Pattern ASSET_URL = Pattern.compile("https?://.+\\.(png|jpe?g|gif|webp)", Pattern.CASE_INSENSITIVE);

    /** The local copy of the asset at url (it may not be fetched yet), or null without a url. */
    public static File getAssetFile(Context ctx, String url) {
        // Both empty and null give null, so fetchAsset must only be given non-empty URLs.
        if (TextUtils.isEmpty(url)) return null;
        return new File(new File(ctx.getFilesDir(), "dorlebex_assets"),
                Integer.toHexString(url.hashCode()) + "_" + Uri.parse(url).getLastPathSegment());
    }

    /** Fetches url into getAssetFile unless it is there; a failure leaves no file. */
    static void fetchAsset(Context ctx, String url) {
        File file = getAssetFile(ctx, url);
        // An existing file is taken as complete, so while it exists the URL is not downloaded
        // again, even if the image behind it changed.
        if (file.exists()) return;
        // Bytes go to a .part sibling first and are renamed only when complete, so an interrupted
        // copy never looks like a finished file to the exists check above.
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(BaseConnectionClient.toServerUrl(url)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // REPLACE_EXISTING overwrites a .part left by an earlier failed attempt instead of
                // failing on it.
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            if (!part.renameTo(file)) throw new IOException("cannot keep " + file);
        } catch (IOException e) {
            // Any IO failure, including a failed rename, removes the partial file and is only
            // logged; the caller is not told.
            part.delete();
            SDKLogger.printErrorLog("Cannot fetch asset " + url + ": " + e.getMessage());
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Runs on the shared thread pool rather than the serial default executor, so a slow style
     * download does not hold up other AsyncTasks; the listener may be null.
     */
    public static void parseStyleAsync(Context ctx, ParserAsyncTask.StyleType styleType,
                                       ParserAsyncTask.IOnStyleParseListener listener) {
        new ParserAsyncTask(ctx, styleType, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static class ParserAsyncTask extends AsyncTask<Void, Void, Boolean> {

        public enum StyleType {GLOBAL_PARAMS_STYLE}

        public interface IOnStyleParseListener {
            void onParseFinished(boolean ok);
        }

        private final Context context;
        private final StyleType styleType;
        private final IOnStyleParseListener listener;

        public ParserAsyncTask(Context context, StyleType styleType, IOnStyleParseListener listener) {
            this.context = context;
            this.styleType = styleType;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            ContentValues params = new ContentValues();
            params.put("style_type", styleType.name());
            params.put("sdk_style_version", EventManager.SDK_STYLE_VERSION_NUM);
            String body = BaseConnectionClient.makeGetConnection(
                    "https://" + BaseConnectionClient.DOMAIN + "/api/style", params);
            try {
                // A null body or one without a "data" object throws here, and the whole parse
                // reports false.
                JSONObject styles = new JSONObject(body).getJSONObject(ResponseStatus.DATA);
                ConfigurationTable table = DatabaseManager.getInstance(context).getConfigTable();
                for (Iterator<String> tags = styles.keys(); tags.hasNext(); ) {
                    String tag = tags.next();
                    JSONObject style = styles.getJSONObject(tag);
                    // Each style is stored before its images are fetched, and the table replaces
                    // by key, so each tag keeps only its newest style; if a later tag fails, the
                    // tags already written stay.
                    table.insertProperties(tag, style.toString());
                    for (Iterator<String> keys = style.keys(); keys.hasNext(); ) {
                        // Only top-level values are checked: a nested object or array becomes its
                        // JSON text, which cannot match the URL pattern.
                        String value = style.optString(keys.next());
                        // Downloads run one after another on this background thread, and a failed
                        // download does not make the parse fail.
                        if (ASSET_URL.matcher(value).matches()) fetchAsset(context, value);
                    }
                }
                return true;
            } catch (Exception e) {
                SDKLogger.printErrorLog("Error when trying to parse style " + styleType + ": " + e.getMessage());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            // Runs on the main thread with the result of doInBackground.
            if (listener != null) listener.onParseFinished(ok);
        }
    }
}
