/*
 * Turns JSON table content into display text, with kind selecting one of three modes. Kind 0
 * renders any element as block text one level deeper. Kind 1 renders a row, either an array or an
 * object with a cells array, by joining its cells with a bar separator. Each cell goes through a
 * kind 2 mapper at the same depth. Kind 2 shows an object cell's text field, or renders its blocks
 * array, or renders a non-object cell as block text.
 */
package app.chat;

import collections.Collections2;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import internal.Intrinsics;
import java.util.List;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class JsonRowMapper implements Function1 {
    public final int kind;
    /**
     * The depth this mapper was built with; kind 0 and kind 2 rendering pass it on plus one.
     */
    public final int depth;

    public JsonRowMapper(int depth, int kind) {
        this.kind = kind;
        this.depth = depth;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        JsonElement element = (JsonElement) obj;
        switch (kind) {
            case 0:
                Intrinsics.checkParameter(element, "it");
                return JsonArrays.renderBlockText(element, this.depth + 1);
            case 1: {
                Intrinsics.checkParameter(element, "row");
                List values;
                // An array row uses its own elements as cells, with no cells key needed.
                if (element instanceof JsonArray) {
                    values = Collections2.toList((Iterable) element);
                } else {
                    JsonObject jsonObject = null;
                    if (element instanceof JsonObject) {
                        jsonObject = (JsonObject) element;
                    }
                    if (jsonObject != null) {
                        // An object whose cells key is missing or not an array gives no cells, the
                        // same as a non-object, non-array element.
                        values = jsonObject.get("cells") instanceof JsonArray ? Collections2.toList((Iterable) jsonObject.get("cells")) : null;
                    } else {
                        values = null;
                    }
                    if (values == null) {
                        values = EmptyList.INSTANCE;
                    }
                }
                // Cells go through a new kind 2 mapper with the same depth, so each cell renders
                // at depth + 1.
                return Collections2.joinToString(values, "  │  ", null, null, new JsonRowMapper(this.depth, 2), 30);
            }
            default: {
                Intrinsics.checkParameter(element, "cell");
                int depth = this.depth;
                if (element instanceof JsonObject) {
                    JsonObject jo = (JsonObject) element;
                    // Without a blocks array, the cell reads text, with value as its fallback and
                    // empty as the last default.
                    if (!(jo.get("blocks") instanceof JsonArray)) {
                        return JsonFields.getStringOrDefault("text", JsonFields.getStringOrDefault("value", "", jo), jo);
                    }
                    Object blocks = jo.get("blocks");
                    Intrinsics.checkNotNull(blocks);
                    element = (JsonElement) blocks;
                }
                // Reached both for an object with blocks and for any non-object cell; both render
                // one level deeper.
                depth++;
                return JsonArrays.renderBlockText(element, depth);
            }
        }
    }
}
