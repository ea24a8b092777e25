/*
 * Builds a StudioFollowupItem from one raw JSON object and gives every field a fallback. The
 * source id is read from "source_item_id", or from "id" when E0 flags the first value. The error
 * is taken from a primitive, or from the "message" of an object. The model id is read from the top
 * level, or else from the "parameters" object. Content, version, state and the legacy flag fall
 * back to "", 0, "waiting" and false.
 */
package app.chat;

public final class ChatItemParser {

    public static StudioFollowupItem parse(kotlinx.serialization.json.JsonObject raw) {
        i3.j_2.e(raw, "raw");
        String sourceId = AuthJsonKt.getStringOrDefault("source_item_id", "", raw);
        // When E0 flags the "source_item_id" value, the "id" key is tried next; if both are
        // missing, sourceId stays "".
        if (q3.o_2.E0(sourceId)) {
            sourceId = AuthJsonKt.getStringOrDefault("id", "", raw);
        }
        String error;
        // "error" may be a primitive, an object carrying "message", or anything else; any other
        // shape, including a missing key, leaves error null.
        kotlinx.serialization.json.JsonElement errorElement = (kotlinx.serialization.json.JsonElement) raw.get("error");
        if (errorElement instanceof kotlinx.serialization.json.JsonPrimitive) {
            error = G3.h_2.f((kotlinx.serialization.json.JsonPrimitive) errorElement);
            // The null check comes first because the primitive's content can be null; both a null
            // value and one that E0 flags become null.
            if (error == null || q3.o_2.E0(error)) {
                error = null;
            }
        }
        else if (!(errorElement instanceof kotlinx.serialization.json.JsonObject)) {
            error = null;
        }
        else {
            error = AuthJsonKt.getStringOrDefault("message", "", (kotlinx.serialization.json.JsonObject) errorElement);
            if (q3.o_2.E0(error)) {
                error = null;
            }
        }
        String modelId = AuthJsonKt.getStringOrDefault("model_id", "", raw);
        if (q3.o_2.E0(modelId)) {
            // The nested lookup runs only when E0 flags the top-level "model_id" value.
            modelId = AuthJsonKt.getStringOrDefault("model_id", "", AuthJsonKt.getOrCreateObject("parameters", raw));
        }
        String modelIdText = q3.o_2.X0(modelId).toString();
        String modelIdOrNull = null;
        // The marker "client:ephemeral" becomes null, as does text that E0 flags, so the item
        // carries either a usable model id or null.
        if (!q3.o_2.E0(modelIdText) && !modelIdText.equals("client:ephemeral")) {
            modelIdOrNull = modelIdText;
        }
        return new StudioFollowupItem(sourceId, AuthJsonKt.getStringOrDefault("content", "", raw), AuthJsonKt.getLongOrDefault(raw, "version", 0L), AuthJsonKt.getStringOrDefault("state", "waiting", raw), AuthJsonKt.getBooleanOrDefault(raw, "legacy_source", false), modelIdOrNull, error);
    }
}
