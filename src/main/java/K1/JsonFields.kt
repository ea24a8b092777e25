package K1

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Field readers for provider JSON (catalog entries and provider replies). A missing field, JSON null
 * or a value of another type reads as absent.
 */
object JsonFields {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    private fun primitive(key: String, obj: JsonObject): JsonPrimitive? = obj[key] as? JsonPrimitive

    /** String content of a string or number field, or null. */
    @JvmStatic
    fun string(key: String, obj: JsonObject): String? = primitive(key, obj)?.contentOrNull

    @JvmStatic
    fun getStringOrNull(key: String, obj: JsonObject): String? = string(key, obj)

    @JvmStatic
    fun getString(key: String, defaultValue: String, obj: JsonObject): String = string(key, obj) ?: defaultValue

    @JvmStatic
    fun stringOr(key: String, defaultValue: String, obj: JsonObject): String = string(key, obj) ?: defaultValue

    @JvmStatic
    fun getInt(key: String, obj: JsonObject): Int? = primitive(key, obj)?.intOrNull

    @JvmStatic
    fun number(key: String, obj: JsonObject): Int? = getInt(key, obj)

    @JvmStatic
    fun getBoolean(obj: JsonObject, key: String, defaultValue: Boolean): Boolean = primitive(key, obj)?.booleanOrNull ?: defaultValue

    @JvmStatic
    fun bool(obj: JsonObject, key: String, defaultValue: Boolean): Boolean = getBoolean(obj, key, defaultValue)
}

/** String content of key, or null. */
internal fun JsonObject.optString(key: String): String? = JsonFields.string(key, this)

/** Int value of key, or null. */
internal fun JsonObject.optInt(key: String): Int? = JsonFields.getInt(key, this)

/** String content of key, or "" when absent. */
internal fun JsonObject.string(key: String): String = JsonFields.string(key, this).orEmpty()
