/*
 * Holds one mid-turn request as received, with its ids, revision counters, status, expiry and raw
 * JSON, and checks replies to it. buildResponse turns an action and optional form content into the
 * reply object, after checking the request's origin, its kind and the action. validateResponse
 * checks a received decision by rebuilding it through buildResponse and requiring an exact match,
 * so both share one set of rules. isAnswerable combines origin, remote answerability, status and
 * expiry against the current clock. Equality, hashing and the text form cover all fifteen fields.
 */
package app.chat;

import java.util.Map;

import app.session.SyncUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;

public final class MidturnRequest {
    public static final MidturnRequestCompanion Companion = new MidturnRequestCompanion();
    public final String id;
    public final String method;
    public final String kind;
    public final JsonObject params;
    public final String hash;
    public final String sourceChatId;
    public final String jobId;
    public final Long sourceEpoch;
    public final Long requestRevision;
    public final String computerId;
    public final String status;
    public final boolean remoteAnswerable;
    public final boolean validOrigin;
    /**
     * Compared against seconds since the epoch in isAnswerable, so it is read as seconds; null
     * means no expiry.
     */
    public final Double expiresAt;
    public final JsonObject raw;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MidturnRequest)) {
            return false;
        }
        MidturnRequest midturnRequest = (MidturnRequest) obj;
        if (!Intrinsics.areEqual(this.id, midturnRequest.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, midturnRequest.method)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, midturnRequest.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, midturnRequest.params)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hash, midturnRequest.hash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceChatId, midturnRequest.sourceChatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobId, midturnRequest.jobId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceEpoch, midturnRequest.sourceEpoch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestRevision, midturnRequest.requestRevision)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.computerId, midturnRequest.computerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, midturnRequest.status)) {
            return false;
        }
        if (this.remoteAnswerable != midturnRequest.remoteAnswerable) {
            return false;
        }
        if (this.validOrigin != midturnRequest.validOrigin) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresAt, midturnRequest.expiresAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.raw, midturnRequest.raw)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, with 31 passed at each step; the nullable
        // fields add 0 when null.
        int head = w1.w_2.b(w1.w_2.b(this.id.hashCode() * 31, 31, this.method), 31, this.kind);
        int withHash = w1.w_2.b((this.params.hashCode() + head) * 31, 31, this.hash);
        String sourceChatId = this.sourceChatId;
        int result = (withHash + (sourceChatId == null ? 0 : sourceChatId.hashCode())) * 31;
        String jobId = this.jobId;
        result = (result + (jobId == null ? 0 : jobId.hashCode())) * 31;
        Long sourceEpoch = this.sourceEpoch;
        result = (result + (sourceEpoch == null ? 0 : sourceEpoch.hashCode())) * 31;
        Long requestRevision = this.requestRevision;
        result = (result + (requestRevision == null ? 0 : requestRevision.hashCode())) * 31;
        String computerId = this.computerId;
        int withStatus = w1.w_2.b((result + (computerId == null ? 0 : computerId.hashCode())) * 31, 31, this.status);
        int withAnswerable = b.m_2.e(this.remoteAnswerable, withStatus, 31);
        int withOrigin = b.m_2.e(this.validOrigin, withAnswerable, 31);
        Double expiresAt = this.expiresAt;
        int withExpiry = (withOrigin + (expiresAt != null ? expiresAt.hashCode() : 0)) * 31;
        return this.raw.hashCode() + withExpiry;
    }

    @Override
    public final String toString() {
        return "MidturnRequest(id=" + this.id + ", method=" + this.method + ", kind=" + this.kind + ", params="
                + this.params + ", hash=" + this.hash + ", sourceChatId=" + this.sourceChatId + ", jobId=" + this.jobId
                + ", sourceEpoch=" + this.sourceEpoch + ", requestRevision=" + this.requestRevision + ", computerId="
                + this.computerId + ", status=" + this.status + ", remoteAnswerable=" + this.remoteAnswerable
                + ", validOrigin=" + this.validOrigin + ", expiresAt=" + this.expiresAt + ", raw=" + this.raw + ")";
    }

    public MidturnRequest(String id, String method, String kind, JsonObject params, String hash, String sourceChatId, String jobId, Long sourceEpoch, Long requestRevision, String computerId, String status, boolean remoteAnswerable, boolean validOrigin, Double expiresAt, JsonObject raw) {
        this.id = id;
        this.method = method;
        this.kind = kind;
        this.params = params;
        this.hash = hash;
        this.sourceChatId = sourceChatId;
        this.jobId = jobId;
        this.sourceEpoch = sourceEpoch;
        this.requestRevision = requestRevision;
        this.computerId = computerId;
        this.status = status;
        this.remoteAnswerable = remoteAnswerable;
        this.validOrigin = validOrigin;
        this.expiresAt = expiresAt;
        this.raw = raw;
    }

    public final JsonObject buildResponse(String action, JsonObject content) {
        Intrinsics.checkNotNullParameter(action, "action");
        // The method must equal the one JsonFields.elicitationMethods maps this kind to. A kind
        // missing from the map yields null and fails.
        if (this.validOrigin && Intrinsics.areEqual(((Map) JsonFields.elicitationMethods).get(this.kind), this.method)) {
            // Only these three actions pass; the checks below then depend on kind and action
            // together.
            if (V2.C_2.o1(new String[]{"accept", "decline", "cancel"}).contains(action)) {
                boolean isUrl = this.kind.equals("url");
                JsonObject requestParams = this.params;
                // A url request can be accepted only when JsonFields.getSafeHttpsUrl returns
                // non-null for params. A url accept that passes falls through to the no-content
                // branch below.
                if (isUrl && action.equals("accept") && JsonFields.INSTANCE.getSafeHttpsUrl(requestParams) == null) {
                    throw new IllegalArgumentException("原请求链接无效");
                } else if (this.kind.equals("form") && action.equals("accept")) {
                    if (content != null) {
                        FlatRequestForm.Companion.getClass();
                        // Content is checked against the schema parsed from params before it is
                        // placed in the reply; whatever validateContent throws reaches the caller.
                        FlatRequestForm.Companion.parseRequestedSchema(requestParams).validateContent(content);
                        return AuthJsonKt.buildObject(new Pair[]{new Pair("action", G3.h_2.c(action)), new Pair("content", content)});
                    }
                    throw new IllegalArgumentException("表单内容缺失");
                } else if (content == null) {
                    return AuthJsonKt.buildObject(new Pair[]{new Pair("action", G3.h_2.c(action))});
                } else {
                    throw new IllegalArgumentException("此回复不能包含表单内容");
                }
            } else {
                throw new IllegalArgumentException("回复类型无效");
            }
        } else {
            throw new IllegalArgumentException("请求来源尚未确认");
        }
    }

    public final void validateResponse(JsonObject decision) {
        Intrinsics.checkNotNullParameter(decision, "decision");
        // A decision without an action string fails with IllegalStateException, not the
        // IllegalArgumentException used for the other rejections.
        String action = JsonFields.INSTANCE.getString("action", decision);
        if (action != null) {
            boolean isForm = Intrinsics.areEqual(this.kind, "form") && action.equals("accept");
            // The key set must match exactly, so an extra key, or content on a non-form reply, is
            // rejected before anything is rebuilt.
            if (Intrinsics.areEqual(decision.keySet(), isForm ? V2.C_2.o1(new String[]{"action", "content"}) : SyncUtils.singletonSet("action"))) {
                JsonObject content = null;
                if (isForm) {
                    Object value = decision.get("content");
                    // Content that is present but is not a JSON object is treated as missing.
                    if (value instanceof JsonObject) {
                        content = (JsonObject) value;
                    }
                    if (content == null) {
                        throw new IllegalStateException("表单内容缺失");
                    }
                }
                // Rebuilding applies every rule of buildResponse, including the origin and schema
                // checks, and lets its exceptions through; the rebuilt object must then equal the
                // decision. E.g. {"action":"accept"} for a url request matches only when the
                // request's link check passes.
                if (decision.equals(buildResponse(action, content))) {
                    return;
                }
                throw new IllegalArgumentException("回复内容无效");
            }
            throw new IllegalArgumentException("回复字段无效");
        }
        throw new IllegalStateException("回复类型无效");
    }

    public final String getHash() {
        return this.hash;
    }

    public static boolean isAnswerable(MidturnRequest request) {
        // Seconds since the epoch, as a fraction. A request with expiresAt 1000.5 is answerable at
        // 1000.4 but not at 1000.5 or later.
        double now = System.currentTimeMillis() / 1000.0;
        if (request.validOrigin && request.remoteAnswerable && request.status.equals("pending")) {
            Double expiresAt = request.expiresAt;
            if (expiresAt == null || now < expiresAt) {
                return true;
            }
        }
        return false;
    }
}
