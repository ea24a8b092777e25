/*
 * Reads required values from a JSON object by key. Whenever the value is missing or has the wrong
 * shape, each reader throws IllegalStateException with its own fixed message.
 */
package app.chat;

public final class CapabilityJson {
    /**
     * Only an unquoted primitive counts, so a quoted "5" is dropped at the isString check even
     * though it holds digits. The Long that G3.h_2.h yields must also be above zero, so a null
     * result, 0 or a negative value all throw.
     */
    public static final long readPositiveLong(String key, kotlinx.serialization.json.JsonObject json) {
        Object element = json.get(key);
        kotlinx.serialization.json.JsonPrimitive primitive = element instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) element : null;
        Long valueLong;
        if (primitive != null) {
            if (!(!primitive.isString())) {
                primitive = null;
            }
            if (primitive != null) {
                valueLong = G3.h_2.h(primitive);
            } else {
                valueLong = null;
            }
        } else {
            valueLong = null;
        }
        Long valueLong2 = valueLong;
        if (valueLong2 != null) {
            long elementLong = valueLong2.longValue();
            if (elementLong > 0) {
                return valueLong2.longValue();
            }
        }
        throw new IllegalStateException("当前目标文件能力尚未确认");
    }

    /**
     * Only a quoted string primitive is accepted, and its content is returned unchanged. A missing
     * key, a number, a boolean literal, a nested object or an array all throw.
     */
    public static final String readBinding(String key, kotlinx.serialization.json.JsonObject json) {
        Object element = json.get(key);
        kotlinx.serialization.json.JsonPrimitive primitive = element instanceof kotlinx.serialization.json.JsonPrimitive ? (kotlinx.serialization.json.JsonPrimitive) element : null;
        String content;
        if (primitive != null) {
            boolean isString = primitive.isString();
            if (!isString) {
                primitive = null;
            }
            if (primitive != null) {
                content = primitive.getContent();
            } else {
                content = null;
            }
        } else {
            content = null;
        }
        String value = content;
        if (value != null) {
            return value;
        }
        throw new IllegalStateException("文件目标绑定无效");
    }
}
