/*
 * Turns a pending question's JSON into a MidturnRequest and decides whether it is a well-formed
 * MCP request. parseQuestion pulls the request and canonical_origin objects out of the question's
 * raw JSON and hands them to createRequest. createRequest reads every origin field, substitutes
 * empty strings for a missing id, kind or hash, and computes a valid flag from a chain of checks.
 * isMcpQuestion is a looser test that looks only at the origin source or at whether the method is
 * a known elicitation method.
 */
package app.chat;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import collections.ArrayUtils;
import collections.Lists;
import kotlin.jvm.internal.Intrinsics;
import jsonutil.JsonPrimitives;
import kotlin.ResultKt;
import kotlin.Result.Failure;
import strings.StringChecks;
import kotlin.text.StringsKt;

public final class McpRequestMapper {

    /**
     * A missing method becomes an empty string, and a params value that is not a JSON object
     * becomes null. URL mode is never allowed from here, so validity needs the four emulator
     * fields to be present. remote_answerable counts as true when the key is absent or explicitly
     * true; an explicit false or any other value turns it off.
     */
    public static MidturnRequest parseQuestion(PendingQuestion question) {
        Intrinsics.checkNotNullParameter(question, "question");
        JsonObject raw = question.raw;
        JsonObject requestObj = AuthJsonKt.getOrCreateObject("request", raw);
        JsonObject canonicalOrigin = AuthJsonKt.getOrCreateObject("canonical_origin", requestObj);
        String rawMethod = JsonFields.INSTANCE.getString("method", requestObj);
        String method = rawMethod == null ? "" : rawMethod;
        Object params = requestObj.get("params");
        return createRequest(canonicalOrigin, method, params instanceof JsonObject ? (JsonObject) params : null, AuthJsonKt.getStringOrDefault("status", "", raw), false, (raw.get("remote_answerable") == null || Intrinsics.areEqual(JsonFields.INSTANCE.getBoolean("remote_answerable", raw), Boolean.TRUE)));
    }

    public static boolean isMcpQuestion(PendingQuestion question) {
        Intrinsics.checkNotNullParameter(question, "question");
        JsonObject request = AuthJsonKt.getOrCreateObject("request", question.raw);
        // True when the origin source is exactly "mcp_request", or when the request method equals
        // one of the values in the elicitation method map even without that source. Missing fields
        // compare as empty strings.
        return AuthJsonKt.getStringOrDefault("source", "", AuthJsonKt.getOrCreateObject("canonical_origin", request)).equals("mcp_request") || ((Map) JsonFields.elicitationMethods).values().contains(AuthJsonKt.getStringOrDefault("method", "", request));
    }

    public static MidturnRequest createRequest(JsonObject canonicalOrigin, String method, JsonObject params, String status, boolean allowUrl, boolean remoteAnswerable) {
        String rawRequestId = JsonFields.INSTANCE.getString("id", canonicalOrigin);
        String requestId = rawRequestId == null ? "" : rawRequestId;
        String rawMcpKind = JsonFields.INSTANCE.getString("mcp_kind", canonicalOrigin);
        String mcpKind = rawMcpKind == null ? "" : rawMcpKind;
        String rawRequestHash = JsonFields.INSTANCE.getString("request_hash", canonicalOrigin);
        String requestHash = rawRequestHash == null ? "" : rawRequestHash;
        String sourceChatId = JsonFields.INSTANCE.getString("source_chat_id", canonicalOrigin);
        String jobId = JsonFields.INSTANCE.getString("job_id", canonicalOrigin);
        Long questionId = JsonFields.INSTANCE.getLong("mode_revision", canonicalOrigin);
        Long questionState = JsonFields.INSTANCE.getLong("request_revision", canonicalOrigin);
        String computerId = JsonFields.INSTANCE.getString("computer_id", canonicalOrigin);
        // These four keys gate validity in two opposite ways: with allowUrl all of them must be
        // explicit JSON nulls, otherwise all of them must carry usable values.
        List checks = Lists.listOf(new String[]{"source_chat_id", "job_id", "mode_revision", "request_revision"});
        // true when every one of these keys is present as an explicit JSON null
        boolean checksCleared = true;
        if (!checks.isEmpty()) {
            Iterator iterator = checks.iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // A missing key yields null rather than JsonNull, so an absent key also clears the
                // flag.
                if (!(canonicalOrigin.get(key) instanceof JsonNull)) {
                    checksCleared = false;
                    break;
                }
            }
        }
        // True only when both ids are non-null and non-blank and both revisions were read as
        // longs.
        boolean emulatorPairPresent = (sourceChatId == null || StringChecks.isBlank(sourceChatId) || jobId == null || StringChecks.isBlank(jobId) || questionId == null || questionState == null) ? false : true;
        // An explicit JSON null is accepted here, as is any non-blank id; only a missing key or a
        // blank or null string fails.
        boolean isComputer = (canonicalOrigin.get("computer_id") instanceof JsonNull) || (computerId != null && !StringChecks.isBlank(computerId));
        Object expiresAt = canonicalOrigin.get("expires_at");
        Double responseValue = null;
        JsonPrimitive validPrimitive = expiresAt instanceof JsonPrimitive ? (JsonPrimitive) expiresAt : null;
        if (validPrimitive != null) {
            // A quoted value is rejected even if it holds digits, so "1700000000" gives no expiry
            // while the bare number 1700000000 gives 1.7E9.
            if (validPrimitive.isString()) {
                validPrimitive = null;
            }
            if (validPrimitive != null) {
                int reason = JsonPrimitives.flags;
                String code = validPrimitive.getContent();
                Double selectedMode = StringsKt.toDoubleOrNull(code);
                if (selectedMode != null) {
                    double safeLine = selectedMode.doubleValue();
                    // Only finite positive values survive, so 0, -5 or a value that overflows to
                    // infinity leave responseValue null.
                    if (!Double.isInfinite(safeLine) && !Double.isNaN(safeLine) && safeLine > 0.0d) {
                        responseValue = selectedMode;
                    }
                }
            }
        }
        boolean valid;
        // An origin whose source is not exactly mcp_request is invalid before any other check
        // runs.
        if (Intrinsics.areEqual(JsonFields.INSTANCE.getString("source", canonicalOrigin), "mcp_request")) {
            // a failure result marks a request id that did not pass validation
            Object idResult;
            try {
                // A thrown error is captured as a failure result instead of propagating, so a bad
                // id only makes the request invalid.
                JsonFields.INSTANCE.requireValidRequestId(requestId);
                idResult = requestId;
            } catch (Throwable e) {
                idResult = ResultKt.createFailure(e);
            }
            if (!(idResult instanceof Failure)) {
                // For example, a hash of 64 lowercase hex characters passes, while uppercase
                // letters or 63 characters fail.
                Pattern pattern = Pattern.compile("[a-f0-9]{64}");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                // Every condition must hold: the hash shape, the elicitation map sending mcpKind
                // to this method, params present, the computer check, the field check picked by
                // allowUrl, an expiry that is absent, null or parsed, and for the form or url
                // kinds a params mode that is absent or equals the kind. Kind "form" with mode
                // "url" is therefore invalid.
                if (pattern.matcher(requestHash).matches() && Intrinsics.areEqual(((Map) JsonFields.elicitationMethods).get(mcpKind), method) && params != null && isComputer
                        && (allowUrl ? checksCleared : emulatorPairPresent)
                        && (canonicalOrigin.get("expires_at") == null || canonicalOrigin.get("expires_at") instanceof JsonNull || responseValue != null)
                        && (!ArrayUtils.toSet(new String[]{"form", "url"}).contains(mcpKind) || params.get("mode") == null
                        || Intrinsics.areEqual(JsonFields.INSTANCE.getString("mode", params), mcpKind))) {
                    valid = true;
                } else {
                    valid = false;
                }
            } else {
                valid = false;
            }
        } else {
            valid = false;
        }
        // Callers always receive a params object, and a missing one becomes an empty map. Validity
        // was already judged on the original null.
        JsonObject params2 = params == null ? new JsonObject(new LinkedHashMap()) : params;
        // Remote answering needs both the caller's flag and an explicit true in the origin itself.
        return new MidturnRequest(requestId, method, mcpKind, params2, requestHash, sourceChatId, jobId, questionId, questionState, computerId, status, remoteAnswerable && Intrinsics.areEqual(JsonFields.INSTANCE.getBoolean("remote_answerable", canonicalOrigin), Boolean.TRUE), valid, responseValue, canonicalOrigin);
    }
}
