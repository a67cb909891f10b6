// Stands in for OpenWeather's server (api.openweathermap.org): current weather and air pollution
// for the nearest place in places.csv, in OpenWeather's JSON shape, on 127.0.0.1 (JDK only).
package openweather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenWeatherServer {

    private static final String[] COMPONENTS = {"co", "no", "no2", "o3", "so2", "pm2_5", "pm10", "nh3"};

    private final HttpServer server;
    private final List<String[]> places = new ArrayList<>();

    private OpenWeatherServer(int port) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                OpenWeatherServer.class.getResourceAsStream("/openweather/places.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) places.add(line.split(","));
            }
        }
        // Plain HTTP on the loopback address only, whereas the real service answers over HTTPS on
        // a public host.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/", this::handle);
        server.start();
    }

    public static OpenWeatherServer start(int port) {
        try {
            return new OpenWeatherServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        OpenWeatherServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("OpenWeather stand-in at " + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").toLowerCase();
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String path = ex.getRequestURI().getPath();
        int code = 200;
        String body;
        double lat = Double.NaN, lon = Double.NaN;
        try {
            lat = Double.parseDouble(q.get("lat"));
            lon = Double.parseDouble(q.get("lon"));
        } catch (RuntimeException e) {
            // stays NaN
        }
        if (!path.equals("/data/2.5/weather") && !path.equals("/data/2.5/air_pollution")) {
            code = 404;
            body = "{\"cod\":404,\"message\":\"Not found\"}";
        } else if (q.getOrDefault("appid", "").isEmpty()) {
            code = 401;
            body = "{\"cod\":401,\"message\":\"Invalid API key. Please see https://openweathermap.org/faq#error401 for more info.\"}";
        } else if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) {
            code = 400;
            body = "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}";
        } else {
            // The real service reports conditions at the given point; here every figure comes from
            // the closest places.csv row, while coord echoes the coordinates asked for.
            String[] p = nearest(lat, lon);
            String coord = "{\"coord\":{\"lon\":" + lon + ",\"lat\":" + lat + "},";
            // A subset of the real response: no clouds, visibility or timezone, and the units
            // parameter is ignored, so the csv figures go out unconverted.
            if (path.endsWith("weather")) {
                body = coord + "\"weather\":[{\"id\":" + p[10] + ",\"main\":\"" + p[11] + "\",\"description\":\""
                        + p[13] + "\",\"icon\":\"" + p[12] + "\"}],\"main\":{\"temp\":" + p[3] + ",\"feels_like\":"
                        + p[4] + ",\"pressure\":" + p[6] + ",\"humidity\":" + p[5] + "},\"wind\":{\"speed\":" + p[7]
                        + "},\"sys\":{\"sunrise\":" + p[8] + ",\"sunset\":" + p[9] + "},\"name\":\"" + p[0] + "\",\"cod\":200}";
            } else {
                StringBuilder c = new StringBuilder();
                for (int i = 0; i < COMPONENTS.length; i++) {
                    c.append(i == 0 ? "" : ",").append('"').append(COMPONENTS[i]).append("\":").append(p[15 + i]);
                }
                // dt is the server clock's current second, not the time of a measurement.
                body = coord + "\"list\":[{\"main\":{\"aqi\":" + p[14] + "},\"components\":{" + c
                        + "},\"dt\":" + System.currentTimeMillis() / 1000 + "}]}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The place with the shortest great-circle distance (haversine) to lat/lon. */
    private String[] nearest(double lat, double lon) {
        String[] best = null;
        double bestD = Double.MAX_VALUE;
        for (String[] p : places) {
            double pLat = Math.toRadians(Double.parseDouble(p[1])), rLat = Math.toRadians(lat);
            double dLat = pLat - rLat, dLon = Math.toRadians(Double.parseDouble(p[2]) - lon);
            double d = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(pLat) * Math.cos(rLat) * Math.pow(Math.sin(dLon / 2), 2);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }
}
