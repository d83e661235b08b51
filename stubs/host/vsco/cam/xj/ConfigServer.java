// Stand-in for the app's config server (not reachable here): on 127.0.0.1 it answers
// POST /m/api/queryConfigByKey with the JSON stored for the form field key (configs.json beside this file
// by default), and {"code":0,...} for a key it doesn't hold.
package vsco.cam.xj;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class ConfigServer implements AutoCloseable {
    private final HttpServer server;

    public ConfigServer(JsonObject configs) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/m/api/queryConfigByKey", exchange -> {
            String key = null;
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("key")) {
                    key = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
            String answer = key != null && configs.has(key) ? configs.get(key).toString() : "{\"code\":0,\"msg\":\"no config\"}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 200 : 405, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** The server with the configs of configs.json. */
    public static ConfigServer fromDataFile() throws IOException {
        return new ConfigServer(JsonParser.parseReader(new InputStreamReader(
                ConfigServer.class.getResourceAsStream("/configs.json"), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The base URL to put in the system property rxhttp.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
