package com.dorlebex.sdk.api.general.assets_handling;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.database.ConfigurationTable;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.ResponseStatus;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The SDK's styles: a style is {"success":true,"data":{"<widget tag>":{"style_id":..,..},..}}
 * from the style endpoint, kept in the config table under each widget's tag.
 */
public class AssetUtil {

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
                JSONObject styles = new JSONObject(body).getJSONObject(ResponseStatus.DATA);
                ConfigurationTable table = DatabaseManager.getInstance(context).getConfigTable();
                for (Iterator<String> tags = styles.keys(); tags.hasNext(); ) {
                    String tag = tags.next();
                    table.insertProperties(tag, styles.getJSONObject(tag).toString());
                }
                return true;
            } catch (Exception e) {
                SDKLogger.printErrorLog("Error when trying to parse style " + styleType + ": " + e.getMessage());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            if (listener != null) listener.onParseFinished(ok);
        }
    }
}
