/*
 * Builds or sends one request about a thread followup or a computer's pending human request,
 * chosen by the mode fixed at construction. Mode 0, mode 2 and any other mode except 1 validate
 * both ids and call ApiClient.sendRawRequest with body. They use the path
 * threads/{thread}/followups/{followup}, with PATCH, DELETE or a POST to its /send child. Mode 1
 * checks body, builds a signed POST request and returns it paired with its body bytes.
 */
package app.chat;

import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.serialization.json.JsonObject;

public final class FollowupAction implements Function0<Object> {
    public final int mode;
    public final ApiClient client;
    public final String threadId;
    public final String followupId;
    public final JsonObject body;

    public FollowupAction(ApiClient apiClient, String str, String str2, JsonObject jsonObject, int i) {
        this.mode = i;
        this.client = apiClient;
        this.threadId = str;
        this.followupId = str2;
        this.body = jsonObject;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Both ids are checked before either goes into the path, so an invalid id fails
                // before sendRawRequest is reached.
                JsonArrays.validateDocumentId(this.threadId);
                JsonArrays.validateDocumentId(this.followupId);
                return this.client.sendRawRequest("threads/" + this.threadId + "/followups/" + this.followupId, "PATCH", this.body);
            }
            case 1: {
                ApiClient apiClient = this.client;
                apiClient.getClass();
                JsonObject jsonObject = this.body;
                // The body's key set must equal what V2.C_2.o1 gives for request_hash and
                // decision. Every check in this branch fails with the same message.
                if (!Intrinsics.areEqual(jsonObject.keySet(), V2.C_2.o1(new String[]{"request_hash", "decision"}))) {
                    throw new IllegalArgumentException("电脑请求回复无效");
                }
                String string = JsonFields.INSTANCE.getString("request_hash", jsonObject);
                if (string != null) {
                    // matches() tests the whole string, so request_hash must be exactly 64
                    // characters from 0-9 and a-f; uppercase letters or a 63-character value are
                    // rejected.
                    Pattern pattern = Pattern.compile("[a-f0-9]{64}");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    if (pattern.matcher(string).matches() && (jsonObject.get("decision") instanceof JsonObject)) {
                        JsonArrays.validateComputerId(this.threadId);
                        // The base request for computers/{thread}/human-requests is the first
                        // element of the pair that sendRequest returns; its URL and builder are
                        // reused.
                        okhttp3.Request request = (okhttp3.Request) ApiClient.sendRequest(apiClient, "computers/" + this.threadId + "/human-requests", null, false, 8).getFirst();
                        okhttp3.HttpUrl.Builder urlBuilder = request.url().newBuilder();
                        JsonFields.INSTANCE.requireValidRequestId(this.followupId);
                        // The request id is added as a path segment, then "decision".
                        urlBuilder.addPathSegment(this.followupId);
                        urlBuilder.addPathSegment("decision");
                        okhttp3.HttpUrl url = urlBuilder.build();
                        // The UTF-8 bytes are made once and used both as the POST body and for
                        // signRequest, so the signature covers exactly the bytes sent. For
                        // example, thread c1 with request r9 gives a URL ending
                        // computers/c1/human-requests/r9/decision.
                        byte[] bytes = jsonObject.toString().getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        okhttp3.Request.Builder requestBuilder = request.newBuilder();
                        requestBuilder.url(url);
                        requestBuilder.method("POST", L3.z_2.a(L3.A_2.Companion, bytes, ApiClient.JSON_MEDIA_TYPE, 6));
                        apiClient.signRequest(requestBuilder, "POST", url, true, bytes);
                        okhttp3.Request signedRequest = requestBuilder.build();
                        return new Pair(signedRequest, bytes);
                    }
                }
                throw new IllegalArgumentException("电脑请求回复无效");
            }
            case 2: {
                JsonArrays.validateDocumentId(this.threadId);
                JsonArrays.validateDocumentId(this.followupId);
                return this.client.sendRawRequest("threads/" + this.threadId + "/followups/" + this.followupId, "DELETE", this.body);
            }
            default: {
                JsonArrays.validateDocumentId(this.threadId);
                JsonArrays.validateDocumentId(this.followupId);
                return this.client.sendRawRequest("threads/" + this.threadId + "/followups/" + this.followupId + "/send", "POST", this.body);
            }
        }
    }
}
