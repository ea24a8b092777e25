/*
 * Turns a raw JSON record for a new conversation into a StudioCreateIntent and throws on the first
 * rule it breaks. The checks cover the thread id, the body object, the allowed key sets, the mode
 * and then model_confirmed. Because they run in that order, a record with several faults reports
 * only the earliest one.
 */
package app.chat;

import java.util.UUID;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** Parses and validates client-created conversation records. */
public final class NewThreadRequestParser {

    public static StudioCreateIntent parseCreateRequest(JsonObject raw) {
        i3.j_2.e(raw, "raw");
        String clientThreadId = AuthJsonKt.stringValue("client_thread_id", "", raw);
        Object uuidResult;
        // The id passes only if UUID.fromString accepts it and its toString equals the input, so
        // only the canonical lowercase hyphenated form is kept. An uppercase UUID parses but
        // prints lowercase and is rejected, and a missing id reads as "" and fails parsing.
        try {
            uuidResult = i3.j_2.a(UUID.fromString(clientThreadId).toString(), clientThreadId);
        } catch (Throwable t) {
            uuidResult = kotlin.ResultKt.createFailure(t);
        }
        Boolean falseValue = Boolean.FALSE;
        if (!(Boolean) (uuidResult instanceof kotlin.Result.Failure ? falseValue : uuidResult)) {
            throw new IllegalArgumentException("新建对话编号无效");
        }
        Object bodyElement = raw.get("body");
        JsonObject body = bodyElement instanceof JsonObject ? (JsonObject) bodyElement : null;
        // A missing or non-object body throws IllegalStateException, while every other check here
        // throws IllegalArgumentException.
        if (body == null) {
            throw new IllegalStateException("新建对话记录无效");
        }
        if (!raw.keySet().containsAll(V2.C_2.o1(new String[]{"client_thread_id", "body"}))) {
            throw new IllegalArgumentException("新建对话记录无效");
        }
        java.util.Set<String> rawKeys = raw.keySet();
        if (!rawKeys.isEmpty()) {
            for (String str : rawKeys) {
                if (!V2.C_2.o1(new String[]{"client_thread_id", "body", "model_id", "model_confirmed"}).contains(str)) {
                    throw new IllegalArgumentException("新建对话记录无效");
                }
            }
        }
        java.util.Set<String> bodyKeys = body.keySet();
        if (!bodyKeys.isEmpty()) {
            for (String key : bodyKeys) {
                if (!V2.C_2.o1(new String[]{"mode", "computer_id", "title"}).contains(key)) {
                    throw new IllegalArgumentException("新建对话记录无效");
                }
            }
        }
        // mode must be exactly "work" or "code"; an absent mode reads as "" and is rejected.
        if (!V2.C_2.o1(new String[]{"work", "code"}).contains(AuthJsonKt.stringValue("mode", "", body))) {
            throw new IllegalArgumentException("新建对话模式无效");
        }
        // When present, model_confirmed must be a primitive for which G3.h_2.e returns non-null,
        // so an object or array is rejected; only an absent key falls back to false in the
        // returned intent.
        if (raw.containsKey("model_confirmed")) {
            Object confirmedElement = raw.get("model_confirmed");
            JsonPrimitive confirmed = confirmedElement instanceof JsonPrimitive ? (JsonPrimitive) confirmedElement : null;
            if ((confirmed != null ? G3.h_2.e(confirmed) : null) == null) {
                throw new IllegalArgumentException("新建模型确认记录无效");
            }
        }
        return new StudioCreateIntent(clientThreadId, JsonArrays.readModelIntentId((JsonElement) raw.get("model_id")), body,
                AuthJsonKt.booleanValue(raw, "model_confirmed", false));
    }
}
