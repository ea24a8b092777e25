// Stands for the model and media providers the app calls directly with the user's own keys: OpenAI chat
// completions, responses, images and speech; Anthropic messages; Gemini generate/stream and Imagen predict; Ollama
// chat and tags; ElevenLabs speech; a generic TTS, a music REST endpoint and an async submit-and-poll job service.
// One server on 127.0.0.1 answers them all by path; text is made from the request, images are generated PNGs and
// audio is a generated WAV tone (or silent MP3 frames where MP3 is asked for).
package host;

import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import host.J.Req;
import host.J.Res;

public final class Providers {
    // ---- knobs ----
    /** The key every provider expects (Bearer, x-api-key, x-goog-api-key or xi-api-key); null accepts any. */
    public volatile String apiKey = "test-key";
    /** Model ids listed by every model endpoint. */
    public volatile List<String> models = List.of("test-model-1", "test-model-2");
    public volatile long chunkDelayMs = 10;
    /** Polls that answer "running" before an async job succeeds. */
    public volatile int pollsBeforeDone = 1;

    private HttpServer server;
    private final AtomicLong ids = new AtomicLong();
    private final Map<String, JsonObject> jobs = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private volatile Res failNext;

    public Providers start() {
        server = J.serve(this::handle);
        return this;
    }

    public void stop() {
        if (server != null) J.stop(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The root; OpenAI-style base URLs are baseUrl() + "/v1", Gemini baseUrl() + "/v1beta", Ollama baseUrl(). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The next request is answered with this status and a provider-style error body. */
    public void failNext(int status, String message) {
        failNext = J.json(status, J.obj("error", J.obj("message", message, "type", "test_error", "code", status)));
    }

    /** "METHOD path body" of every request, in order. */
    public List<String> requests() {
        return new ArrayList<>(log);
    }

    // ---- dispatch ----

    private Res handle(Req r) throws Exception {
        String p = r.path;
        log.add(r.method + " " + p + " " + J.utf8(r.body));
        Res fail = failNext;
        if (fail != null) {
            failNext = null;
            return fail;
        }
        if (r.method.equals("GET") && p.startsWith("/files/")) {
            byte[] data;
            synchronized (files) {
                data = files.get(p.substring(7));
            }
            return data == null ? J.error(404, "not_found") : J.bytes(p.endsWith(".png") ? "image/png" : "audio/wav", data);
        }
        // A local Ollama takes requests without a key; a key it is given must still be the right one.
        boolean keyless = p.startsWith("/api/") && r.header("Authorization") == null;
        if (!keyless && !keyOk(r)) return J.json(401, J.obj("error", J.obj("message", "Invalid API key", "type", "authentication_error")));
        JsonObject b = r.json();
        if (r.method.equals("GET")) {
            if (p.endsWith("/api/tags")) return tags();
            if (p.endsWith("/models")) return modelList(r);
            if (p.matches(".*/jobs/[A-Za-z0-9_-]+")) return poll(p.substring(p.lastIndexOf('/') + 1));
            return J.error(404, "not_found");
        }
        if (p.endsWith("/chat/completions")) return openAiChat(r, b);
        if (p.endsWith("/responses")) return responses(r, b);
        if (p.endsWith("/messages")) return anthropic(r, b);
        if (p.contains(":streamGenerateContent") || p.contains(":generateContent")) return gemini(r, p, b);
        if (p.contains(":predict")) return imagen(p, b);
        if (p.endsWith("/api/chat")) return ollama(r, b);
        if (p.endsWith("/images/generations") || p.endsWith("/images/edits")) return images(b);
        if (p.endsWith("/audio/speech")) return speech(b);
        if (p.contains("/text-to-speech/")) return J.bytes("audio/mpeg", mp3(J.str(b, "text", "")));
        if (p.endsWith("/tts")) return J.bytes("audio/wav", wav(J.str(b, "text", "")));
        if (p.endsWith("/music")) return J.ok(J.obj("status", "succeeded", "artifacts", List.of(artifact("audio/wav", wav(prompt(b)), "music-1.wav"))));
        if (p.endsWith("/jobs") || p.endsWith("/submit")) return submit(b);
        if (p.endsWith("/generate")) return J.ok(J.obj("status", "succeeded", "artifacts", List.of(output(b))));
        return J.error(404, "not_found");
    }

    private boolean keyOk(Req r) {
        String want = apiKey;
        if (want == null) return true;
        String auth = r.header("Authorization");
        return ("Bearer " + want).equals(auth) || want.equals(r.header("x-api-key")) || want.equals(r.header("x-goog-api-key"))
                || want.equals(r.header("xi-api-key"));
    }

    // ---- text ----

    /** The reply made from the conversation: its last user text, echoed with a count. */
    static String reply(String userText) {
        String t = userText.trim();
        return "Echo: " + t + " (" + (t.isEmpty() ? 0 : t.split("\\s+").length) + " words)";
    }

    /** The text of the last user turn in OpenAI, Anthropic, responses or Gemini shape. */
    static String lastUser(JsonArray turns) {
        String last = "";
        if (turns == null) return last;
        for (JsonElement e : turns) {
            if (!(e instanceof JsonObject)) continue;
            JsonObject m = (JsonObject) e;
            if (!"user".equals(J.str(m, "role", "user"))) continue;
            StringBuilder sb = new StringBuilder();
            String plain = J.str(m, "content");
            if (plain != null) sb.append(plain);
            JsonArray parts = J.a(m, "content") != null ? J.a(m, "content") : J.a(m, "parts");
            if (parts != null) for (JsonElement pe : parts) if (pe instanceof JsonObject) sb.append(J.str((JsonObject) pe, "text", ""));
            last = sb.toString();
        }
        return last;
    }

    static List<String> pieces(String text) {
        List<String> out = new ArrayList<>();
        for (String w : text.split("(?<= )")) out.add(w);
        return out;
    }

    static int tokens(String text) {
        return text.isBlank() ? 0 : text.trim().split("\\s+").length;
    }

    private boolean streamed(JsonObject b) {
        return "true".equals(J.str(b, "stream"));
    }

    private void pause() {
        try {
            Thread.sleep(chunkDelayMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void sse(OutputStream out, String event, JsonObject data) throws java.io.IOException {
        pause();
        J.write(out, (event == null ? "" : "event: " + event + "\n") + "data: " + data + "\n\n");
    }

    private Res openAiChat(Req r, JsonObject b) throws Exception {
        String model = J.str(b, "model", models.get(0));
        String prompt = lastUser(J.a(b, "messages"));
        String text = reply(prompt);
        String id = "chatcmpl-" + ids.incrementAndGet();
        JsonObject usage = J.obj("prompt_tokens", tokens(prompt), "completion_tokens", tokens(text), "total_tokens", tokens(prompt) + tokens(text));
        if (!streamed(b)) {
            return J.ok(J.obj("id", id, "object", "chat.completion", "model", model, "choices",
                    List.of(J.obj("index", 0, "message", J.obj("role", "assistant", "content", text), "finish_reason", "stop")), "usage", usage));
        }
        try (OutputStream out = J.openStream(r.ex, "text/event-stream")) {
            for (String piece : pieces(text)) {
                sse(out, null, J.obj("id", id, "object", "chat.completion.chunk", "model", model, "choices",
                        List.of(J.obj("index", 0, "delta", J.obj("content", piece), "finish_reason", null))));
            }
            sse(out, null, J.obj("id", id, "object", "chat.completion.chunk", "model", model, "choices",
                    List.of(J.obj("index", 0, "delta", J.obj(), "finish_reason", "stop")), "usage", usage));
            J.write(out, "data: [DONE]\n\n");
        }
        return null;
    }

    private Res responses(Req r, JsonObject b) throws Exception {
        String model = J.str(b, "model", models.get(0));
        String prompt = J.str(b, "input") != null ? J.str(b, "input") : lastUser(J.a(b, "input"));
        String text = reply(prompt);
        String id = "resp_" + ids.incrementAndGet();
        JsonObject usage = J.obj("input_tokens", tokens(prompt), "output_tokens", tokens(text), "total_tokens", tokens(prompt) + tokens(text));
        JsonObject done = J.obj("id", id, "object", "response", "status", "completed", "model", model, "output",
                List.of(J.obj("type", "message", "role", "assistant", "content", List.of(J.obj("type", "output_text", "text", text)))),
                "output_text", text, "usage", usage);
        if (!streamed(b)) return J.ok(done);
        try (OutputStream out = J.openStream(r.ex, "text/event-stream")) {
            sse(out, "response.created", J.obj("type", "response.created", "response", J.with(done, "status", "in_progress", "output", List.of())));
            for (String piece : pieces(text)) {
                sse(out, "response.output_text.delta", J.obj("type", "response.output_text.delta", "output_index", 0, "content_index", 0, "delta", piece));
            }
            sse(out, "response.completed", J.obj("type", "response.completed", "response", done));
        }
        return null;
    }

    private Res anthropic(Req r, JsonObject b) throws Exception {
        if (r.header("anthropic-version") == null) return J.json(400, J.obj("type", "error", "error", J.obj("type", "invalid_request_error", "message", "anthropic-version header is required")));
        String model = J.str(b, "model", models.get(0));
        String prompt = lastUser(J.a(b, "messages"));
        String text = reply(prompt);
        String id = "msg_" + ids.incrementAndGet();
        if (!streamed(b)) {
            return J.ok(J.obj("id", id, "type", "message", "role", "assistant", "model", model, "content", List.of(J.obj("type", "text", "text", text)),
                    "stop_reason", "end_turn", "usage", J.obj("input_tokens", tokens(prompt), "output_tokens", tokens(text))));
        }
        try (OutputStream out = J.openStream(r.ex, "text/event-stream")) {
            sse(out, "message_start", J.obj("type", "message_start", "message", J.obj("id", id, "type", "message", "role", "assistant", "model", model,
                    "content", List.of(), "stop_reason", null, "usage", J.obj("input_tokens", tokens(prompt), "output_tokens", 1))));
            sse(out, "content_block_start", J.obj("type", "content_block_start", "index", 0, "content_block", J.obj("type", "text", "text", "")));
            for (String piece : pieces(text)) {
                sse(out, "content_block_delta", J.obj("type", "content_block_delta", "index", 0, "delta", J.obj("type", "text_delta", "text", piece)));
            }
            sse(out, "content_block_stop", J.obj("type", "content_block_stop", "index", 0));
            sse(out, "message_delta", J.obj("type", "message_delta", "delta", J.obj("stop_reason", "end_turn", "stop_sequence", null),
                    "usage", J.obj("output_tokens", tokens(text))));
            sse(out, "message_stop", J.obj("type", "message_stop"));
        }
        return null;
    }

    private Res gemini(Req r, String p, JsonObject b) throws Exception {
        String model = p.substring(p.lastIndexOf('/') + 1, p.indexOf(':', p.lastIndexOf('/')));
        String prompt = lastUser(J.a(b, "contents"));
        if (model.contains("image")) {
            // An image model answers generateContent with inline PNG data.
            return J.ok(J.obj("candidates", List.of(J.obj("content", J.obj("role", "model", "parts",
                    List.of(J.obj("inlineData", J.obj("mimeType", "image/png", "data", Base64.getEncoder().encodeToString(png(prompt, 64, 64)))))),
                    "finishReason", "STOP"))));
        }
        String text = reply(prompt);
        JsonObject usage = J.obj("promptTokenCount", tokens(prompt), "candidatesTokenCount", tokens(text), "totalTokenCount", tokens(prompt) + tokens(text));
        if (!p.contains(":streamGenerateContent")) {
            return J.ok(J.obj("candidates", List.of(J.obj("content", J.obj("role", "model", "parts", List.of(J.obj("text", text))),
                    "finishReason", "STOP", "index", 0)), "usageMetadata", usage, "modelVersion", model));
        }
        try (OutputStream out = J.openStream(r.ex, "text/event-stream")) {
            List<String> parts = pieces(text);
            for (int i = 0; i < parts.size(); i++) {
                JsonObject cand = J.obj("content", J.obj("role", "model", "parts", List.of(J.obj("text", parts.get(i)))), "index", 0);
                boolean last = i == parts.size() - 1;
                sse(out, null, last ? J.obj("candidates", List.of(J.with(cand, "finishReason", "STOP")), "usageMetadata", usage, "modelVersion", model)
                        : J.obj("candidates", List.of(cand), "modelVersion", model));
            }
        }
        return null;
    }

    private Res ollama(Req r, JsonObject b) throws Exception {
        String model = J.str(b, "model", models.get(0));
        String prompt = lastUser(J.a(b, "messages"));
        String text = reply(prompt);
        String now = java.time.Instant.now().toString();
        JsonObject done = J.obj("model", model, "created_at", now, "message", J.obj("role", "assistant", "content", ""), "done", true,
                "done_reason", "stop", "prompt_eval_count", tokens(prompt), "eval_count", tokens(text));
        // Ollama streams unless the request says "stream": false.
        if ("false".equals(J.str(b, "stream"))) return J.ok(J.with(done, "message", J.obj("role", "assistant", "content", text)));
        try (OutputStream out = J.openStream(r.ex, "application/x-ndjson")) {
            for (String piece : pieces(text)) {
                pause();
                J.write(out, J.obj("model", model, "created_at", now, "message", J.obj("role", "assistant", "content", piece), "done", false) + "\n");
            }
            J.write(out, done + "\n");
        }
        return null;
    }

    private Res modelList(Req r) {
        List<JsonObject> list = new ArrayList<>();
        if (r.header("x-goog-api-key") != null) {
            for (String m : models) list.add(J.obj("name", "models/" + m, "displayName", m, "supportedGenerationMethods", List.of("generateContent")));
            return J.ok(J.obj("models", list));
        }
        boolean anthropic = r.header("anthropic-version") != null;
        for (String m : models) list.add(anthropic ? J.obj("id", m, "type", "model", "display_name", m) : J.obj("id", m, "object", "model", "owned_by", "test"));
        return J.ok(J.obj("object", "list", "data", list));
    }

    private Res tags() {
        List<JsonObject> list = new ArrayList<>();
        for (String m : models) list.add(J.obj("name", m, "model", m, "size", 1000L * m.length(), "digest", J.hex(J.sha256(J.utf8(m)))));
        return J.ok(J.obj("models", list));
    }

    // ---- media ----

    private static String prompt(JsonObject b) {
        return J.str(b, "prompt", J.str(b, "text", J.str(b, "input", "")));
    }

    private Res images(JsonObject b) throws Exception {
        String prompt = prompt(b);
        int w = 64, h = 64;
        String size = J.str(b, "size", "");
        if (size.matches("\\d+x\\d+")) {
            w = Math.min(256, Integer.parseInt(size.split("x")[0]));
            h = Math.min(256, Integer.parseInt(size.split("x")[1]));
        }
        JsonArray refs = J.a(b, "reference_images");
        byte[] png = png(prompt + (refs == null ? "" : "|" + refs), w, h);
        JsonObject item;
        if ("url".equals(J.str(b, "response_format"))) {
            String name = "img-" + ids.incrementAndGet() + ".png";
            synchronized (files) {
                files.put(name, png);
            }
            item = J.obj("url", baseUrl() + "/files/" + name, "revised_prompt", prompt);
        } else {
            item = J.obj("b64_json", Base64.getEncoder().encodeToString(png), "revised_prompt", prompt);
        }
        return J.ok(J.obj("created", System.currentTimeMillis() / 1000, "data", List.of(item)));
    }

    private Res imagen(String p, JsonObject b) throws Exception {
        JsonArray inst = J.a(b, "instances");
        String prompt = inst == null || inst.isEmpty() ? "" : J.str((JsonObject) inst.get(0), "prompt", "");
        Long count = J.num(J.o(b, "parameters"), "sampleCount");
        List<JsonObject> preds = new ArrayList<>();
        for (int i = 0; i < (count == null ? 1 : Math.max(1, Math.min(8, count))); i++) {
            preds.add(J.obj("bytesBase64Encoded", Base64.getEncoder().encodeToString(png(prompt + "#" + i, 64, 64)), "mimeType", "image/png"));
        }
        return J.ok(J.obj("predictions", preds));
    }

    private Res speech(JsonObject b) throws Exception {
        String text = J.str(b, "input", "");
        String format = J.str(b, "response_format", "mp3");
        return format.equals("wav") || format.equals("pcm") ? J.bytes("audio/wav", wav(text)) : J.bytes("audio/mpeg", mp3(text));
    }

    /** Async submit: answers a job id; GET .../jobs/{id} reports running, then the result. */
    private Res submit(JsonObject b) {
        String id = "job_" + ids.incrementAndGet();
        synchronized (jobs) {
            jobs.put(id, J.obj("request", b, "polls", 0));
        }
        return J.json(202, J.obj("job_id", id, "status", "queued", "poll_url", baseUrl() + "/jobs/" + id));
    }

    private Res poll(String id) throws Exception {
        JsonObject job;
        synchronized (jobs) {
            job = jobs.get(id);
            if (job == null) return J.error(404, "job_not_found");
            job = J.with(job, "polls", J.num(job, "polls") + 1);
            jobs.put(id, job);
        }
        if (J.num(job, "polls") <= pollsBeforeDone) return J.ok(J.obj("job_id", id, "status", "running"));
        return J.ok(J.obj("job_id", id, "status", "succeeded", "artifacts", List.of(output(J.o(job, "request")))));
    }

    /**
     * One artifact for a media request: a PNG for images and video stills (and for a job that names neither a
     * category nor a model, as the app's image job protocols send it), else audio.
     */
    private JsonObject output(JsonObject b) throws Exception {
        String category = J.str(b, "category", "");
        String model = J.str(b, "model", "");
        if (category.contains("image") || model.contains("image") || model.contains("edit") || model.contains("video")
                || category.isEmpty() && model.isEmpty()) {
            return artifact("image/png", png(prompt(b), 64, 64), "image-1.png");
        }
        if ("mp3".equals(J.str(b, "format")) || model.startsWith("yue")) return artifact("audio/mpeg", mp3(prompt(b)), "audio-1.mp3");
        return artifact("audio/wav", wav(prompt(b)), "audio-1.wav");
    }

    private static JsonObject artifact(String mime, byte[] data, String name) {
        return J.obj("mime_type", mime, "base64", Base64.getEncoder().encodeToString(data), "url", null, "filename", name);
    }

    /** A PNG whose colours and stripes come from the prompt's hash. */
    static byte[] png(String prompt, int w, int h) throws Exception {
        byte[] d = J.sha256(J.utf8(prompt));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(d[0] & 255, d[1] & 255, d[2] & 255));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(d[3] & 255, d[4] & 255, d[5] & 255));
        int stripes = 1 + (d[6] & 7);
        for (int i = 0; i < stripes; i++) g.fillRect(i * w / stripes, 0, Math.max(1, w / (2 * stripes)), h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A 16 kHz mono WAV tone, 60 ms per character (0.2 to 3 s), pitch from the text's hash. */
    static byte[] wav(String text) {
        int rate = 16000;
        int samples = rate * Math.max(200, Math.min(3000, 60 * text.length())) / 1000;
        double freq = 220 + (J.sha256(J.utf8(text))[0] & 255) * 2;
        ByteBuffer buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        buf.put(J.utf8("RIFF")).putInt(36 + samples * 2).put(J.utf8("WAVE")).put(J.utf8("fmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put(J.utf8("data")).putInt(samples * 2);
        for (int i = 0; i < samples; i++) buf.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        return buf.array();
    }

    /** Silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono), about 26 ms each, 60 ms per character. */
    static byte[] mp3(String text) {
        int frames = Math.max(8, Math.min(115, 60 * text.length() / 26));
        byte[] out = new byte[frames * 417];
        for (int f = 0; f < frames; f++) {
            out[f * 417] = (byte) 0xFF;
            out[f * 417 + 1] = (byte) 0xFB;
            out[f * 417 + 2] = (byte) 0x90;
            out[f * 417 + 3] = (byte) 0xC4;
        }
        return out;
    }
}
