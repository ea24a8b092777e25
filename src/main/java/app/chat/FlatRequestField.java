/*
 * Immutable record of eight values: name, type, title, description, a required flag, a JSON
 * schema, a choice list and an optional default primitive. equals, hashCode and toString each walk
 * the eight values in declaration order.
 */
package app.chat;

import java.util.List;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class FlatRequestField {
    public final String name;
    public final String type;
    public final String title;
    public final String description;
    public final boolean required;
    public final JsonObject schema;
    public final List choices;
    public final JsonPrimitive defaultValue;

    public FlatRequestField(String name, String type, String title, String description, boolean required, JsonObject schema, List choices, JsonPrimitive defaultValue) {
        // Only name and title go through i3.j_2.e here. type, description, choices and
        // defaultValue are stored as given.
        i3.j_2.e(name, "name");
        i3.j_2.e(title, "title");
        this.name = name;
        this.type = type;
        this.title = title;
        this.description = description;
        this.required = required;
        this.schema = schema;
        this.choices = choices;
        this.defaultValue = defaultValue;
    }

    /**
     * Stops at the first differing field. required is compared with !=, and the other seven fields
     * go through i3.j_2.a.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlatRequestField)) {
            return false;
        }
        FlatRequestField flatRequestField = (FlatRequestField) other;

        if (!i3.j_2.a(this.name, flatRequestField.name)) {
            return false;
        }
        if (!i3.j_2.a(this.type, flatRequestField.type)) {
            return false;
        }
        if (!i3.j_2.a(this.title, flatRequestField.title)) {
            return false;
        }
        if (!i3.j_2.a(this.description, flatRequestField.description)) {
            return false;
        }
        if (this.required != flatRequestField.required) {
            return false;
        }
        if (!i3.j_2.a(this.schema, flatRequestField.schema)) {
            return false;
        }
        if (!i3.j_2.a(this.choices, flatRequestField.choices)) {
            return false;
        }
        if (!i3.j_2.a(this.defaultValue, flatRequestField.defaultValue)) {
            return false;
        }
        return true;
    }

    /**
     * Each step multiplies by 31. type, title and description are folded by w1.w_2.b, required by
     * b.m_2.e and choices by b.m_2.d. schema's hash is added directly, and a null defaultValue
     * contributes 0 at the end.
     */
    public final int hashCode() {
        int h = w1.w_2.b(this.name.hashCode() * 31, 31, this.type);
        int h2 = w1.w_2.b(h, 31, this.title);

        int hash3 = b.m_2.e(this.required, w1.w_2.b(h2, 31, this.description), 31);
        int hash = this.schema.hashCode();
        int hash4 = b.m_2.d(this.choices, (hash + hash3) * 31, 31);
        JsonPrimitive defaultValue = this.defaultValue;
        return hash4 + (defaultValue == null ? 0 : defaultValue.hashCode());
    }

    public final String toString() {
        // The default value is printed under the key default, not defaultValue, so log text
        // differs from the field name.
        return "FlatRequestField(name=" + this.name + ", type=" + this.type + ", title=" + this.title + ", description=" + this.description + ", required=" + this.required + ", schema=" + this.schema + ", choices=" + this.choices + ", default=" + this.defaultValue + ")";
    }
}
