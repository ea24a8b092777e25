package json;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/* Stands for kotlinx.serialization.json.JsonObjectBuilder under a readable name; the same builder as G3.q_2. */
public final class JsonObjectBuilder extends G3.q_2 {
    public JsonObjectBuilder(int unused) {
        super(unused);
    }

    public final JsonElement put(String key, JsonElement element) {
        return d(key, element);
    }

    public final JsonObject build() {
        return b();
    }
}
