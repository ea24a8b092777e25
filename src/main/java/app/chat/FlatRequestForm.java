/*
 * Checks user-entered values for a flat form described by a JSON schema object and its
 * FlatRequestField list. buildContent keeps the entered values of known fields, turns text typed
 * into numeric fields into JSON numbers, builds a JsonObject and passes it to validateContent
 * before returning it. validateContent can also be called on its own. It throws
 * IllegalArgumentException with a Chinese message naming the field title at the first broken rule,
 * so a caller only ever gets back content that passed every check.
 */
package app.chat;

import java.math.BigDecimal;
import java.net.URI;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FlatRequestForm {
    public static final FormSchemaParser Companion = FormSchemaParser.INSTANCE;
    public static final Set SCHEMA_KEYS = V2.C_2.o1(new String[]{"type", "properties", "required", "title", "description", "additionalProperties"});
    public static final Set PROPERTY_KEYS = V2.C_2.o1(new String[]{"type", "title", "description", "enum", "enumNames", "oneOf", "default", "minLength", "maxLength", "minimum", "maximum", "format"});

    public final kotlinx.serialization.json.JsonObject schema;
    /**
     * Order matters here: it sets the order of pairs in buildContent and the order of checks in
     * validateContent. When several rules break, the earliest field in the list decides the
     * message.
     */
    public final List fields;

    public FlatRequestForm(kotlinx.serialization.json.JsonObject schema, List fields) {
        this.schema = schema;
        this.fields = fields;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlatRequestForm)) {
            return false;
        }
        FlatRequestForm flatRequestForm = (FlatRequestForm) obj;
        if (!i3.j_2.a(this.schema, flatRequestForm.schema)) {
            return false;
        }
        if (!i3.j_2.a(this.fields, flatRequestForm.fields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode() + (this.schema.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FlatRequestForm(schema=" + this.schema + ", fields=" + this.fields + ")";
    }

    /**
     * The map's keys are field names and its values are JsonElements. Entries naming no field are
     * dropped, and a field without an entry is left out, so a missing required field only fails
     * inside validateContent.
     */
    public final kotlinx.serialization.json.JsonObject buildContent(Map map) {
        kotlin.Pair pair;
        ArrayList arrayList = new ArrayList();
        for (FlatRequestField flatRequestField : (List<FlatRequestField>) this.fields) {
            kotlinx.serialization.json.JsonElement jsonElement = (kotlinx.serialization.json.JsonElement) map.get(flatRequestField.name);
            if (jsonElement != null) {
                // For a field of type "integer", the string primitive "42" becomes the number 42.
                // Text the parser rejects makes parseToJsonElement throw, and nothing here catches
                // it. Values that are already non-string primitives pass unchanged.
                if (V2.C_2.o1(new String[]{"number", "integer"}).contains(flatRequestField.type) && (jsonElement instanceof kotlinx.serialization.json.JsonPrimitive)) {
                    kotlinx.serialization.json.JsonPrimitive jsonPrimitive = (kotlinx.serialization.json.JsonPrimitive) jsonElement;
                    // numeric fields entered as text are turned into JSON numbers
                    if (jsonPrimitive.isString()) {
                        jsonElement = AuthJsonKt.NO_ENTRY_LIST_PLACEHOLDER.parseToJsonElement(jsonPrimitive.getContent());
                    }
                }
                pair = new kotlin.Pair(flatRequestField.name, jsonElement);
            } else {
                pair = null;
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        kotlinx.serialization.json.JsonObject jsonObject = new kotlinx.serialization.json.JsonObject(V2.A_2.b0(arrayList));
        validateContent(jsonObject);
        return jsonObject;
    }

    /**
     * Works in two passes. First every key must name a field. Then each field, in list order, is
     * checked for presence, for type through FormSchemaParser.matchesType, for allowed choices,
     * and for string length and format or numeric bounds.
     */
    public final void validateContent(kotlinx.serialization.json.JsonObject jsonObject) {
        Iterable keys = (Iterable) jsonObject.keySet();
        List fields = this.fields;
        // every submitted key must belong to a known field
        if (!(keys instanceof Collection) || !((Collection) keys).isEmpty()) {
            nextKey:
            for (String str : (Iterable<String>) keys) {
                if (!fields.isEmpty()) {
                    Iterator it = fields.iterator();
                    while (it.hasNext()) {
                        if (i3.j_2.a(((FlatRequestField) it.next()).name, str)) {
                            continue nextKey;
                        }
                    }
                }
                throw new IllegalArgumentException("表单包含未知字段");
            }
        }
        for (FlatRequestField flatRequestField : (List<FlatRequestField>) fields) {
            kotlinx.serialization.json.JsonElement jsonElement = (kotlinx.serialization.json.JsonElement) jsonObject.get(flatRequestField.name);
            String title = flatRequestField.title;
            // A field present with a JSON null is not missing here and goes on to the type check.
            // A missing optional field is skipped. A missing required one gives "请填写 " (please
            // fill in) followed by the title.
            if (jsonElement == null) {
                if (!flatRequestField.required) {
                    continue;
                } else {
                    throw new IllegalArgumentException(A.m_2.q("请填写 ", title).toString());
                }
            } else {
                String type = flatRequestField.type;
                if (!FormSchemaParser.INSTANCE.matchesType(type, jsonElement)) {
                    throw new IllegalArgumentException(A.m_2.g(title, " 的类型不正确").toString());
                }
                // Only a primitive may reach this point: any other element accepted by matchesType
                // makes this cast throw ClassCastException.
                kotlinx.serialization.json.JsonPrimitive jsonPrimitive = (kotlinx.serialization.json.JsonPrimitive) jsonElement;
                List choices = flatRequestField.choices;
                // An empty choices list allows any value. Otherwise at least one choice must
                // match, and the search stops at the first that does. No match gives the message
                // asking the user to pick an original option.
                if (!choices.isEmpty()) {
                    boolean matched = false;
                    Iterator it2 = choices.iterator();
                    while (it2.hasNext()) {
                        kotlinx.serialization.json.JsonPrimitive value = ((FlatRequestChoice) it2.next()).value;
                        boolean same;
                        // plain numbers are compared by value, everything else by equality
                        if (!value.isString() && !jsonPrimitive.isString() && G3.h_2.e(value) == null && G3.h_2.e(jsonPrimitive) == null) {
                            Object result;
                            // Example: choice 1 and input 1.0 match because BigDecimal.compareTo
                            // ignores scale, though the primitives differ; 5 and 5e0 match too.
                            // Content that BigDecimal cannot parse is caught and counts as no
                            // match.
                            try {
                                result = new BigDecimal(value.getContent()).compareTo(new BigDecimal(jsonPrimitive.getContent())) == 0;
                            } catch (Throwable th) {
                                result = kotlin.ResultKt.createFailure(th);
                            }
                            if (result instanceof kotlin.Result.Failure) {
                                result = Boolean.FALSE;
                            }
                            same = (Boolean) result;
                        } else {
                            same = value.equals(jsonPrimitive);
                        }
                        if (same) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        throw new IllegalArgumentException(A.m_2.h("请选择 ", title, " 的原始选项").toString());
                    }
                }
                if (type.equals("string")) {
                    String content3 = jsonPrimitive.getContent();
                    // Length is counted in code points, not UTF-16 units: one emoji outside the
                    // Basic Multilingual Plane plus one letter has length() 3 but counts as 2.
                    // minLength and maxLength come from the field's own schema and are inclusive,
                    // so minLength 2 accepts that string and maxLength 1 rejects it as too long.
                    long jCodePointCount = content3.codePointCount(0, content3.length());
                    Number minLength = JsonFields.INSTANCE.getLong("minLength", flatRequestField.schema);
                    if (minLength != null && jCodePointCount < minLength.longValue()) {
                        throw new IllegalArgumentException(A.m_2.g(title, " 太短").toString());
                    }
                    Number maxLength = JsonFields.INSTANCE.getLong("maxLength", flatRequestField.schema);
                    if (maxLength != null && jCodePointCount > maxLength.longValue()) {
                        throw new IllegalArgumentException(A.m_2.g(title, " 太长").toString());
                    }
                    // A missing format, or any format other than these four, adds no check.
                    String string = JsonFields.INSTANCE.getString("format", flatRequestField.schema);
                    if (string != null) {
                        switch (string) {
                            // OffsetDateTime.parse needs an ISO date-time with an offset. A local
                            // date-time without one fails with the message asking for a date-time
                            // with a time zone.
                            case "date-time": {
                                Object objB;
                                try {
                                    objB = OffsetDateTime.parse(content3);
                                } catch (Throwable th) {
                                    objB = kotlin.ResultKt.createFailure(th);
                                }
                                if (!(objB instanceof kotlin.Result.Failure)) {
                                    break;
                                } else {
                                    throw new IllegalArgumentException(A.m_2.g(title, " 需要含时区的日期时间").toString());
                                }
                            }
                            // The URI must parse and be absolute, which means it carries a scheme.
                            // A relative reference such as docs/page fails, and a syntax error
                            // also counts as not absolute.
                            case "uri": {
                                Object absolute;
                                try {
                                    absolute = new URI(content3).isAbsolute();
                                } catch (Throwable th2) {
                                    absolute = kotlin.ResultKt.createFailure(th2);
                                }
                                if (absolute instanceof kotlin.Result.Failure) {
                                    absolute = Boolean.FALSE;
                                }
                                if ((Boolean) absolute) {
                                    break;
                                } else {
                                    throw new IllegalArgumentException(A.m_2.g(title, " 需要完整 URI").toString());
                                }
                            }
                            // A loose email check: exactly one '@', a non-empty q3.o_2.U0 result,
                            // a non-empty part after the '@', and no character anywhere for which
                            // T3.l_2.f0 returns true. "a@" fails on the empty part and "a@@b" on
                            // the count.
                            case "email": {
                                int length2 = content3.length();
                                int atCount = 0;
                                for (int i5 = 0; i5 < length2; i5++) {
                                    if (content3.charAt(i5) == '@') {
                                        atCount++;
                                    }
                                }
                                boolean validEmail = false;
                                if (atCount == 1 && q3.o_2.U0(content3, '@', content3).length() > 0) {
                                    int atIndex = q3.o_2.B0(content3, '@', 0, false, 6);
                                    String domain;
                                    if (atIndex == -1) {
                                        domain = content3;
                                    } else {
                                        domain = content3.substring(atIndex + 1, content3.length());
                                    }
                                    if (domain.length() > 0) {
                                        boolean hasWhitespace = false;
                                        for (int i6 = 0; i6 < content3.length(); i6++) {
                                            if (T3.l_2.f0(content3.charAt(i6))) {
                                                hasWhitespace = true;
                                                break;
                                            }
                                        }
                                        validEmail = !hasWhitespace;
                                    }
                                }
                                if (!validEmail) {
                                    throw new IllegalArgumentException(A.m_2.g(title, " 需要邮箱地址").toString());
                                }
                                break;
                            }
                            // LocalDate.parse takes only the ISO year-month-day form, so a value
                            // with a time part fails with the date message.
                            case "date": {
                                Object objB2;
                                try {
                                    objB2 = LocalDate.parse(content3);
                                } catch (Throwable th3) {
                                    objB2 = kotlin.ResultKt.createFailure(th3);
                                }
                                if (!(objB2 instanceof kotlin.Result.Failure)) {
                                    break;
                                } else {
                                    throw new IllegalArgumentException(A.m_2.g(title, " 需要日期").toString());
                                }
                            }
                            default:
                                break;
                        }
                    }
                }
                // Bounds are compared as BigDecimal values, built from the field's content and
                // from the text of the minimum or maximum element, and both bounds are inclusive.
                // With minimum 0 the value 0 passes and -1 fails with the lower-limit message.
                // With maximum 10 the value 10.5 fails with the upper-limit message.
                if (V2.C_2.o1(new String[]{"number", "integer"}).contains(type)) {
                    BigDecimal bigDecimal = new BigDecimal(jsonPrimitive.getContent());
                    kotlinx.serialization.json.JsonElement jsonElement2 = (kotlinx.serialization.json.JsonElement) flatRequestField.schema.get("minimum");
                    if (jsonElement2 != null && bigDecimal.compareTo(new BigDecimal(jsonElement2.toString())) < 0) {
                        throw new IllegalArgumentException(A.m_2.g(title, " 小于下限").toString());
                    }
                    kotlinx.serialization.json.JsonElement jsonElement3 = (kotlinx.serialization.json.JsonElement) flatRequestField.schema.get("maximum");
                    if (jsonElement3 != null && bigDecimal.compareTo(new BigDecimal(jsonElement3.toString())) > 0) {
                        throw new IllegalArgumentException(A.m_2.g(title, " 超过上限").toString());
                    }
                }
            }
        }
    }
}
