// Stands for the app's cloud backend: the OAuth server (device attestation, authorize, PKCE token exchange and
// refresh, userinfo, entitlements, revoke; DPoP-bound tokens with server nonces) and the /mobile/v1/ API (threads,
// messages with a streamed assistant reply, the SSE event stream, follow-ups, questions, computers, files, models,
// push devices), in memory on 127.0.0.1. Replies are computed from the requests.
package host;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import host.J.Req;
import host.J.Res;

public final class Backend {
    // ---- knobs a test may set before or while the app runs ----
    /** The OAuth client id the app must send. */
    public volatile String clientId = "YOUR_OAUTH_CLIENT_ID";
    public volatile String redirectUri = "oria-auth://callback";
    /** The package the device attestation must name. */
    public volatile String packageName = "app.syvara.mobile";
    /** The signing-certificate SHA-256 (hex) the attestation must carry; null accepts any well-formed digest. */
    public volatile String apkCertSha256;
    public volatile String username = "tester";
    /** The password of the legacy login (POST /mobile/v1/login). */
    public volatile String password = "secret";
    /** When true, a proof without the current server nonce is answered with use_dpop_nonce. */
    public volatile boolean requireNonce = true;
    public volatile long accessTtlSeconds = 3600;
    /** Delay between streamed reply chunks. */
    public volatile long chunkDelayMs = 20;
    /** When set, /oauth/authorize redirects with this error instead of a code. */
    public volatile String authorizeError;
    /** The next this many POSTs to /mobile/v1/ are answered 503, as a briefly unavailable service would. */
    public volatile int unavailablePosts;
    /** Delay before a thread's parameters are answered, as a slow model lookup would be. */
    public volatile long parametersDelayMs;

    private final Object lock = new Object();
    private final AtomicLong ids = new AtomicLong();
    private HttpServer server;
    private volatile boolean stopped;
    private volatile String nonce = J.token("n-");
    private String tier = "free";

    private final Set<String> challenges = new HashSet<>();
    private final Map<String, Enrollment> enrollments = new LinkedHashMap<>();
    private final Map<String, AuthCode> codes = new LinkedHashMap<>();
    private final Map<String, Grant> accessTokens = new LinkedHashMap<>();
    private final Map<String, Grant> refreshTokens = new LinkedHashMap<>();
    private final Set<String> seenJti = new HashSet<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, Conv> threads = new LinkedHashMap<>();
    private final Map<String, Question> questions = new LinkedHashMap<>();
    private final Map<String, Computer> computers = new LinkedHashMap<>();
    private final Map<String, String> pushTokens = new LinkedHashMap<>();
    private final List<Map<String, String>> notifications = new ArrayList<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    /** Legacy API tokens (Authorization: Bearer) from POST login, by token: the account id. */
    private final Map<String, String> legacyTokens = new LinkedHashMap<>();

    static final class Enrollment {
        String id, jkt, tier;
    }

    static final class AuthCode {
        String code, challenge, enrollment, redirect, jkt;
        boolean used;
    }

    static final class Grant {
        String access, refresh, enrollment, jkt, scope;
        long expiresAt;
        boolean revoked;
    }

    static final class Msg {
        String id, role, text = "", status, clientMessageId, modelId, toolCallId, tool, ownReply;
        // What the send carried besides its text: the attached files ({id, revision}) and its parameters (model_id, web_search).
        JsonArray objectRefs;
        JsonObject parameters;
        long created = System.currentTimeMillis() / 1000;
    }

    static final class Followup {
        String id, text;
    }

    static final class Obj {
        String id, name, mime, sha256;
        byte[] data;
        long revision = 1;
    }

    static final class Conv {
        String id, title, mode, computerId, behavior = "queue", turnStatus = "idle", activeMessageId, turnId;
        long modeRevision = 1, revision = 1, configRevision = 1, followupsRevision = 1;
        JsonObject parameters = J.obj();
        final List<Msg> messages = new ArrayList<>();
        final List<Followup> followups = new ArrayList<>();
        final List<Obj> objects = new ArrayList<>();
        volatile boolean cancelled;
        final Set<String> clientMessageIds = new HashSet<>();
    }

    static final class Question {
        String id, threadId, kind, status = "pending", idempotencyKey;
        long revision = 1;
        JsonObject request, decision;
    }

    static final class Computer {
        String id, name, user, password;
        boolean online = true, authRequired;
        final Map<String, JsonObject> requests = new LinkedHashMap<>();
        final Map<String, JsonObject> decisions = new LinkedHashMap<>();
    }

    /** Thrown by a check to answer with the reply it carries. */
    static final class Fail extends Exception {
        final Res res;

        Fail(Res res) {
            super(null, null, false, false);
            this.res = res;
        }
    }

    // ---- start, stop, address ----

    public Backend start() {
        stopped = false;
        server = J.serve(this::handle);
        return this;
    }

    public void stop() {
        stopped = true;
        synchronized (events) {
            events.notifyAll();
        }
        if (server != null) J.stop(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The origin, e.g. http://127.0.0.1:PORT (the OAuth origin and the service origin alike). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    // ---- test calls ----

    /** Sets the plan; "free" is the unpaid default, any other id is a paid plan with every allowance. */
    public void setTier(String tierId) {
        synchronized (lock) {
            tier = tierId;
        }
    }

    /** Makes every issued access token expired, so the next call must refresh. */
    public void expireAccessTokens() {
        synchronized (lock) {
            for (Grant g : accessTokens.values()) g.expiresAt = 0;
        }
    }

    /** Issues a new server nonce; proofs with the old one are answered with use_dpop_nonce. */
    public void rotateNonce() {
        nonce = J.token("n-");
    }

    /**
     * Adds a Work thread as another device of the account would; with text, that device has sent it as the first
     * message and the assistant's reply streams in. Returns the thread id.
     */
    public String addThread(String title, String text) {
        synchronized (lock) {
            Conv c = new Conv();
            c.id = nextId("thr");
            c.mode = "work";
            c.title = title;
            threads.put(c.id, c);
            emit("thread/created", c.id);
            if (text != null) {
                Msg u = addMsg(c, "user", text, "completed");
                emit("message/created", c.id, "message", msg(u));
                startTurn(c, u);
            }
            return c.id;
        }
    }

    /**
     * What a finished sign-in leaves on the device, for the device key with thumbprint jkt: {token (as /oauth/token
     * answers), userinfo, entitlements (of the current plan)}. The app's own token exchange cannot run (see README).
     */
    public JsonObject signIn(String jkt) {
        Grant g = new Grant();
        synchronized (lock) {
            Enrollment en = new Enrollment();
            en.id = nextId("enr");
            en.jkt = jkt;
            en.tier = "android_keystore_sideload";
            enrollments.put(en.id, en);
            g.enrollment = en.id;
            g.jkt = jkt;
            g.access = J.token("at-");
            g.refresh = J.token("rt-");
            g.scope = "openid profile oria:remote oria:designated_api oria:cloud_sync";
            g.expiresAt = System.currentTimeMillis() / 1000 + accessTtlSeconds;
            accessTokens.put(g.access, g);
            refreshTokens.put(g.refresh, g);
        }
        return J.obj("token", J.obj("access_token", g.access, "refresh_token", g.refresh, "token_type", "DPoP", "expires_in", accessTtlSeconds,
                        "scope", g.scope, "dpop_nonce", nonce, "device_enrollment_id", g.enrollment),
                "userinfo", J.obj("sub", "user_1", "username", username, "role", "user", "tier_id", tierId(), "status", "active",
                        "device_enrollment_id", g.enrollment, "attestation_tier", "android_keystore_sideload"),
                "entitlements", entitlements());
    }

    public Computer addComputer(String id, String name, boolean online, String user, String password) {
        Computer c = new Computer();
        c.id = id;
        c.name = name;
        c.online = online;
        c.user = user;
        c.password = password;
        c.authRequired = user != null;
        synchronized (lock) {
            computers.put(id, c);
        }
        emit("computer/updated", null, "computer_id", id);
        return c;
    }

    /**
     * Adds a pending owner request (an MCP request from the computer's agent, outside any thread) on a computer.
     * mcpKind is form, url, sampling or channel; its request_hash is the SHA-256 hex of the request's JSON.
     */
    public String addHumanRequest(String computerId, String mcpKind, JsonObject params) {
        String id = nextId("hr");
        String method = Map.of("form", "elicitation/create", "url", "elicitation/create", "sampling", "sampling/createMessage",
                "channel", "oria/channel/permission").get(mcpKind);
        synchronized (lock) {
            JsonObject r = J.obj("id", id, "source", "mcp_request", "mcp_kind", mcpKind, "method", method, "params", params,
                    "computer_id", computerId, "thread_id", null, "source_chat_id", null, "job_id", null, "mode_revision", null,
                    "request_revision", null, "expires_at", System.currentTimeMillis() / 1000 + 3600, "status", "pending",
                    "remote_answerable", true);
            r = J.with(r, "request_hash", J.hex(J.sha256(J.utf8(r.toString()))));
            computers.get(computerId).requests.put(id, r);
        }
        emit("computer/requested", null, "computer_id", computerId, "request_id", id);
        return id;
    }

    public JsonObject humanDecision(String computerId, String requestId) {
        synchronized (lock) {
            return computers.get(computerId).decisions.get(requestId);
        }
    }

    /**
     * Raises a question on a thread, as the agent would. kind is e.g. approval, question or elicitation; request is
     * {method, params{...}, canonical_origin{...}?} (e.g. method item/commandExecution/requestApproval,
     * mobile/toolApproval with params.arguments, or mobile/nativeInput for the phone's SSH and file tools); params.prompt,
     * the agent's prompt, is served as the question's prompt, and the request's options (e.g. [{id, label}]) as its options.
     */
    public String addQuestion(String threadId, String kind, JsonObject request) {
        Question q = new Question();
        q.id = nextId("q");
        q.threadId = threadId;
        q.kind = kind;
        q.request = request;
        synchronized (lock) {
            questions.put(q.id, q);
        }
        emit(kind + "/requested", threadId, "question_id", q.id, "method", J.str(request, "method"));
        return q.id;
    }

    /** The agent revises a pending question (its revision goes up) with no event yet, as a change still on its way. */
    public void reviseQuestion(String questionId) {
        synchronized (lock) {
            questions.get(questionId).revision++;
        }
    }

    /** The decision the app sent for a question, or null. */
    public JsonObject questionDecision(String questionId) {
        synchronized (lock) {
            Question q = questions.get(questionId);
            return q == null ? null : q.decision;
        }
    }

    /** Emits an event on the stream, as the backend does for outside changes. */
    public JsonObject emit(String type, String threadId, Object... kv) {
        synchronized (events) {
            long id = events.size() + 1;
            JsonObject e = J.with(J.obj(kv), "id", id, "type", type, "thread_id", threadId, "created_at", System.currentTimeMillis() / 1000);
            events.add(e);
            events.notifyAll();
            return e;
        }
    }

    public List<JsonObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public Map<String, String> pushTokens() {
        synchronized (lock) {
            return new LinkedHashMap<>(pushTokens);
        }
    }

    /**
     * The push data payloads the backend has sent to the registered FCM token (one per finished or failed turn),
     * oldest first; a test or the Device delivers them to the app as FCM would.
     */
    public List<Map<String, String>> notifications() {
        synchronized (lock) {
            return new ArrayList<>(notifications);
        }
    }

    /** "METHOD path" of every request served, in order. */
    public List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    /** A thread as the API shows it, or null. */
    public JsonObject thread(String id) {
        synchronized (lock) {
            Conv c = threads.get(id);
            return c == null ? null : full(c);
        }
    }

    // ---- dispatch ----

    private Res handle(Req r) throws Exception {
        requestLog.add(r.method + " " + r.path);
        if (r.method.equals("GET") && r.path.endsWith("/parameters")) Thread.sleep(parametersDelayMs);
        Res res;
        try {
            if (r.path.startsWith("/oauth/")) res = oauth(r, r.path.substring(7));
            else if (r.path.startsWith("/mobile/v1/")) res = mobile(r, r.path.substring(11));
            else res = J.error(404, "not_found");
        } catch (Fail f) {
            res = f.res;
        }
        return res == null ? null : res.h("DPoP-Nonce", nonce);
    }

    private String nextId(String prefix) {
        return prefix + "_" + ids.incrementAndGet();
    }

    private static Fail fail(int status, String code) {
        return new Fail(J.error(status, code));
    }

    // ---- OAuth ----

    private Res oauth(Req r, String p) throws Exception {
        switch (r.method + " " + p) {
            case "POST attest/challenge": {
                JsonObject b = r.json();
                if (!clientId.equals(J.str(b, "client_id")) || !"android".equals(J.str(b, "platform"))) throw fail(400, "invalid_client");
                String c = J.token("ch-");
                synchronized (lock) {
                    challenges.add(c);
                }
                return J.ok(J.obj("challenge", c));
            }
            case "POST attest/verify":
                return attestVerify(r.json());
            case "GET authorize":
                return authorize(r);
            case "POST token":
                return tokenGrant(r);
            case "GET userinfo": {
                Grant g = authorized(r);
                return J.ok(J.obj("sub", "user_1", "username", username, "role", "user", "tier_id", tierId(), "status", "active",
                        "device_enrollment_id", g.enrollment, "attestation_tier", enrollmentTier(g.enrollment)));
            }
            case "GET entitlements":
                authorized(r);
                return J.ok(entitlements());
            case "POST revoke": {
                authorized(r);
                JsonObject b = r.json();
                synchronized (lock) {
                    Grant g = refreshTokens.get(J.str(b, "token", ""));
                    if (g != null) g.revoked = true;
                }
                return J.ok(J.obj());
            }
            default:
                throw fail(404, "not_found");
        }
    }

    private Res attestVerify(JsonObject b) throws Exception {
        if (!clientId.equals(J.str(b, "client_id")) || !"android".equals(J.str(b, "platform"))) throw fail(400, "invalid_client");
        String challenge = J.str(b, "challenge", "");
        synchronized (lock) {
            if (!challenges.remove(challenge)) throw fail(400, "invalid_challenge");
        }
        if (J.str(b, "device_instance_id", "").isBlank()) throw fail(400, "invalid_request");
        JsonObject jwk = J.o(b, "pop_jwk");
        PublicKey popKey = ecKey(jwk);
        String jkt = thumbprint(jwk);
        if (!verify(popKey, J.utf8(challenge + ":" + jkt), J.str(b, "pop_challenge_sig", ""))) throw fail(400, "invalid_pop_signature");
        JsonObject att = J.o(b, "attestation");
        if (att == null || !packageName.equals(J.str(att, "package_name"))) throw fail(400, "attestation_package_mismatch");
        String digest = J.str(att, "apk_cert_sha256", "");
        digest = digest.replace(":", "").toLowerCase();
        if (!digest.matches("[0-9a-f]{64}")) throw fail(400, "attestation_invalid_cert_digest");
        String wanted = apkCertSha256;
        if (wanted != null && !wanted.replace(":", "").toLowerCase().equals(digest)) throw fail(400, "attestation_cert_mismatch");
        JsonArray chain = J.a(att, "hardware_cert_chain");
        if (chain == null || chain.isEmpty()) throw fail(400, "attestation_chain_missing");
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        List<X509Certificate> certs = new ArrayList<>();
        for (JsonElement e : chain) {
            certs.add((X509Certificate) cf.generateCertificate(new java.io.ByteArrayInputStream(Base64.getDecoder().decode(J.text(e)))));
        }
        // Each certificate must be signed by the next one, and the leaf key must have signed "challenge:jkt".
        for (int i = 0; i + 1 < certs.size(); i++) certs.get(i).verify(certs.get(i + 1).getPublicKey());
        if (!verify(certs.get(0).getPublicKey(), J.utf8(challenge + ":" + jkt), J.str(att, "challenge_signature", ""))) {
            throw fail(400, "attestation_signature_invalid");
        }
        Enrollment en = new Enrollment();
        en.id = nextId("enr");
        en.jkt = jkt;
        en.tier = J.str(att, "tier", "android_keystore_sideload");
        synchronized (lock) {
            enrollments.put(en.id, en);
        }
        return J.ok(J.obj("device_enrollment_id", en.id, "pop_jkt", jkt, "attestation_tier", en.tier, "dpop_nonce", nonce));
    }

    private Res authorize(Req r) {
        Map<String, String> q = r.query;
        String redirect = q.getOrDefault("redirect_uri", "");
        if (!redirectUri.equals(redirect)) return J.error(400, "invalid_redirect_uri");
        String state = q.getOrDefault("state", "");
        String error = null;
        if (!"code".equals(q.get("response_type"))) error = "unsupported_response_type";
        else if (!clientId.equals(q.get("client_id"))) error = "unauthorized_client";
        else if (q.getOrDefault("code_challenge", "").isEmpty() || "plain".equals(q.get("code_challenge_method"))) error = "invalid_request";
        else if (authorizeError != null) error = authorizeError;
        Enrollment en;
        synchronized (lock) {
            en = enrollments.get(q.getOrDefault("device_enrollment_id", ""));
        }
        if (error == null && en == null) error = "invalid_device_enrollment";
        String location;
        if (error != null) {
            location = redirect + "?error=" + enc(error) + "&state=" + enc(state);
        } else {
            AuthCode c = new AuthCode();
            c.code = J.token("code-");
            c.challenge = q.get("code_challenge");
            c.enrollment = en.id;
            c.redirect = redirect;
            c.jkt = q.get("dpop_jkt");
            synchronized (lock) {
                codes.put(c.code, c);
            }
            location = redirect + "?code=" + enc(c.code) + "&state=" + enc(state);
        }
        return new Res(302, null, new byte[0]).h("Location", location);
    }

    private Res tokenGrant(Req r) throws Exception {
        JsonObject b = r.json();
        String proofJkt = checkProof(r, null, 400);
        if (!clientId.equals(J.str(b, "client_id"))) throw fail(401, "invalid_client");
        String grantType = J.str(b, "grant_type", "");
        Grant g = new Grant();
        synchronized (lock) {
            if (grantType.equals("authorization_code")) {
                AuthCode c = codes.get(J.str(b, "code", ""));
                if (c == null || c.used) throw fail(400, "invalid_grant");
                c.used = true;
                if (!c.redirect.equals(J.str(b, "redirect_uri"))) throw fail(400, "invalid_grant");
                if (!c.enrollment.equals(J.str(b, "device_enrollment_id"))) throw fail(400, "invalid_grant");
                // PKCE S256: the verifier must hash to the challenge given at authorize.
                if (!J.b64url(J.sha256(J.utf8(J.str(b, "code_verifier", "")))).equals(c.challenge)) throw fail(400, "invalid_grant");
                if (c.jkt != null && !c.jkt.isEmpty() && !c.jkt.equals(proofJkt)) throw fail(400, "dpop_jkt_mismatch");
                g.enrollment = c.enrollment;
            } else if (grantType.equals("refresh_token")) {
                Grant old = refreshTokens.get(J.str(b, "refresh_token", ""));
                if (old == null || old.revoked) throw fail(400, "invalid_grant");
                String en = J.str(b, "device_enrollment_id");
                String jkt = J.str(b, "dpop_jkt");
                if ((en != null && !en.equals(old.enrollment)) || (jkt != null && !jkt.equals(old.jkt))) throw fail(400, "invalid_grant");
                // The refresh token rotates; the old one and its access token stop working.
                old.revoked = true;
                g.enrollment = old.enrollment;
            } else {
                throw fail(400, "unsupported_grant_type");
            }
            Enrollment en = enrollments.get(g.enrollment);
            if (en == null || !en.jkt.equals(proofJkt)) throw fail(400, "dpop_jkt_mismatch");
            g.jkt = proofJkt;
            g.access = J.token("at-");
            g.refresh = J.token("rt-");
            g.scope = "openid profile oria:remote oria:designated_api oria:cloud_sync";
            g.expiresAt = System.currentTimeMillis() / 1000 + accessTtlSeconds;
            accessTokens.put(g.access, g);
            refreshTokens.put(g.refresh, g);
        }
        return J.ok(J.obj("access_token", g.access, "refresh_token", g.refresh, "token_type", "DPoP", "expires_in", accessTtlSeconds,
                "scope", g.scope, "dpop_nonce", nonce, "device_enrollment_id", g.enrollment));
    }

    private String tierId() {
        synchronized (lock) {
            return tier;
        }
    }

    private String enrollmentTier(String id) {
        synchronized (lock) {
            Enrollment en = enrollments.get(id);
            return en == null ? null : en.tier;
        }
    }

    private boolean paid() {
        return !"free".equals(tierId());
    }

    /** The plan entitlements as /oauth/entitlements answers them. */
    public JsonObject entitlements() {
        boolean paid = paid();
        return J.obj("user_id", "user_1", "tier_id", tierId(), "tier_display_name", paid ? "Paid" : "Free", "status", "active",
                "expires_at", paid ? (Object) (System.currentTimeMillis() / 1000 + 30L * 86400) : null,
                "allow_remote_control", paid, "allow_cloud_sync", true, "allow_designated_text_api", paid, "allow_designated_media_api", paid,
                "allowed_designated_endpoint_ids", paid ? "*" : (Object) List.of(),
                "quotas", J.obj("daily_request_quota", paid ? 5000 : 50, "monthly_request_quota", paid ? 100000 : 1000,
                        "daily_token_quota", paid ? 5000000 : 50000, "monthly_token_quota", paid ? 100000000 : 1000000,
                        "daily_media_quota", paid ? 200 : 0, "rpm_limit", paid ? 120 : 10, "max_devices", paid ? 5 : 1,
                        "max_concurrent_streams", paid ? 4 : 1));
    }

    // ---- DPoP ----

    /** Checks "Authorization: DPoP <token>" and its proof; returns the grant. */
    private Grant authorized(Req r) throws Fail {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("DPoP ")) {
            throw new Fail(J.error(401, "authentication_required").h("WWW-Authenticate", "DPoP error=\"invalid_token\""));
        }
        String token = auth.substring(5).trim();
        Grant g;
        synchronized (lock) {
            g = accessTokens.get(token);
        }
        if (g == null) throw new Fail(J.error(401, "invalid_token").h("WWW-Authenticate", "DPoP error=\"invalid_token\""));
        if (g.revoked) throw fail(401, "token_revoked");
        if (g.expiresAt <= System.currentTimeMillis() / 1000) {
            throw new Fail(J.error(401, "token_expired").h("WWW-Authenticate", "DPoP error=\"invalid_token\""));
        }
        String jkt = checkProof(r, token, 401);
        if (!jkt.equals(g.jkt)) throw fail(401, "dpop_jkt_mismatch");
        return g;
    }

    /** Verifies the DPoP proof of a request (RFC 9449 plus the bth body hash); returns the key thumbprint. */
    private String checkProof(Req r, String accessToken, int nonceStatus) throws Fail {
        String proof = r.header("DPoP");
        if (proof == null) throw fail(400, "invalid_dpop_proof");
        String[] parts = proof.split("\\.");
        if (parts.length != 3) throw fail(400, "invalid_dpop_proof");
        JsonObject head, claims;
        PublicKey key;
        try {
            head = J.parse(J.unb64url(parts[0]));
            claims = J.parse(J.unb64url(parts[1]));
            key = ecKey(J.o(head, "jwk"));
            if (!verify(key, J.utf8(parts[0] + "." + parts[1]), parts[2])) throw fail(400, "invalid_dpop_proof");
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw fail(400, "invalid_dpop_proof");
        }
        if (!"dpop+jwt".equals(J.str(head, "typ")) || !"ES256".equals(J.str(head, "alg"))) throw fail(400, "invalid_dpop_proof");
        if (!r.method.equals(J.str(claims, "htm")) || !r.url().equals(J.str(claims, "htu"))) throw fail(400, "invalid_dpop_proof");
        Long iat = J.num(claims, "iat");
        if (iat == null || Math.abs(System.currentTimeMillis() / 1000 - iat) > 300) throw fail(400, "invalid_dpop_proof");
        String jti = J.str(claims, "jti", "");
        synchronized (lock) {
            if (jti.isEmpty() || !seenJti.add(jti)) throw fail(400, "invalid_dpop_proof");
        }
        if (accessToken != null && !J.b64url(J.sha256(J.utf8(accessToken))).equals(J.str(claims, "ath"))) throw fail(401, "invalid_dpop_proof");
        // bth binds JSON bodies; a streamed upload is checked against the size and SHA-256 the server answers.
        String bth = J.str(claims, "bth");
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("application/json") && r.body.length > 0 && !J.b64url(J.sha256(r.body)).equals(bth)) {
            throw fail(400, "invalid_dpop_proof");
        }
        if (requireNonce && !nonce.equals(J.str(claims, "nonce"))) {
            throw new Fail(J.error(nonceStatus, "use_dpop_nonce").h("WWW-Authenticate", "DPoP error=\"use_dpop_nonce\""));
        }
        return thumbprint(J.o(head, "jwk"));
    }

    static PublicKey ecKey(JsonObject jwk) throws Fail {
        try {
            if (!"EC".equals(J.str(jwk, "kty")) || !"P-256".equals(J.str(jwk, "crv"))) throw fail(400, "invalid_jwk");
            AlgorithmParameters params = AlgorithmParameters.getInstance("EC");
            params.init(new ECGenParameterSpec("secp256r1"));
            ECPoint point = new ECPoint(new BigInteger(1, J.unb64url(J.str(jwk, "x"))), new BigInteger(1, J.unb64url(J.str(jwk, "y"))));
            return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, params.getParameterSpec(ECParameterSpec.class)));
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw fail(400, "invalid_jwk");
        }
    }

    static String thumbprint(JsonObject jwk) {
        return J.b64url(J.sha256(J.utf8("{\"crv\":\"P-256\",\"kty\":\"EC\",\"x\":\"" + J.str(jwk, "x") + "\",\"y\":\"" + J.str(jwk, "y") + "\"}")));
    }

    /** ES256 check of a base64url raw (r||s) signature. */
    static boolean verify(PublicKey key, byte[] data, String sig) {
        try {
            Signature s = Signature.getInstance("SHA256withECDSAinP1363Format");
            s.initVerify(key);
            s.update(data);
            return s.verify(J.unb64url(sig));
        } catch (Exception e) {
            return false;
        }
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, java.nio.charset.StandardCharsets.UTF_8);
    }

    // ---- /mobile/v1/ ----

    private Res mobile(Req r, String p) throws Exception {
        if (p.equals("login") && r.method.equals("POST")) return legacyLogin(r.json());
        if (legacyAccount(r) == null) authorized(r);
        else if (p.equals("logout")) legacyTokens.remove(r.header("Authorization").substring(7).trim());
        if (r.method.equals("POST") && unavailablePosts > 0) {
            unavailablePosts--;
            throw fail(503, "temporarily_unavailable");
        }
        String[] s = p.split("/");
        String m = r.method;
        JsonObject b = r.json();
        synchronized (lock) {
            switch (s[0]) {
                case "events":
                    break;
                case "threads":
                    if (s.length == 1) return m.equals("POST") ? createThread(b) : listThreads(r);
                    return thread(r, m, s, b, conv(s[1]));
                case "messages": {
                    for (Conv c : threads.values()) for (Msg x : c.messages) if (x.id.equals(s[1])) return J.ok(J.obj("message", msg(x)));
                    throw fail(404, "message_not_found");
                }
                case "tool-calls": {
                    // The stand-in agent's tools: count_words counts the words of the user message its reply answers;
                    // web_search has no web to reach from here, so it fails.
                    for (Conv c : threads.values()) {
                        for (int i = 1; i < c.messages.size(); i++) {
                            Msg x = c.messages.get(i), u = c.messages.get(i - 1);
                            if (s[1].equals(x.toolCallId)) return J.ok(J.obj("tool_call", J.obj("id", s[1], "name", x.tool,
                                    "result", J.obj("output", x.tool.equals("web_search") ? "web search unavailable: no network"
                                            : u.text.trim().split("\\s+").length + " words"))));
                        }
                    }
                    throw fail(404, "tool_call_not_found");
                }
                case "questions": {
                    Question q = questions.get(s[1]);
                    if (q == null) throw fail(404, "question_not_found");
                    if (s.length == 2) return J.ok(J.obj("question", question(q)));
                    return resolve(q, b);
                }
                case "computers":
                    return computers(m, s, b);
                case "work":
                    return J.ok(J.obj("protocol", "oria.server-work.v1", "ready", true, "object_refs", true));
                case "models":
                    return J.ok(models());
                case "model-providers":
                    break;
                case "notifications":
                    if (m.equals("DELETE")) {
                        pushTokens.remove(r.query.getOrDefault("provider", "fcm"));
                        return J.ok(J.obj("removed", true));
                    }
                    pushTokens.put(J.str(b, "provider", "fcm"), J.str(b, "token", ""));
                    return J.ok(J.obj("registered", true, "push_available", true));
                case "logout":
                    return J.ok(J.obj());
                default:
                    throw fail(404, "not_found");
            }
        }
        if (s[0].equals("events")) return eventStream(r);
        return probeProvider(b, s.length > 1 && s[1].equals("fetch-models"));
    }

    private Conv conv(String id) throws Fail {
        Conv c = threads.get(id);
        if (c == null) throw fail(404, "thread_not_found");
        return c;
    }

    private Res createThread(JsonObject b) throws Fail {
        String mode = J.str(b, "mode", "work");
        if (!mode.equals("work") && !mode.equals("code")) throw fail(400, "invalid_mode");
        String computer = J.str(b, "computer_id");
        if (mode.equals("code")) {
            if (!paid()) throw fail(403, "remote_control_not_entitled");
            if (computer == null || !computers.containsKey(computer)) throw fail(404, "computer_not_found");
        }
        Conv c = new Conv();
        c.id = nextId("thr");
        c.mode = mode;
        c.computerId = mode.equals("code") ? computer : null;
        c.title = J.str(b, "title", "New thread");
        JsonObject params = J.o(b, "parameters");
        if (params != null) c.parameters = params;
        else if (J.str(b, "model_id") != null) c.parameters = J.obj("model_id", J.str(b, "model_id"));
        threads.put(c.id, c);
        emit("thread/created", c.id);
        return J.ok(J.obj("thread", summary(c)));
    }

    private Res listThreads(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (Conv c : threads.values()) {
            String mode = r.query.get("mode"), computer = r.query.get("computer_id");
            if ((mode == null || mode.equals(c.mode)) && (computer == null || computer.equals(c.computerId))) list.add(summary(c));
        }
        return J.ok(J.obj("threads", list));
    }

    private Res thread(Req r, String m, String[] s, JsonObject b, Conv c) throws Exception {
        String sub = s.length > 2 ? s[2] : "";
        switch (m + " " + sub) {
            case "GET ":
                return J.ok(full(c));
            case "POST messages":
                return postMessage(c, b);
            case "POST steer": {
                if (!c.turnStatus.equals("inProgress")) throw fail(409, "no_active_turn");
                Msg u = addMsg(c, "user", J.str(b, "text", ""), "completed");
                emit("message/created", c.id, "message", msg(u), "steer", true);
                return J.ok(J.obj("message", msg(u)));
            }
            case "GET followups":
                return J.ok(followups(c));
            case "POST followups":
                return followupOp(c, m, s, b);
            case "PATCH followups":
            case "DELETE followups":
                return followupOp(c, m, s, b);
            case "GET followup-preferences":
                return J.ok(J.obj("behavior", c.behavior));
            case "PATCH followup-preferences": {
                String behavior = J.str(b, "behavior", "");
                if (!behavior.equals("steer") && !behavior.equals("queue")) throw fail(400, "invalid_behavior");
                checkModeRevision(c, b);
                c.behavior = behavior;
                return J.ok(J.obj("behavior", behavior));
            }
            case "PUT parameters": {
                checkModeRevision(c, b);
                Long expected = J.num(b, "expected_config_revision");
                if (expected != null && expected != c.configRevision) throw fail(409, "config_revision_mismatch");
                JsonObject params = J.o(b, "parameters");
                if (params == null) throw fail(400, "invalid_parameters");
                c.parameters = params;
                c.configRevision++;
                emit("thread/updated", c.id);
                return J.ok(J.obj("parameters", params, "config_revision", c.configRevision));
            }
            case "GET parameters":
                // The thread's model state: its parameters, their revision and the models it may pick.
                return J.ok(J.with(models(), "parameters", c.parameters, "config_revision", c.configRevision, "mode_revision", c.modeRevision,
                        "bridge", J.obj("thread_id", c.id, "mode", c.mode, "mode_revision", c.modeRevision, "source_thread_id", c.id,
                                "computer_id", c.computerId, "source_mode_revision", c.modeRevision)));
            case "GET active-turn":
                return J.ok(activeTurn(c));
            case "POST cancel": {
                boolean running = c.turnStatus.equals("inProgress");
                if (running) c.cancelled = true;
                return J.ok(J.obj("cancellation", J.obj("source_turn_id", c.turnId, "status", running ? "requested" : "uncertain")));
            }
            case "POST mode": {
                if (s.length > 3) return J.ok(J.obj("thread", summary(c), "status", "completed"));
                Long expected = J.num(b, "expected_revision");
                if (expected == null || expected != c.revision) throw fail(409, "revision_mismatch");
                String mode = J.str(b, "mode", "");
                if (mode.equals("code")) {
                    if (!paid()) throw fail(403, "remote_control_not_entitled");
                    if (!computers.containsKey(J.str(b, "computer_id", ""))) throw fail(404, "computer_not_found");
                } else if (!mode.equals("work")) {
                    throw fail(400, "invalid_mode");
                }
                c.mode = mode;
                c.computerId = mode.equals("code") ? J.str(b, "computer_id") : null;
                c.modeRevision++;
                c.revision++;
                emit("thread/updated", c.id, "mode_revision", c.modeRevision);
                return J.ok(J.obj("thread", summary(c), "mode_revision", c.modeRevision));
            }
            case "GET controls":
                return J.ok(J.obj("available", true,
                        "bridge", J.obj("thread_id", c.id, "mode", c.mode, "mode_revision", c.modeRevision, "source_thread_id", c.id,
                                "computer_id", c.computerId, "source_mode_revision", c.modeRevision),
                        "objects", J.obj("allowed_extensions", List.of("txt", "md", "json", "csv", "png", "jpg", "pdf", "py", "kt", "java"),
                                "protocol", "oria.code-cpu.v1", "input_type", "codeObject", "ready", true, "processing_location", "server",
                                "local_cpu_fallback", false, "max_file_bytes", 25L << 20, "max_document_bytes", 25L << 20,
                                "max_preview_bytes", 16L << 20, "max_upload_bytes", 512L << 20)));
            case "GET objects":
            case "POST objects":
                return objects(r, m, s, c);
            case "GET models":
                return J.ok(J.with(models(), "selected_model_id", J.str(c.parameters, "model_id")));
            default:
                throw fail(404, "not_found");
        }
    }

    private void checkModeRevision(Conv c, JsonObject b) throws Fail {
        Long rev = J.num(b, "mode_revision");
        if (rev != null && rev != c.modeRevision) throw fail(409, "mode_revision_mismatch");
    }

    private Msg addMsg(Conv c, String role, String text, String status) {
        Msg x = new Msg();
        x.id = nextId("msg");
        x.role = role;
        x.text = text;
        x.status = status;
        c.messages.add(x);
        c.revision++;
        return x;
    }

    private Res postMessage(Conv c, JsonObject b) throws Fail {
        checkModeRevision(c, b);
        String clientId = J.str(b, "client_message_id", "");
        String retry = J.str(b, "retry_message_id");
        String text = J.str(b, "text", "");
        if (c.turnStatus.equals("inProgress")) throw fail(409, "turn_in_progress");
        List<String> removed = new ArrayList<>();
        // Hybrid: the cloud agent answers through the user's own provider with the key sent along (asked before anything is stored).
        JsonObject credential = J.o(b, "ephemeral_model_credential");
        String ownReply = credential != null && retry == null && !text.isBlank() ? ownProviderReply(credential, text) : null;
        Msg user;
        if (retry != null) {
            // Regenerating: the turn is replayed from the named message; replies after it are removed.
            int at = -1;
            for (int i = 0; i < c.messages.size(); i++) if (c.messages.get(i).id.equals(retry)) at = i;
            if (at < 0) throw fail(404, "message_not_found");
            while (at > 0 && !c.messages.get(at).role.equals("user")) at--;
            user = c.messages.get(at);
            while (c.messages.size() > at + 1) removed.add(c.messages.remove(at + 1).id);
            for (String id : removed) emit("message/removed", c.id, "message_id", id);
        } else {
            JsonArray refs = J.a(b, "object_refs");
            if (text.isBlank() && (refs == null || refs.isEmpty())) throw fail(400, "empty_message");
            if (!clientId.isEmpty() && !c.clientMessageIds.add(clientId)) {
                for (Msg x : c.messages) if (clientId.equals(x.clientMessageId)) return J.ok(J.obj("message", msg(x), "removed_message_ids", List.of()));
            }
            user = addMsg(c, "user", text, "completed");
            user.clientMessageId = clientId.isEmpty() ? null : clientId;
            JsonObject params = J.o(b, "parameters");
            user.modelId = params == null ? J.str(c.parameters, "model_id") : J.str(params, "model_id");
            user.objectRefs = refs;
            user.parameters = params;
            emit("message/created", c.id, "message", msg(user));
        }
        if (credential != null) {
            user.modelId = J.str(credential, "model_id");
            user.ownReply = ownReply != null ? ownReply : ownProviderReply(credential, user.text);
        }
        startTurn(c, user);
        return J.ok(J.obj("message", msg(user), "removed_message_ids", removed));
    }

    /** Runs an assistant turn on its own thread: the reply is made from the user's text and streamed as deltas. */
    private void startTurn(Conv c, Msg user) {
        Msg reply = addMsg(c, "assistant", "", "in_progress");
        reply.modelId = user.modelId;
        reply.clientMessageId = "source:" + reply.id;
        reply.toolCallId = "call_" + reply.id;
        // A message that asks to search ("search ...") is answered with a web search, unless it turned web_search off;
        // any other with a word count.
        reply.tool = user.text.trim().toLowerCase().startsWith("search ") && !"false".equals(J.str(user.parameters, "web_search")) ? "web_search" : "count_words";
        c.turnStatus = "inProgress";
        c.turnId = nextId("turn");
        c.activeMessageId = reply.id;
        c.cancelled = false;
        String turnId = c.turnId;
        emit("message/created", c.id, "message", msg(reply), "turn_id", turnId);
        emit("source/event", c.id, "method", "turn/started", "turn_id", turnId);
        String full = user.ownReply != null ? user.ownReply : "Reply to \"" + user.text.trim() + "\": " + user.text.trim().split("\\s+").length + " words, "
                + user.text.trim().length() + " characters.";
        Thread t = new Thread(() -> {
            String[] words = full.split("(?<= )");
            boolean interrupted = false;
            for (String w : words) {
                try {
                    Thread.sleep(chunkDelayMs);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (lock) {
                    if (c.cancelled || stopped) {
                        interrupted = true;
                        break;
                    }
                    reply.text += w;
                }
                emit("message/delta", c.id, "message_id", reply.id, "delta", w, "turn_id", turnId);
            }
            synchronized (lock) {
                reply.status = interrupted ? "interrupted" : "completed";
                c.turnStatus = interrupted ? "interrupted" : "completed";
                c.activeMessageId = null;
                c.revision++;
                emit("message/completed", c.id, "message", msg(reply), "turn_id", turnId);
                emit("source/event", c.id, "method", interrupted ? "turn/interrupted" : "turn/completed", "turn_id", turnId);
                if (c.mode.equals("work")) {
                    emit("work/event", c.id, "mode_is_current", true, "source_type", interrupted ? "work/agent_uncertain" : "work/agent_completed",
                            "turn_id", turnId);
                }
                if (!interrupted && pushTokens.containsKey("fcm")) {
                    Map<String, String> data = new LinkedHashMap<>();
                    data.put("type", "oria.notification");
                    data.put("notification_id", nextId("ntf"));
                    data.put("kind", "task_completed");
                    data.put("thread_id", c.id);
                    notifications.add(data);
                }
                // A queued follow-up is sent once the turn has finished.
                if (!interrupted && !c.followups.isEmpty()) {
                    Followup f = c.followups.remove(0);
                    c.followupsRevision++;
                    Msg u = addMsg(c, "user", f.text, "completed");
                    emit("message/created", c.id, "message", msg(u), "followup_id", f.id);
                    startTurn(c, u);
                }
            }
        }, "backend-turn");
        t.setDaemon(true);
        t.start();
    }

    private Res followupOp(Conv c, String m, String[] s, JsonObject b) throws Fail {
        if (s.length == 3) {
            Followup f = new Followup();
            f.id = nextId("fu");
            f.text = J.str(b, "text", "");
            if (f.text.isBlank()) throw fail(400, "empty_message");
            c.followups.add(f);
            c.followupsRevision++;
            emit("followups/updated", c.id);
            return J.ok(J.with(followups(c), "followup", followup(f)));
        }
        if (s[3].equals("reorder")) {
            checkModeRevision(c, b);
            Long rev = J.num(b, "revision");
            if (rev != null && rev != c.followupsRevision) throw fail(409, "revision_mismatch");
            JsonArray order = J.a(b, "ids");
            List<Followup> sorted = new ArrayList<>();
            for (JsonElement e : order == null ? new JsonArray(List.of()) : order) {
                for (Followup f : c.followups) if (f.id.equals(J.text(e))) sorted.add(f);
            }
            if (sorted.size() != c.followups.size() || new HashSet<>(sorted).size() != sorted.size()) throw fail(409, "followups_changed");
            c.followups.clear();
            c.followups.addAll(sorted);
            c.followupsRevision++;
            emit("followups/updated", c.id);
            return J.ok(followups(c));
        }
        Followup f = null;
        for (Followup x : c.followups) if (x.id.equals(s[3])) f = x;
        if (f == null) throw fail(404, "followup_not_found");
        if (m.equals("DELETE")) {
            c.followups.remove(f);
        } else if (m.equals("PATCH")) {
            f.text = J.str(b, "text", f.text);
        } else {
            // Send now: the follow-up becomes the next user message.
            if (c.turnStatus.equals("inProgress")) throw fail(409, "turn_in_progress");
            c.followups.remove(f);
            c.followupsRevision++;
            Msg u = addMsg(c, "user", f.text, "completed");
            emit("message/created", c.id, "message", msg(u), "followup_id", f.id);
            startTurn(c, u);
            return J.ok(J.with(followups(c), "message", msg(u)));
        }
        c.followupsRevision++;
        emit("followups/updated", c.id);
        return J.ok(followups(c));
    }

    private Res resolve(Question q, JsonObject b) throws Fail {
        String key = J.str(b, "idempotency_key", "");
        if (key.isEmpty() || J.o(b, "decision") == null) throw fail(400, "invalid_request");
        if (!q.status.equals("pending")) {
            if (key.equals(q.idempotencyKey)) return J.ok(J.obj("question", question(q)));
            throw fail(409, "question_already_resolved");
        }
        Long expected = J.num(b, "expected_revision");
        if (expected != null && expected != q.revision) throw fail(409, "revision_mismatch");
        Conv c = threads.get(q.threadId);
        if (c != null) checkModeRevision(c, b);
        q.status = "resolved";
        q.decision = J.o(b, "decision");
        q.idempotencyKey = key;
        q.revision++;
        emit(q.kind + "/resolved", q.threadId, "question_id", q.id);
        return J.ok(J.obj("question", question(q)));
    }

    private Res computers(String m, String[] s, JsonObject b) throws Fail {
        if (s.length == 1) {
            List<JsonObject> list = new ArrayList<>();
            for (Computer c : computers.values()) {
                list.add(J.obj("id", c.id, "name", c.name, "online", c.online, "auth_required", c.authRequired));
            }
            return J.ok(J.obj("computers", list));
        }
        Computer c = computers.get(s[1]);
        if (c == null) throw fail(404, "computer_not_found");
        if (!paid()) throw fail(403, "remote_control_not_entitled");
        String sub = s.length > 2 ? s[2] : "";
        if (m.equals("POST") && sub.equals("login")) {
            if (c.user == null || !c.user.equals(J.str(b, "username")) || !c.password.equals(J.str(b, "password"))) throw fail(403, "invalid_credentials");
            c.authRequired = false;
            emit("computer/updated", null, "computer_id", c.id);
            return J.ok(J.obj("computer", J.obj("id", c.id, "online", c.online, "auth_required", false)));
        }
        if (sub.equals("human-requests") && s.length == 3) {
            List<JsonObject> pending = new ArrayList<>();
            for (JsonObject r : c.requests.values()) if ("pending".equals(J.str(r, "status"))) pending.add(r);
            return J.ok(J.obj("protocol", "oria.midturn-mcp.v1", "computer_id", c.id, "requests", pending));
        }
        if (sub.equals("human-requests") && s.length == 5 && s[4].equals("decision")) {
            JsonObject r = c.requests.get(s[3]);
            if (r == null) throw fail(404, "request_not_found");
            if (!J.str(r, "request_hash").equals(J.str(b, "request_hash"))) throw fail(409, "request_changed");
            JsonObject decision = J.o(b, "decision");
            if (decision == null) throw fail(400, "invalid_decision");
            if (!"pending".equals(J.str(r, "status"))) {
                // A repeated identical answer is acknowledged as a duplicate.
                if (decision.equals(r.get("human_response"))) return J.ok(J.obj("acknowledged", true, "duplicate", true, "request", r));
                throw fail(409, "request_already_answered");
            }
            r = J.with(r, "status", "answered", "human_response", decision, "delivery_state", "answered");
            c.requests.put(s[3], r);
            c.decisions.put(s[3], decision);
            emit("computer/resolved", null, "computer_id", c.id, "request_id", s[3]);
            return J.ok(J.obj("acknowledged", true, "duplicate", false, "request", r));
        }
        throw fail(404, "not_found");
    }

    private Res objects(Req r, String m, String[] s, Conv c) throws Fail {
        if (m.equals("POST") && s.length == 3) {
            if (r.body.length == 0) throw fail(400, "empty_upload");
            Obj o = new Obj();
            o.id = nextId("obj");
            String name = r.query.getOrDefault("name", r.query.getOrDefault("filename", r.header("X-File-Name")));
            o.name = name == null || name.isBlank() ? o.id : name;
            String type = r.header("Content-Type");
            o.mime = type == null ? "application/octet-stream" : type.split(";")[0].trim();
            o.data = r.body;
            o.sha256 = J.hex(J.sha256(r.body));
            c.objects.add(o);
            emit("objects/updated", c.id, "object_id", o.id);
            return J.ok(J.obj("object", object(c, o)));
        }
        if (s.length == 3) {
            List<JsonObject> list = new ArrayList<>();
            for (Obj o : c.objects) list.add(object(c, o));
            return J.ok(J.obj("objects", list));
        }
        Obj o = null;
        for (Obj x : c.objects) if (x.id.equals(s[3])) o = x;
        if (o == null) throw fail(404, "object_not_found");
        String rev = r.query.get("revision");
        if (rev != null && !rev.equals(Long.toString(o.revision))) throw fail(409, "revision_mismatch");
        String sub = s.length > 4 ? s[4] : "";
        if (sub.equals("preview")) {
            boolean text = o.mime.startsWith("text/") || o.mime.contains("json") || o.name.matches(".*\\.(txt|md|csv|json|py|kt|java)");
            String preview = text ? J.utf8(o.data) : null;
            return J.ok(J.obj("object", object(c, o), "extraction", J.obj("schema_version", 1, "status", text ? "ready" : "unavailable",
                    "text", preview == null ? null : preview.substring(0, Math.min(preview.length(), 65536)))));
        }
        if (sub.equals("content") || sub.equals("download")) {
            Res res = J.bytes(o.mime, o.data);
            if (sub.equals("download")) res.h("Content-Disposition", "attachment; filename=\"" + o.name + "\"");
            return res;
        }
        return J.ok(J.obj("object", object(c, o)));
    }

    private JsonObject models() {
        return J.obj("models", List.of(
                J.obj("id", "oria-standard", "name", "Oria Standard", "display_name", "Oria Standard", "context_limit", 128000,
                        "available", true, "is_default", true, "ephemeral", false),
                J.obj("id", "oria-pro", "name", "Oria Pro", "display_name", "Oria Pro", "context_limit", 200000,
                        "available", paid(), "is_default", false, "ephemeral", false)),
                "default_model_id", "oria-standard");
    }

    /** One non-streamed chat call (OpenAI chat protocol) to the user's provider; its answer (a rejected key or no answer refuses the send). */
    private static String ownProviderReply(JsonObject credential, String text) throws Fail {
        String base = J.str(credential, "base_url", "").replaceAll("/+$", "");
        try {
            byte[] body = J.utf8(J.obj("model", J.str(credential, "upstream_model", ""), "stream", false,
                    "messages", List.of(J.obj("role", "user", "content", text))).toString());
            HttpResponse<byte[]> res = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "/chat/completions"))
                    .timeout(Duration.ofSeconds(15)).header("Authorization", "Bearer " + J.str(credential, "api_key", ""))
                    .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofByteArray(body)).build(), HttpResponse.BodyHandlers.ofByteArray());
            if (res.statusCode() / 100 != 2) throw fail(400, "ephemeral_model_rejected");
            JsonObject choice = (JsonObject) J.a(J.parse(res.body()), "choices").get(0);
            return J.str(J.o(choice, "message"), "content", "");
        } catch (IOException | InterruptedException e) {
            throw fail(502, "ephemeral_model_unreachable");
        }
    }

    /** model-providers/test and fetch-models: the server lists the provider's models itself. */
    private Res probeProvider(JsonObject b, boolean fetch) {
        String protocol = J.str(b, "protocol", "openai_chat");
        String base = J.str(b, "base_url", "").replaceAll("/+$", "");
        String key = J.str(b, "api_key", "");
        String path = protocol.equals("ollama") && !base.endsWith("/v1") ? "/api/tags" : "/models";
        try {
            HttpRequest.Builder rb = HttpRequest.newBuilder(URI.create(base + path)).timeout(Duration.ofSeconds(15)).GET();
            if (protocol.startsWith("anthropic")) rb.header("x-api-key", key).header("anthropic-version", "2023-06-01");
            else if (protocol.contains("gemini")) rb.header("x-goog-api-key", key);
            else if (!key.isEmpty()) rb.header("Authorization", "Bearer " + key);
            HttpResponse<byte[]> res = HttpClient.newHttpClient().send(rb.build(), HttpResponse.BodyHandlers.ofByteArray());
            if (res.statusCode() / 100 != 2) return J.ok(J.obj("ok", false, "models", List.of(), "message", "HTTP " + res.statusCode()));
            JsonObject root = J.parse(res.body());
            JsonArray list = J.a(root, "data") != null ? J.a(root, "data") : J.a(root, "models");
            List<JsonObject> models = new ArrayList<>();
            for (JsonElement e : list == null ? new JsonArray(List.of()) : list) {
                JsonObject o = (JsonObject) e;
                String id = J.str(o, "id", J.str(o, "name", "")).replaceFirst("^models/", "");
                models.add(J.obj("id", id, "upstream_model", id, "display_name", id, "context_limit", 128000));
            }
            return J.ok(J.obj("ok", true, "models", fetch ? models : models, "message", models.size() + " models"));
        } catch (Exception e) {
            return J.ok(J.obj("ok", false, "models", List.of(), "message", e.toString()));
        }
    }

    /** GET events?after=N: the SSE stream (id, event and a JSON data line per event), held open with pings. */
    private Res eventStream(Req r) throws IOException {
        String after = r.query.getOrDefault("after", r.header("Last-Event-ID"));
        long next = after == null ? 0 : Long.parseLong(after.trim());
        OutputStream out = J.openStream(r.ex, "text/event-stream");
        try {
            J.write(out, "retry: 1000\n\n");
            while (!stopped) {
                List<JsonObject> batch = new ArrayList<>();
                synchronized (events) {
                    if (events.size() <= next) {
                        try {
                            events.wait(15000);
                        } catch (InterruptedException e) {
                            return null;
                        }
                    }
                    for (int i = (int) next; i < events.size(); i++) batch.add(events.get(i));
                }
                if (batch.isEmpty()) J.write(out, ": ping\n\n");
                for (JsonObject e : batch) {
                    next = J.num(e, "id");
                    J.write(out, "id: " + next + "\nevent: " + J.str(e, "type") + "\ndata: " + e + "\n\n");
                }
            }
        } finally {
            out.close();
        }
        return null;
    }

    // ---- JSON views ----

    private JsonObject summary(Conv c) {
        return J.obj("id", c.id, "title", c.title, "mode", c.mode, "computer_id", c.computerId, "mode_revision", c.modeRevision,
                "revision", c.revision, "config_revision", c.configRevision, "source_thread_id", c.id, "source_driver", c.mode.equals("code") ? "sdk" : "server_work",
                "source_mode_revision", c.modeRevision, "execution_state", c.turnStatus.equals("inProgress") ? "running" : "idle", "archived", false, "deleted", false,
                "parameters", c.parameters, "updated_at", System.currentTimeMillis() / 1000);
    }

    private JsonObject full(Conv c) {
        List<JsonObject> msgs = new ArrayList<>(), qs = new ArrayList<>(), items = new ArrayList<>();
        for (Msg x : c.messages) {
            msgs.add(msg(x));
            // Each tool call is one of the thread's items, naming its tool and its outcome (web_search fails, see tool-calls).
            boolean failed = "web_search".equals(x.tool);
            if (x.toolCallId != null) items.add(J.obj("id", x.toolCallId, "type", "dynamicToolCall", "message_id", x.id, "tool", x.tool,
                    "status", failed ? "failed" : "completed", "success", !failed));
        }
        for (Question q : questions.values()) if (c.id.equals(q.threadId)) qs.add(question(q));
        return J.obj("thread", summary(c), "messages", msgs, "items", items, "questions", qs, "followups", J.a(followups(c), "followups"), "followups_revision", c.followupsRevision,
                "active_turn", activeTurn(c));
    }

    private JsonObject msg(Msg x) {
        return J.obj("id", x.id, "role", x.role, "text", x.text, "content", x.text, "status", x.status, "client_message_id", x.clientMessageId,
                "model_id", x.modelId, "created_at", x.created, "object_refs", x.objectRefs, "parameters", x.parameters);
    }

    private JsonObject activeTurn(Conv c) {
        boolean running = c.turnStatus.equals("inProgress");
        return J.obj("mode_revision", c.modeRevision, "active_message_id", running ? c.activeMessageId : null,
                "source_turn_id", c.turnId, "status", c.turnStatus, "cancel_available", running);
    }

    private JsonObject followup(Followup f) {
        return J.obj("id", f.id, "text", f.text, "content", f.text);
    }

    private JsonObject followups(Conv c) {
        List<JsonObject> list = new ArrayList<>();
        for (Followup f : c.followups) list.add(followup(f));
        return J.obj("followups", list, "revision", c.followupsRevision, "behavior", c.behavior, "mode_revision", c.modeRevision);
    }

    private JsonObject question(Question q) {
        Conv c = threads.get(q.threadId);
        return J.obj("id", q.id, "thread_id", q.threadId, "kind", q.kind, "status", q.status, "revision", q.revision,
                "mode_revision", c == null ? 0 : c.modeRevision, "request", q.request, "decision", q.decision, "remote_answerable", true,
                "prompt", J.str(J.o(q.request, "params"), "prompt"), "options", J.a(q.request, "options"));
    }

    private JsonObject object(Conv c, Obj o) {
        return J.obj("id", o.id, "name", o.name, "mime", o.mime, "kind", c.mode.equals("code") ? "code" : "server_work",
                "bytes", (long) o.data.length, "sha256", o.sha256, "revision", o.revision, "parse_state", "ready",
                "can_attach", true, "read_only", false, "input_type", c.mode.equals("code") ? "codeObject" : "serverObject",
                "source_driver", c.mode.equals("code") ? "code" : "server_work", "source_thread_id", c.id,
                "thread_id", c.id, "max_download_bytes", 512L << 20);
    }

    // ---- legacy username and password login ----

    private Res legacyLogin(JsonObject b) throws Fail {
        if (!username.equals(J.str(b, "username")) || !password.equals(J.str(b, "password"))) throw fail(401, "invalid_credentials");
        String token = J.token("lt-");
        synchronized (lock) {
            legacyTokens.put(token, "acct_1");
        }
        return J.ok(J.obj("token", token, "account_id", "acct_1", "username", username));
    }

    /** The account of a request's "Authorization: Bearer" legacy token, or null. */
    private String legacyAccount(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        synchronized (lock) {
            return legacyTokens.get(auth.substring(7).trim());
        }
    }

    /**
     * Issues DPoP-bound tokens to the device's newest enrollment, as a finished code exchange would (for a test's setup
     * where the app's own exchange cannot run): {access_token, refresh_token, device_enrollment_id, pop_jkt}.
     */
    public Map<String, String> issueGrant() {
        synchronized (lock) {
            Enrollment en = null;
            for (Enrollment e : enrollments.values()) en = e;
            if (en == null) throw new IllegalStateException("no device enrollment yet");
            Grant g = new Grant();
            g.enrollment = en.id;
            g.jkt = en.jkt;
            g.access = J.token("at-");
            g.refresh = J.token("rt-");
            g.scope = "openid profile oria:remote oria:designated_api oria:cloud_sync";
            g.expiresAt = System.currentTimeMillis() / 1000 + accessTtlSeconds;
            accessTokens.put(g.access, g);
            refreshTokens.put(g.refresh, g);
            return Map.of("access_token", g.access, "refresh_token", g.refresh, "device_enrollment_id", en.id, "pop_jkt", en.jkt);
        }
    }
}
