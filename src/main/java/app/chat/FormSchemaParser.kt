/*
 * Validates a flat form schema read from a request object and turns it into a FlatRequestForm.
 * parseRequestedSchema checks the top-level object, then maps each property to a FlatRequestField
 * with its choices. Finally it replays every default value through the form's own content check.
 * matchesType is the shared primitive type test used for enum values, defaults and numeric bounds.
 * Bad input fails as IllegalStateException through error or IllegalArgumentException through
 * require, so callers can see both kinds.
 */
package app.chat

import kotlinx.serialization.json.booleanOrNull
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal object FormSchemaParser {
    /**
     * Only scalar types are listed, so a property declaring object or array is rejected as needing
     * the original device.
     */
    val SUPPORTED_TYPES = setOf("string", "number", "integer", "boolean")
    val SUPPORTED_FORMATS = setOf("email", "uri", "date", "date-time")
    fun parseRequestedSchema(schema: JsonObject): FlatRequestForm {
        // Both the camelCase and snake_case keys are read, and camelCase wins when both are
        // present.
        val requestedSchema = (schema["requestedSchema"] ?: schema["requested_schema"]) as? JsonObject
            ?: error("表单 schema 缺失")
        require(
            JsonFields.getString("type", requestedSchema) == "object" &&
                requestedSchema.keys.all { it in FlatRequestForm.SCHEMA_KEYS },
        ) { "此表单需要在原设备处理" }
        if ("additionalProperties" in requestedSchema) {
            require(JsonFields.getBoolean("additionalProperties", requestedSchema) != null) { "表单范围无效" }
        }
        // A missing properties or required entry falls back to an empty container, which yields a
        // form with no fields rather than a failure.
        val properties = (requestedSchema["properties"] ?: JsonObject(linkedMapOf())) as? JsonObject ?: error("表单字段无效")
        val requiredRaw = (requestedSchema["required"] ?: JsonArray(emptyList())) as? JsonArray ?: error("表单必填项无效")
        val required = requiredRaw.map { (it as? JsonPrimitive)?.takeIf(JsonPrimitive::isString)?.content ?: error("表单必填项无效") }.toSet()
        require(required.all(properties::containsKey)) { "表单必填字段缺失" }
        val fields = properties.map { (name, rawField) ->
            val field = rawField as? JsonObject ?: error("表单字段无效")
            require(field.keys.all { it in FlatRequestForm.PROPERTY_KEYS }) { "此表单需要在原设备处理" }
            // A field with a oneOf array and no type counts as a string, which fits the oneOf
            // branch's own string-only rule below.
            val type = JsonFields.getString("type", field) ?: if (field["oneOf"] is JsonArray) "string" else error("表单类型缺失")
            require(type in SUPPORTED_TYPES) { "此表单需要在原设备处理" }
            val enumValues = field["enum"]
            val choices = when {
                enumValues != null -> {
                    require(field["oneOf"] == null) { "表单选项组合暂不支持" }
                    val values = (enumValues as? JsonArray)?.toList() ?: error("表单选项无效")
                    require(values.isNotEmpty() && values.all { matchesType(type, it) }) { "表单选项类型无效" }
                    val names = field["enumNames"]?.let { it as? JsonArray ?: error("表单选项名称无效") }
                    require(names == null || names.size == values.size && names.all { it is JsonPrimitive && it.isString }) { "表单选项名称无效" }
                    values.mapIndexed { index, value ->
                        val primitive = value as JsonPrimitive
                        // Labels come from enumNames at the same index, else from the raw value;
                        // enum [1, 2] with no names gives labels "1" and "2".
                        FlatRequestChoice(primitive, (names?.get(index) as? JsonPrimitive)?.content ?: primitive.content)
                    }
                }
                field["oneOf"] != null -> {
                    val options = field["oneOf"] as? JsonArray ?: error("表单选项无效")
                    require(type == "string" && options.isNotEmpty() && field["enumNames"] == null) { "表单选项无效" }
                    options.map { optionValue ->
                        val option = optionValue as? JsonObject ?: error("表单选项无效")
                        require(option.keys.all { it == "const" || it == "title" }) { "表单选项无效" }
                        val value = (option["const"] as? JsonPrimitive)
                            ?.takeIf(JsonPrimitive::isString) ?: throw IllegalArgumentException("表单选项无效")
                        FlatRequestChoice(value, JsonFields.getString("title", option) ?: value.content)
                    }
                }
                // enumNames on its own has no values to attach to, so it is rejected.
                field["enumNames"] != null -> throw IllegalArgumentException("表单选项名称缺少原值")
                else -> emptyList()
            }
            field["default"]?.let { require(matchesType(type, it)) { "表单默认值类型无效" } }
            listOf("minLength", "maxLength").forEach { key ->
                field[key]?.let { require(JsonFields.getLong(key, field) != null) { "表单长度范围无效" } }
            }
            listOf("minimum", "maximum").forEach {
                // The inner it is the bound's JsonElement, which shadows the key, so each bound
                // must be an unquoted numeric literal.
                field[it]?.let { require(matchesType("number", it)) { "表单数值范围无效" } }
            }
            field["format"]?.let { require(JsonFields.getString("format", field) in SUPPORTED_FORMATS) { "此表单格式需要在原设备处理" } }
            FlatRequestField(
                name,
                type,
                JsonFields.getString("title", field) ?: name,
                JsonFields.getString("description", field).orEmpty(),
                name in required,
                field,
                choices,
                field["default"] as? JsonPrimitive,
            )
        }
        val parsed = FlatRequestForm(requestedSchema, fields)
        // 逐字段校验默认值能通过表单内容验证。
        fields.forEach { field ->
            field.defaultValue?.let { defaultValue ->
                FlatRequestForm(
                    requestedSchema,
                    listOf(FlatRequestField(field.name, field.type, field.title, field.description, false, field.schema, field.choices, defaultValue)),
                ).validateContent(jsonObjectOf(field.name to defaultValue))
            }
        }
        // parsed is returned only after every default has gone through validateContent.
        return parsed
    }

    fun matchesType(type: String, element: JsonElement): Boolean {
        val primitive = element as? JsonPrimitive ?: return false
        if (primitive is JsonNull) return false
        return when (type) {
            "string" -> primitive.isString
            "boolean" -> !primitive.isString && primitive.booleanOrNull != null
            "number", "integer" -> {
                if (primitive.isString) return false
                runCatching {
                    // Content that is not a decimal, such as an unquoted true, makes BigDecimal
                    // throw, and runCatching turns that into false.
                    val decimal = BigDecimal(primitive.content)
                    // Values beyond double range, such as 1e400, become infinite and are rejected.
                    // For integer, the scale after dropping trailing zeros must be zero or less:
                    // 2.0 becomes 2 with scale 0 and passes, 2.5 keeps scale 1 and fails, and 1E+2
                    // has scale -2 and passes.
                    val value = decimal.toDouble()
                    // 零值单独处理，避免 stripTrailingZeros 保留小数位
                    value.isFinite() && (type != "integer" ||
                        (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros()).scale() <= 0)
                }.getOrDefault(false)
            }
            else -> false
        }
    }
}
