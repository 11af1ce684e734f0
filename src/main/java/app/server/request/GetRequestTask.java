/*
 * Wraps one GET request as a Runnable so it can be handed to a thread or executor; run passes the
 * stored URL and parameters to BaseConnectionClient.makeGetConnection and discards the response.
 */
package app.server.request;

import android.content.ContentValues;

import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;

public final class GetRequestTask implements Runnable {

    public final String url;
    public final ContentValues params;

    public GetRequestTask(String url, ContentValues params) {
        this.url = url;
        this.params = params;
    }

    @Override
    public void run() {
        BaseConnectionClient.makeGetConnection(this.url, this.params);
    }
}
