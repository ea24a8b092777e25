/*
 * Pairs a raw JSON request with the computer id it arrived for and turns it into a MidturnRequest
 * on demand. parse reads "method" (empty if missing), passes "params" only when it is an object,
 * and passes "status" (defaulting to empty) to McpRequestMapper. It then copies the mapper's
 * result, changing only validOrigin. getRequestId parses again on every call, and equality and
 * hashing use both fields.
 */
package app.chat;

import kotlinx.serialization.json.JsonNull;

public final class OwnerHumanRequest {
    public static final EmptyStub Companion = new EmptyStub();
    public final String computerId;
    public final kotlinx.serialization.json.JsonObject raw;

    public OwnerHumanRequest(String computerId, kotlinx.serialization.json.JsonObject raw) {
        this.computerId = computerId;
        this.raw = raw;
    }

    public final MidturnRequest parse() {
        MidturnRequest.Companion.getClass();
        kotlinx.serialization.json.JsonObject raw = this.raw;
        String computerId = this.computerId;

        String kind = JsonFields.INSTANCE.getString("method", raw);
        if (kind == null) kind = "";
        Object params = raw.get("params");

        MidturnRequest parsed = McpRequestMapper.createRequest(
                raw,
                kind,
                params instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) params : null,
                AuthJsonKt.getStringOrDefault("status", "", raw),
                true,
                true);

        // Only valid as an owner request when there is no thread and the computer matches.
        boolean validOrigin = parsed.validOrigin &&
                (raw.get("thread_id") instanceof JsonNull) && i3.j_2.a(parsed.computerId, computerId);

        return new MidturnRequest(
                parsed.id, parsed.method, parsed.kind, parsed.params, parsed.hash, parsed.sourceChatId,
                parsed.jobId, parsed.sourceEpoch, parsed.requestRevision, parsed.computerId, parsed.status,
                parsed.remoteAnswerable, validOrigin, parsed.expiresAt, parsed.raw);
    }

    public String getRequestId() {
        return parse().id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OwnerHumanRequest)) return false;
        OwnerHumanRequest that = (OwnerHumanRequest) other;
        return i3.j_2.a(this.computerId, that.computerId) && i3.j_2.a(this.raw, that.raw);
    }

    @Override
    public int hashCode() {
        // Folds computerId's hash times 31 into raw's hash, so both fields take part, matching
        // equals.
        return raw.hashCode() + (computerId.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "OwnerHumanRequest(computerId=" + computerId + ", raw=" + raw + ")";
    }
}
