// Stand-in for the labeling server behind the app's Retrofit base URL (not reachable here): a small
// HTTP server on an ephemeral loopback port doing the work of the endpoints in app/data/remote/api.
// Users are told apart by the bearer ID token of the Firebase Auth stand-in (base64url of the JSON
// {"sub", "name"}, see com/google/firebase/auth/FirebaseAuth.java); no valid token gives 401.
//   POST  sessions                    creates a session of SESSION_SIZE items for the user
//   GET   sessions                    the user's sessions
//   GET   sessions/{id}/labels?limit  the first `limit` items of the user's session (404 if not theirs)
//   PATCH sessions/{id}/labels        JSON [{"id", "value"}] with header X-Platform: stores the answers
//                                     and counts them as the session's labeled; all answered = finished
//   GET   quiz?limit                  `limit` quiz items with their answers
//   GET   files/<path>                a clip file (for the Firebase Storage stand-in; no token needed)
// Items and quiz items are drawn in turn from the clips listed in stubs/server/clips.json (path and,
// for trusted clips, the known answer), clip files under stubs/server/. Dates are UTC ISO local
// date-times (2026-12-16T23:40:12). Start with LabelingServer.start(), point the system property
// labeling.server.url at url(), stop with stop().
package labelingserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LabelingServer {
    public static final int SESSION_SIZE = 20;
    private static final Pattern LABELS = Pattern.compile("/sessions/([^/]+)/labels");

    private final Gson gson = new Gson();
    private final File dir;
    private final List<JsonObject> clips = new ArrayList<>();
    private final Map<String, Map<String, Object>> sessions = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> items = new LinkedHashMap<>();
    private final HttpServer server;

    public static LabelingServer start() throws IOException {
        return new LabelingServer(new File("stubs/server"));
    }

    private LabelingServer(File dir) throws IOException {
        this.dir = dir;
        for (JsonElement clip : JsonParser.parseString(Files.readString(new File(dir, "clips.json").toPath())).getAsJsonArray()) {
            clips.add(clip.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, e.toString());
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            File file = new File(dir, path.substring("/files/".length()));
            if (!file.isFile()) {
                send(exchange, 404, "no such file");
                return;
            }
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
            return;
        }
        String uid = userOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if (uid == null) {
            send(exchange, 401, "no valid bearer token");
            return;
        }
        Matcher labels = LABELS.matcher(path);
        if (method.equals("POST") && path.equals("/sessions")) {
            send(exchange, 200, gson.toJson(createSession(uid)));
        } else if (method.equals("GET") && path.equals("/sessions")) {
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> session : sessions.values()) {
                if (session.get("uid").equals(uid)) {
                    own.add(session);
                }
            }
            send(exchange, 200, gson.toJson(own));
        } else if (method.equals("GET") && path.equals("/quiz")) {
            List<Map<String, Object>> quiz = new ArrayList<>();
            List<JsonObject> trusted = new ArrayList<>();
            for (JsonObject clip : clips) {
                if (clip.has("value")) {
                    trusted.add(clip);
                }
            }
            for (int i = 0; i < limit(exchange, trusted.size()); i++) {
                JsonObject clip = trusted.get(i % trusted.size());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("sound_id", "quiz-" + (i + 1));
                item.put("sound_path", clip.get("path").getAsString());
                item.put("value", clip.get("value").getAsString());
                quiz.add(item);
            }
            send(exchange, 200, gson.toJson(quiz));
        } else if (labels.matches() && sessions.containsKey(labels.group(1)) && sessions.get(labels.group(1)).get("uid").equals(uid)) {
            String sessionId = labels.group(1);
            if (method.equals("GET")) {
                List<Map<String, Object>> all = items.get(sessionId);
                send(exchange, 200, gson.toJson(all.subList(0, Math.min(limit(exchange, all.size()), all.size()))));
            } else if (method.equals("PATCH")) {
                String platform = exchange.getRequestHeaders().getFirst("X-Platform");
                if (platform == null) {
                    send(exchange, 400, "X-Platform missing");
                    return;
                }
                JsonElement answers = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                saveAnswers(sessionId, answers, platform);
                send(exchange, 200, "");
            } else {
                send(exchange, 405, "method not allowed");
            }
        } else {
            send(exchange, 404, "not found");
        }
    }

    private Map<String, Object> createSession(String uid) {
        String id = "session-" + (sessions.size() + 1);
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).withNano(0);
        List<Map<String, Object>> sessionItems = new ArrayList<>();
        int trusted = 0;
        for (int i = 0; i < SESSION_SIZE; i++) {
            JsonObject clip = clips.get(i % clips.size());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id + "-item-" + (i + 1));
            item.put("uid", uid);
            item.put("session_id", id);
            item.put("created_at", now.toString());
            item.put("is_trusted", clip.has("value"));
            item.put("sound_path", clip.get("path").getAsString());
            if (clip.has("value")) {
                // the known answer of a trusted clip, until the user's answer replaces it
                item.put("value", clip.get("value").getAsString());
                trusted++;
            }
            sessionItems.add(item);
        }
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("id", id);
        session.put("uid", uid);
        session.put("created_at", now.toString());
        session.put("expires_at", now.plusDays(1).toString());
        session.put("labeled", 0);
        session.put("trusted", trusted);
        session.put("total", SESSION_SIZE);
        sessions.put(id, session);
        items.put(id, sessionItems);
        return session;
    }

    private void saveAnswers(String sessionId, JsonElement answers, String platform) {
        String now = LocalDateTime.now(ZoneOffset.UTC).withNano(0).toString();
        int labeled = 0;
        for (Map<String, Object> item : items.get(sessionId)) {
            for (JsonElement answer : answers.getAsJsonArray()) {
                if (answer.getAsJsonObject().get("id").getAsString().equals(item.get("id"))) {
                    item.put("value", answer.getAsJsonObject().get("value").getAsString());
                    item.put("labeled_at", now);
                    item.put("platform", platform);
                }
            }
            if (item.containsKey("labeled_at")) {
                labeled++;
            }
        }
        Map<String, Object> session = sessions.get(sessionId);
        session.put("labeled", labeled);
        if (labeled == SESSION_SIZE) {
            session.put("finished_at", now);
        }
    }

    private static String userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        try {
            String claims = new String(Base64.getUrlDecoder().decode(authorization.substring("Bearer ".length())), StandardCharsets.UTF_8);
            return JsonParser.parseString(claims).getAsJsonObject().get("sub").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int limit(HttpExchange exchange, int defaultLimit) {
        String query = exchange.getRequestURI().getQuery();
        Matcher limit = Pattern.compile("(?:^|&)limit=(\\d+)").matcher(query == null ? "" : query);
        return limit.find() ? Integer.parseInt(limit.group(1)) : defaultLimit;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
