/*
 * Reads a run id string from a JSON object under a given key and checks its shape before returning
 * it.
 */
package app.chat;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.text.StringsKt;

public final class RunIdentifierReader {

	public static final String readRunId(String key, JsonObject json) {
		// An explicit JSON null returns null. An absent key, a number, a boolean, an object or an
		// array all fall through to the final IllegalStateException.
		JsonElement element = (JsonElement) json.get(key);
		if (element instanceof JsonNull) {
			return null;
		}
		JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
		if (primitive != null) {
			if (!primitive.isString()) {
				primitive = null;
			}
			if (primitive != null) {
				String runId = JsonElementKt.getContentOrNull(primitive);
				if (runId != null) {
					// Valid ids are non-blank, at most 512 chars and contain no control characters.
					boolean valid = false;
					if (!StringsKt.isBlank(runId) && runId.length() <= 512) {
						int index = 0;
						while (true) {
							if (index >= runId.length()) {
								valid = true;
								break;
							}
							// Any character below a space, such as a tab or newline, stops the
							// scan with valid still false, which throws IllegalArgumentException
							// below. A 513-character id skips the scan entirely.
							if (runId.charAt(index) < ' ') {
								break;
							}
							index++;
						}
					}
					if (!valid) {
						throw new IllegalArgumentException("运行标识无效");
					}
					return runId;
				}
			}
		}
		throw new IllegalStateException("运行标识缺失");
	}
}
