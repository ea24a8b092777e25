// Shared plumbing of the stand-in servers: a JDK HttpServer on 127.0.0.1 with a free port, request reading and
// replies, and JSON through kotlinx-serialization-json (the app's own JSON library).
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class J {
    private static final SecureRandom RANDOM = new SecureRandom();

    private J() {
    }

    /** One request as the handlers see it. */
    public static final class Req {
        public final HttpExchange ex;
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final byte[] body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String part : raw.split("&")) {
                    if (part.isEmpty()) continue;
                    int eq = part.indexOf('=');
                    query.put(dec(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : dec(part.substring(eq + 1)));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                this.body = in.readAllBytes();
            }
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The body as a JSON object; an empty or non-object body gives an empty object. */
        public JsonObject json() {
            JsonObject parsed = parse(body);
            return parsed == null ? obj() : parsed;
        }

        /** The absolute URL the client addressed, without query (the DPoP htu). */
        public String url() {
            return "http://" + header("Host") + path;
        }
    }

    /** A reply: status, headers and body. */
    public static final class Res {
        public final int status;
        public final byte[] body;
        public final String type;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public Res h(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public interface Handler {
        /** Returns the reply, or null when the handler has written the response itself (streams). */
        Res handle(Req req) throws Exception;
    }

    /** Starts a server on 127.0.0.1 with a free port; every request goes to the handler. */
    public static HttpServer serve(Handler handler) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "host-http");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(pool);
            server.createContext("/", ex -> {
                try {
                    Res res;
                    try {
                        res = handler.handle(new Req(ex));
                    } catch (Exception e) {
                        res = error(500, "server_error: " + e);
                    }
                    if (res != null) send(ex, res);
                } catch (IOException ignored) {
                    // The client went away.
                } finally {
                    ex.close();
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stop(HttpServer server) {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    static void send(HttpExchange ex, Res res) throws IOException {
        if (res.type != null) ex.getResponseHeaders().set("Content-Type", res.type);
        for (Map.Entry<String, String> e : res.headers.entrySet()) ex.getResponseHeaders().set(e.getKey(), e.getValue());
        boolean empty = res.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, empty ? -1 : res.body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
    }

    /** Opens a streamed reply (chunked) for SSE or NDJSON. */
    public static OutputStream openStream(HttpExchange ex, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        return ex.getResponseBody();
    }

    public static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    public static Res json(int status, JsonElement body) {
        return new Res(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static Res ok(JsonElement body) {
        return json(200, body);
    }

    public static Res error(int status, String code) {
        return json(status, obj("error", code));
    }

    public static Res bytes(String type, byte[] body) {
        return new Res(200, type, body);
    }

    // ---- JSON ----

    public static JsonObject parse(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        try {
            JsonElement e = Json.Default.parseToJsonElement(new String(bytes, StandardCharsets.UTF_8));
            return e instanceof JsonObject ? (JsonObject) e : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Builds an object from key, value pairs; values are Java values, maps, lists or JSON elements. */
    public static JsonObject obj(Object... kv) {
        LinkedHashMap<String, JsonElement> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], el(kv[i + 1]));
        return new JsonObject(map);
    }

    public static JsonArray arr(List<?> items) {
        List<JsonElement> list = new ArrayList<>();
        for (Object o : items) list.add(el(o));
        return new JsonArray(list);
    }

    @SuppressWarnings("unchecked")
    public static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return JsonElementKt.JsonPrimitive((String) v);
        if (v instanceof Number) return JsonElementKt.JsonPrimitive((Number) v);
        if (v instanceof Boolean) return JsonElementKt.JsonPrimitive((Boolean) v);
        if (v instanceof List) return arr((List<?>) v);
        if (v instanceof Map) {
            LinkedHashMap<String, JsonElement> map = new LinkedHashMap<>();
            for (Map.Entry<String, ?> e : ((Map<String, ?>) v).entrySet()) map.put(e.getKey(), el(e.getValue()));
            return new JsonObject(map);
        }
        return JsonElementKt.JsonPrimitive(v.toString());
    }

    /** A copy of the object with the given keys replaced. */
    public static JsonObject with(JsonObject base, Object... kv) {
        LinkedHashMap<String, JsonElement> map = new LinkedHashMap<>(base);
        map.putAll(obj(kv));
        return new JsonObject(map);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e instanceof JsonPrimitive && !(e instanceof JsonNull) ? ((JsonPrimitive) e).getContent() : null;
    }

    public static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    public static String text(JsonElement e) {
        return e instanceof JsonPrimitive && !(e instanceof JsonNull) ? ((JsonPrimitive) e).getContent() : null;
    }

    public static Long num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? null : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static JsonObject o(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e instanceof JsonObject ? (JsonObject) e : null;
    }

    public static JsonArray a(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e instanceof JsonArray ? (JsonArray) e : null;
    }

    // ---- small crypto and encodings ----

    public static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    public static String b64url(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    public static byte[] unb64url(String s) {
        return Base64.getUrlDecoder().decode(s);
    }

    public static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    public static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static String token(String prefix) {
        byte[] b = new byte[18];
        RANDOM.nextBytes(b);
        return prefix + b64url(b);
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
