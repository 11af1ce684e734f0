package owm;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the OpenWeatherMap forecast service, which can't be reached here. It answers
 * GET /data/2.5/forecast by "lat"/"lon" or by city name "q" ("name[,country]") on 127.0.0.1, at
 * a free port, with three-hourly entries computed from the place and the time of day: Kelvin
 * unless "units" is "metric" or "imperial". Point the "owm.base_url" setting at {@link #baseUrl()}.
 */
public class ForecastServer {
    private static final int STEP = 3 * 3600;
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    public final HttpServer server;

    public ForecastServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data/2.5/forecast", this::answer);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        int status = 400;
        String q = query.get("q");
        try {
            if (query.get("appid") == null || query.get("appid").isEmpty()) {
                status = 401;
                reply.put("message", "Invalid API key");
            } else if (q != null && q.split(",", -1)[0].trim().isEmpty() || q == null && !query.containsKey("lat")) {
                reply.put("message", "Nothing to geocode");
            } else if (q != null) {
                // Any non-empty name gets a place, never the real service's 404 "city not found":
                // the lowercased name's hash picks a latitude from -60 to 59.99 and a longitude
                // from -180 to 179.99.
                String[] place = q.split(",", -1);
                int hash = place[0].trim().toLowerCase(Locale.ROOT).hashCode();
                double lat = Math.floorMod(hash, 12000) / 100.0 - 60;
                double lon = Math.floorMod(hash / 12000, 36000) / 100.0 - 180;
                status = forecast(reply, query, place[0].trim(), place.length > 1 ? place[1].trim() : "", lat, lon);
            } else {
                double lat = Double.parseDouble(query.get("lat"));
                double lon = Double.parseDouble(query.get("lon"));
                // The city name is the coordinates as text with no country, where the real service
                // names the nearest place.
                status = forecast(reply, query, String.format(Locale.ROOT, "%.2f,%.2f", lat, lon), "", lat, lon);
            }
        } catch (NumberFormatException | NullPointerException e) {
            reply.put("message", "wrong latitude or longitude");
        }
        reply.put("cod", String.valueOf(status));
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Fills the reply with 40 entries (five days) starting at the next three-hour mark; returns
     * the HTTP status.
     */
    private int forecast(Map<String, Object> reply, Map<String, String> query, String name, String country,
                         double lat, double lon) {
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            reply.put("message", Math.abs(lat) > 90 ? "wrong latitude" : "wrong longitude");
            return 400;
        }
        // Always 40; a "cnt" query, which shortens the real service's list, is ignored.
        int count = 40;
        String units = query.getOrDefault("units", "standard");
        long start = (Instant.now().getEpochSecond() / STEP + 1) * STEP;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long dt = start + (long) i * STEP;
            double localHour = ((dt % 86400) / 3600.0 + lon / 15 + 24) % 24;
            double day = Math.sin(2 * Math.PI * (localHour - 9) / 24);
            // Computed, not forecast: at latitude 0 and local hour 15, day is 1, giving 309.15 K
            // and humidity 50, so "clear sky".
            double kelvin = 303.15 - 0.45 * Math.abs(lat) + 6 * day;
            long humidity = Math.round(70 - 20 * day);
            boolean daylight = localHour >= 6 && localHour < 18;
            Map<String, Object> main = new LinkedHashMap<>();
            main.put("temp", temperature(kelvin, units));
            main.put("temp_min", temperature(kelvin - 1, units));
            main.put("temp_max", temperature(kelvin + 1, units));
            main.put("pressure", Math.round(1013 + 8 * Math.sin(lon / 10 + i / 8.0)));
            main.put("humidity", humidity);
            double speed = 2 + 3 * Math.abs(Math.sin(lat + i / 4.0));
            Map<String, Object> weather = new LinkedHashMap<>();
            weather.put("main", humidity >= 85 ? "Rain" : humidity >= 70 ? "Clouds" : "Clear");
            // Always English; the "lang" query, by which the real service translates this, is
            // ignored.
            weather.put("description", humidity >= 85 ? "light rain" : humidity >= 70 ? "broken clouds" : "clear sky");
            weather.put("icon", (humidity >= 85 ? "10" : humidity >= 70 ? "04" : "01") + (daylight ? "d" : "n"));
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("dt", dt);
            entry.put("main", main);
            entry.put("weather", List.of(weather));
            entry.put("wind", Map.of("speed", round(units.equals("imperial") ? speed * 2.23694 : speed)));
            entry.put("dt_txt", TIME.format(Instant.ofEpochSecond(dt)));
            list.add(entry);
        }
        reply.put("cnt", count);
        reply.put("list", list);
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("name", name);
        city.put("country", country);
        city.put("coord", Map.of("lat", lat, "lon", lon));
        reply.put("city", city);
        return 200;
    }

    private static double temperature(double kelvin, String units) {
        return round(units.equals("metric") ? kelvin - 273.15 : units.equals("imperial") ? kelvin * 9 / 5 - 459.67 : kelvin);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
