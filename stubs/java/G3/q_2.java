package G3;

import java.util.LinkedHashMap;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/* Stands for kotlinx.serialization.json.JsonObjectBuilder under its minified name: d = put, b = build (a real
 * JsonObject). The int constructor argument is unused, as in the code. */
public class q_2 {
    private final LinkedHashMap content = new LinkedHashMap();

    public q_2(int unused) {
    }

    public final JsonElement d(String key, JsonElement element) {
        return (JsonElement) this.content.put(key, element);
    }

    public final JsonObject b() {
        return new JsonObject(this.content);
    }
}
