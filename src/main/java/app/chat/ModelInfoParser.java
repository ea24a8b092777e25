/*
 * Turns one model entry from a JSON object into a ChatModelOption, using defaults for absent
 * fields instead of failing.
 */
package app.chat;

import kotlinx.serialization.json.JsonElementKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ModelInfoParser {

	public static ChatModelOption parseModel(JsonObject json) {
		Intrinsics.checkNotNullParameter(json, "o");
		boolean ephemeral;
		// id and name fall back to the empty-string default passed here, and the three flags fall
		// back to false.
		String id = AuthJsonKt.getStringOrDefault("id", "", json);
		String name = AuthJsonKt.getStringOrDefault("name", "", json);
		boolean available = AuthJsonKt.getBooleanOrDefault(json, "available", false);
		Object contextLimitValue = json.get("context_limit");
		JsonPrimitive contextLimitPrimitive = contextLimitValue instanceof JsonPrimitive ? (JsonPrimitive) contextLimitValue : null;
		Long contextLimit = contextLimitPrimitive != null ? JsonElementKt.getLongOrNull(contextLimitPrimitive) : null;
		// Only a positive whole number survives. A missing key, a non-primitive, a non-numeric
		// value, 0 or -5 all give null, while 8192 stays 8192.
		if (contextLimit == null || contextLimit.longValue() <= 0) {
			contextLimit = null;
		}
		boolean isDefault = AuthJsonKt.getBooleanOrDefault(json, "is_default", false);
		ephemeral = AuthJsonKt.getBooleanOrDefault(json, "ephemeral", false);
		return new ChatModelOption(id, name, available, contextLimit, isDefault, ephemeral);
	}
}
