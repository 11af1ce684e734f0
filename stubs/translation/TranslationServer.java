/*
 * Stand-in for the translation server (a LibreTranslate-style POST /translate) that
 * TranslationActivity and ConversationActivity ask. Runs on 127.0.0.1; it translates nothing and
 * answers with the text marked with its two language codes, "[en->fr] hello".
 */
package translation;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class TranslationServer {

    /** Starts on a free port; the base URL to set as "translate.base_url" is baseUrl(server). */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/translate", exchange -> {
            byte[] reply;
            int status = 200;
            try {
                // Only a JSON body is read, so a form-encoded request, which LibreTranslate also
                // accepts, gets the 400 reply.
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // A source of "auto" is not detected as in LibreTranslate; it shows as
                // "[auto->fr]" and no detectedLanguage is returned.
                String text = "[" + request.getString("source") + "->" + request.getString("target") + "] " + request.getString("q");
                reply = new JSONObject().put("translatedText", text).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                status = 400;
                reply = "{\"error\":\"bad request\"}".getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
