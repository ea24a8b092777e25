/*
 * Extracts model identifiers from a model listing reply after reading and logging the body.
 */
package K1

import http.HttpResponse
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

internal suspend fun modelListCall(
    store: AccountStore,
    filters: List<Any>,
    response: HttpResponse,
): List<String> {
    val bodyBytes = store.readBody(response)
    store.logResponse(response.statusCode, bodyBytes, filters)
    val root = store.parseJsonObject(bytes = bodyBytes, errorContext = "models")
    val models = mutableListOf<String>()
    val data = root["data"] as? JsonArray
    val modelsArray = root["models"] as? JsonArray
    // A data array takes precedence. The models array is read only when data is absent or not an
    // array, and if neither is present the result is empty.
    if (data != null) {
        data.forEach { element ->
            val item = element as? JsonObject
            val id = item?.string("id")?.takeIf { it.isNotEmpty() }
            if (id != null) models += id
        }
    } else if (modelsArray != null) {
        modelsArray.forEach { element ->
            val item = element as? JsonObject ?: return@forEach
            // Each models entry uses id, or name if id is blank, and drops a leading models/
            // prefix, so the name models/abc gives abc.
            val id = item.optString("id")?.takeIf { it.isNotBlank() }
                ?: item.optString("name")?.takeIf { it.isNotBlank() }
                ?: return@forEach
            models += id.removePrefix("models/")
        }
    }
    return models
}
