package app.json;

import kotlinx.serialization.json.JsonElement;

/**
 * Failure of a JSON element cast, worded as kotlinx.serialization words it.
 */
public final class JsonElements {
    // Read before a cast so the facade is loaded; it carries no meaning of its own.
    public static final int marker = 0;

    public static Void fail(String expected, JsonElement element) {
        throw new IllegalArgumentException("Element " + element.getClass() + " is not a " + expected);
    }
}
