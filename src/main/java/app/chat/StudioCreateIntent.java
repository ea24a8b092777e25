/*
 * Immutable record of an id, a JSON body, an optional model id and a confirmation flag. copy swaps
 * the model id, and toJson writes the four values under fixed keys.
 */
package app.chat;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class StudioCreateIntent {
    public static final StudioCreateIntentCompanion Companion = new StudioCreateIntentCompanion();
    public final String id;
    public final JsonObject body;
    public final String modelId;
    public final boolean modelConfirmed;

    /**
     * Arguments come in the order id, modelId, body, flag, which differs from the field order.
     * modelId may be null.
     */
    public StudioCreateIntent(String str, String str2, JsonObject body, boolean z) {
        this.id = str;
        this.body = body;
        this.modelId = str2;
        this.modelConfirmed = z;
    }

    // Copies the intent with a new model id; bit 8 of the mask keeps the old confirmation flag.
    public static StudioCreateIntent copy(StudioCreateIntent intent, String modelId, boolean modelConfirmed, int mask) {
        String id = intent.id;
        JsonObject body = intent.body;
        // Only the mask bit of value 8 is tested: when it is set, the old flag is kept and the
        // modelConfirmed argument is ignored. id and body are always carried over, and modelId is
        // always replaced.
        boolean confirmed = (mask & 8) != 0 ? intent.modelConfirmed : modelConfirmed;
        return new StudioCreateIntent(id, modelId, body, confirmed);
    }

    public final JsonObject toJson() {
        kotlin.Pair jsonPair = new kotlin.Pair("client_thread_id", AuthJsonKt.jsonString(this.id));
        kotlin.Pair jsonPair2 = new kotlin.Pair("body", this.body);
        String str = this.modelId;
        JsonPrimitive c;
        // A null modelId, or a null result from G3.h_2.c, is written as JSON null rather than left
        // out, so the model_id key is always present.
        if (str == null || (c = G3.h_2.c(str)) == null) {
            c = JsonNull.INSTANCE;
        }
        return AuthJsonKt.jsonObjectOf(jsonPair, jsonPair2, new kotlin.Pair("model_id", c), new kotlin.Pair("model_confirmed", AuthJsonKt.jsonBoolean(this.modelConfirmed)));
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudioCreateIntent)) {
            return false;
        }
        StudioCreateIntent studioCreateIntent = (StudioCreateIntent) other;
        if (!i3.j_2.a(this.id, studioCreateIntent.id)) {
            return false;
        }
        if (!i3.j_2.a(this.body, studioCreateIntent.body)) {
            return false;
        }
        if (!i3.j_2.a(this.modelId, studioCreateIntent.modelId)) {
            return false;
        }
        if (this.modelConfirmed != studioCreateIntent.modelConfirmed) {
            return false;
        }
        return true;
    }

    /**
     * Folds id, body, modelId and the flag with multiplier 31. A null modelId adds 0, and
     * Boolean.hashCode adds 1231 for true or 1237 for false as the last step.
     */
    public final int hashCode() {
        int h = this.id.hashCode() * 31;
        int hash = this.body.hashCode();
        h = (hash + h) * 31;
        String str = this.modelId;
        int h2;
        if (str == null) {
            h2 = 0;
        } else {
            h2 = str.hashCode();
        }
        h = (h2 + h) * 31;
        h2 = Boolean.hashCode(this.modelConfirmed);
        return h2 + h;
    }

    public final String toString() {
        return "StudioCreateIntent(id=" + this.id + ", body=" + this.body + ", modelId=" + this.modelId + ", modelConfirmed=" + this.modelConfirmed + ")";
    }
}
