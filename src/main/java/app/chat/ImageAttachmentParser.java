/*
 * Checks a JSON image attachment and builds a SourceImageAttachment, throwing on the first rule it
 * breaks. The type must be "image" and read_only must be true, and the scope must be 64 lowercase
 * hex characters. Every identifier passes through requireString, which demands a JSON string
 * primitive that passes the q3.o_2.E0 check and holds no control characters.
 */
package app.chat;

import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ImageAttachmentParser {
    public static SourceImageAttachment parseImageAttachment(JsonObject attachmentJson) {
        if (!i3.j_2.a(JsonFields.INSTANCE.getString("type", attachmentJson), "image") || !i3.j_2.a(JsonFields.INSTANCE.getBoolean("read_only", attachmentJson), Boolean.TRUE)) {
            throw new IllegalArgumentException("原始图片附件必须只读");
        }
        // Only an explicit JSON null gives a null computer id; a missing key yields null from get,
        // which is not JsonNull, so requireString throws.
        String computerId = attachmentJson.get("source_computer_id") instanceof JsonNull ? null : requireString("source_computer_id", attachmentJson);
        Long revision = null;
        if (!(attachmentJson.get("source_mode_revision") instanceof JsonNull)) {
            Object rawRevision = attachmentJson.get("source_mode_revision");
            JsonPrimitive primitive = rawRevision instanceof JsonPrimitive ? (JsonPrimitive) rawRevision : null;
            // A quoted number such as "5" is refused, and so is a missing key, since null is not
            // JsonNull; a negative value or 2^53 also leaves revision null and reaches the throw
            // below.
            if (primitive != null && !primitive.isString()) {
                Long parsed = G3.h_2.h(primitive);
                // The revision must lie in [0, 2^53)
                if (parsed != null && 0L <= parsed && parsed < 9007199254740992L) {
                    revision = parsed;
                }
            }
            if (revision == null) {
                throw new IllegalStateException("原始图片版本无效");
            }
        }
        String scope = requireString("source_scope", attachmentJson);
        // matches needs the whole string to fit, so 65 characters or uppercase hex fail.
        Pattern pattern = Pattern.compile("[a-f0-9]{64}");
        i3.j_2.d(pattern, "compile(...)");
        if (!pattern.matcher(scope).matches()) {
            throw new IllegalArgumentException("原始图片范围无效");
        }
        return new SourceImageAttachment(requireString("file_id", attachmentJson), requireString("source_thread_id", attachmentJson), requireString("source_turn_id", attachmentJson), requireString("source_item_id", attachmentJson), computerId, revision, scope);
    }

    public static final String requireString(String name, JsonObject attachmentJson) {
        String content;
        Object element = attachmentJson.get(name);
        JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
        if (primitive == null || !primitive.isString()) {
            throw new IllegalStateException("原始图片标识无效");
        }
        String value = primitive.getContent();
        if (value == null || q3.o_2.E0(value)) {
            value = null;
        } else {
            content = value;

            // Reject control characters
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                // Tab, newline and every other code point below space, plus DEL, invalidate the
                // value; characters above DEL, including non-ASCII ones, pass.
                if (c < ' ' || c == '\u007F') {
                    content = null;
                    break;
                }
            }

            value = content;
        }
        if (value == null) {
            throw new IllegalStateException("原始图片标识无效");
        }
        return value;
    }
}
