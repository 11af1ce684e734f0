package sdkserver;

import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.ResponseStatus;
import com.dorlebex.sdk.api.structure.ContentData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the dorlebex SDK's ad server (sdk-api.acme.example and the domains it hands out),
 * on 127.0.0.1 at a free port. Point the SDK at it with the system property
 * dorlebex.base_url = url(). Its data is the class-path file sdkserver/sdk-server.json:
 * {"properties":{..}, "styles":{"<style type>":{"<widget tag>":{..}}},
 *  "content":{"keys":[column names], "<widget_type>":[[row values],..]}}.
 * Routes (every request is also recorded in requests as "METHOD path?query body"):
 * - GET /api/initSDK: {"success":true,"data":<properties>} (PropertiesObj's fields)
 * - GET /api/sdk and GET BaseConnectionClient.WATERFALL_URL:
 *   {"success":true,"data":{"keys":[..],"items":<rows of the widget_type param, or []>}}
 * - GET /api/style: {"success":true,"data":<styles of the style_type param>}, success false if none
 * - POST /api/events (publisher_id, package_id, events): {"success":true}
 * - any other path: the class-path file sdkserver/<path> (the images styles name), else 404.
 */
public class SdkServer {

    public final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private final HttpServer server;
    private final JSONObject data;

    public SdkServer() throws Exception {
        data = new JSONObject(new String(read(SdkServer.class.getResourceAsStream("/sdkserver/sdk-server.json")), "UTF-8"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(read(exchange.getRequestBody()), "UTF-8");
        requests.add(exchange.getRequestMethod() + " " + path + "?" + query + " " + body);
        Map<String, String> params = parse(query != null ? query : body);
        byte[] reply = null;
        try {
            JSONObject json = new JSONObject().put(ResponseStatus.SUCCESS, true);
            if (path.equals("/api/initSDK")) {
                json.put(ResponseStatus.DATA, data.getJSONObject("properties"));
            } else if (path.equals("/api/sdk") || path.equals(BaseConnectionClient.WATERFALL_URL)) {
                JSONObject content = data.getJSONObject("content");
                JSONArray rows = content.optJSONArray(String.valueOf(params.get("widget_type")));
                json.put(ResponseStatus.DATA, new JSONObject().put(ContentData.KEYS, content.get(ContentData.KEYS))
                        .put(ContentData.ITEMS, rows != null ? rows : new JSONArray()));
            } else if (path.equals("/api/style")) {
                JSONObject styles = data.getJSONObject("styles").optJSONObject(String.valueOf(params.get("style_type")));
                json.put(ResponseStatus.SUCCESS, styles != null).put(ResponseStatus.DATA, styles);
            } else if (!path.equals("/api/events")) {
                InputStream file = SdkServer.class.getResourceAsStream("/sdkserver" + path);
                json = null;
                if (file != null) reply = read(file);
            }
            if (json != null) reply = json.toString().getBytes("UTF-8");
        } catch (Exception e) {
            reply = null;
        }
        exchange.sendResponseHeaders(reply != null ? 200 : 404, reply != null ? reply.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (reply != null) out.write(reply);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return bytes.toByteArray();
        }
    }
}
