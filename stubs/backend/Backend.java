// Stand-in for the app's backend server, which can't be had here: answers app_version.php and the
// ApiService paths from stubs/backend.json, computed from each request. Tests run it in-process.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.time.LocalDate;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    public final JsonObject data;
    public final List<Map<String, String>> withdrawals = new ArrayList<>();
    final HttpServer server;

    public Backend() throws IOException {
        data = JsonParser.parseReader(new FileReader("stubs/backend.json")).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public void stop() {
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&"))
            form.put(pair.replaceAll("=.*", ""), URLDecoder.decode(pair.replaceAll("^[^=]*=?", ""), UTF_8));
        String path = exchange.getRequestURI().getPath(), body;
        JsonObject user = data.getAsJsonObject("users").getAsJsonObject(form.getOrDefault("token", ""));
        if (path.equals("/app_version.php")) body = data.get("version").getAsString();
        else if (user == null) body = reply(false, "Unknown user", null);
        else if (path.equals("/user_info.php")) body = reply(true, "OK", user);
        else if (path.equals("/withdraw.php")) body = withdraw(user, form);
        else body = history(path.substring(9), form);
        byte[] bytes = body.getBytes(UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    String withdraw(JsonObject user, Map<String, String> form) {
        int amount = Integer.parseInt(form.get("amount")), min = data.get("min_withdraw").getAsInt(), wallet = user.get("wallet").getAsInt();
        if (amount < min) return reply(false, "The minimum withdrawal is " + min, null);
        if (amount > wallet) return reply(false, "The wallet holds only " + wallet, null);
        user.addProperty("wallet", wallet - amount);
        withdrawals.add(new TreeMap<>(form));
        return reply(true, "Withdrawal of " + amount + " requested", null);
    }

    // Records by token and <market>/<kind>, each [days ago, time, game, digits, points], from "from" to "to".
    String history(String kind, Map<String, String> form) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonObject("records").getAsJsonObject(form.get("token")).getAsJsonArray(kind)) {
            JsonArray r = element.getAsJsonArray();
            String date = LocalDate.now().minusDays(r.get(0).getAsInt()) + " " + r.get(1).getAsString();
            if (date.compareTo(form.get("from")) >= 0 && date.compareTo(form.get("to")) <= 0)
                found.add(JsonParser.parseString(String.format("{date: '%s', game: %s, digits: %s, points: %s}", date, r.get(2), r.get(3), r.get(4))));
        }
        return reply(true, found.size() + " records", found);
    }

    static String reply(boolean status, String message, JsonElement data) {
        return "{\"status\": " + status + ", \"message\": \"" + message + "\", \"data\": " + data + "}";
    }
}
