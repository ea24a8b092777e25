package app.chat;

import kotlinx.serialization.json.JsonElement;

/**
 * Renders one element of a block array (kind 0) or of a "rows" array (kind 1) for
 * JsonArrays.renderBlockText, at the depth of the enclosing block.
 */
public final class BlockTextMapper implements h3.c_2 {
    public final int depth;
    public final int kind;

    public BlockTextMapper(int depth, int kind) {
        this.depth = depth;
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj) {
        return JsonArrays.renderBlockText((JsonElement) obj, this.depth);
    }
}
