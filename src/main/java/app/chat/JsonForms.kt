package app.chat

import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

/*
 * JSON field readers and builders that the view-model extensions and jobs call without a
 * qualifier. A missing or mistyped field reads as the fallback (an empty object or array, "",
 * 0); builders leave out pairs whose value is null.
 */

private fun JsonObject?.primitive(key: String): JsonPrimitive? = this?.get(key) as? JsonPrimitive

fun getOrCreateObject(key: String, json: JsonObject?): JsonObject = json?.get(key) as? JsonObject ?: JsonObject(emptyMap())

fun readObject(key: String, json: JsonObject?): JsonObject = getOrCreateObject(key, json)

fun objectField(key: String, json: JsonObject?): JsonObject = getOrCreateObject(key, json)

fun objectValue(key: String, json: JsonObject?): JsonObject = getOrCreateObject(key, json)

fun readArray(key: String, json: JsonObject?): JsonArray = json?.get(key) as? JsonArray ?: JsonArray(emptyList())

fun jsonArray(key: String, json: JsonObject?): JsonArray = readArray(key, json)

fun getStringOrDefault(key: String, fallback: String, json: JsonObject?): String =
    json.primitive(key)?.contentOrNull ?: fallback

fun JsonObject.getStringOrDefault(key: String, fallback: String): String = getStringOrDefault(key, fallback, this)

fun JsonObject.stringOrNull(key: String): String? = primitive(key)?.contentOrNull

fun readString(key: String, fallback: String, json: JsonObject?): String = getStringOrDefault(key, fallback, json)

fun stringField(key: String, fallback: String, json: JsonObject?): String = getStringOrDefault(key, fallback, json)

fun stringOrDefault(key: String, fallback: String, json: JsonObject?): String = getStringOrDefault(key, fallback, json)

fun jsonStringOr(key: String, fallback: String, json: JsonObject?): String = getStringOrDefault(key, fallback, json)

fun jsonString(key: String, fallback: String, json: JsonObject?): String = getStringOrDefault(key, fallback, json)

/** The string at [key], or null when it is missing or not a primitive. */
fun jsonString(key: String, json: JsonObject?): String? = json.primitive(key)?.contentOrNull

/** The text of a primitive element; null for JSON null, objects, arrays and a missing element. */
fun jsonContent(element: JsonElement?): String? = (element as? JsonPrimitive)?.contentOrNull

fun getStringList(key: String, json: JsonObject?): List<String> =
    readArray(key, json).mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p.isString }?.content }

fun longOrDefault(json: JsonObject?, key: String, fallback: Long): Long = json.primitive(key)?.longOrNull ?: fallback

fun jsonLong(json: JsonObject?, key: String, fallback: Long): Long = longOrDefault(json, key, fallback)

fun jsonLong(value: Long): JsonPrimitive = JsonPrimitive(value)

fun jsonNumber(value: Number): JsonPrimitive = JsonPrimitive(value)

fun jsonElementOf(value: Number): JsonElement = JsonPrimitive(value)

fun jsonString(value: String): JsonPrimitive = JsonPrimitive(value)

fun jsonBool(value: Boolean): JsonPrimitive = JsonPrimitive(value)

fun Number.toJson(): JsonPrimitive = JsonPrimitive(this)

fun Number.toJsonNumber(): JsonPrimitive = JsonPrimitive(this)

fun String.toJson(): JsonPrimitive = JsonPrimitive(this)

fun Boolean.toJson(): JsonPrimitive = JsonPrimitive(this)

fun jsonObjectOf(vararg pairs: Pair<String, JsonElement?>): JsonObject {
    val fields = LinkedHashMap<String, JsonElement>()
    for ((key, value) in pairs) if (value != null) fields[key] = value
    return JsonObject(fields)
}

fun jsonOf(vararg pairs: Pair<String, JsonElement?>): JsonObject = jsonObjectOf(*pairs)

fun jsonObject(vararg pairs: Pair<String, JsonElement?>): JsonObject = jsonObjectOf(*pairs)

fun randomUuid(): String = UUID.randomUUID().toString()

/** A fresh key that lets the server drop a repeated request. */
fun newIdempotencyKey(): String = randomUuid()

fun newOperationId(): String = randomUuid()
