// Stand-in for the WGS content server: a small HTTP server on localhost that serves what its data
// folder holds. Its contract is the one the player's clients need, nothing more:
//   POST /api/heartbeat  the device's status (JSON) under "Authorization: Bearer <token>"; answers
//                        state.json, plus confirmed_error_token = the error_token the device sent
//   GET  /api/channel    channel.json (ChannelConfig's JSON form)
// A token not listed in tokens.txt (one a line) gets 401; a missing file 404.
package pl.ixdavo.WGSplayer.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class ContentServer {
    private final Path data;
    private final HttpServer server;
    private volatile JsonObject lastHeartbeat;

    public ContentServer(Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/heartbeat", this::heartbeat);
        server.createContext("/api/channel", exchange -> {
            if (authorized(exchange)) answer(exchange, file("channel.json"));
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** the last status a device reported */
    public JsonObject lastHeartbeat() {
        return lastHeartbeat;
    }

    public void stop() {
        server.stop(0);
    }

    private void heartbeat(HttpExchange exchange) throws IOException {
        if (!authorized(exchange)) return;
        JsonObject status = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        lastHeartbeat = status;
        String state = file("state.json");
        if (state == null) {
            answer(exchange, null);
            return;
        }
        JsonObject answer = JsonParser.parseString(state).getAsJsonObject();
        if (status.has("error_token") && status.get("error_token").getAsInt() != 0) {
            answer.addProperty("confirmed_error_token", status.get("error_token").getAsInt());
        }
        answer(exchange, answer.toString());
    }

    private boolean authorized(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Path tokens = data.resolve("tokens.txt");
        List<String> known = Files.exists(tokens) ? Files.readAllLines(tokens) : List.of();
        if (header != null && header.startsWith("Bearer ") && known.contains(header.substring(7).trim()) && !header.substring(7).trim().isEmpty()) {
            return true;
        }
        answer(exchange, 401, "unauthorized");
        return false;
    }

    private String file(String name) throws IOException {
        Path file = data.resolve(name);
        return Files.exists(file) ? Files.readString(file) : null;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        if (body == null) answer(exchange, 404, "not found");
        else answer(exchange, 200, body);
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
