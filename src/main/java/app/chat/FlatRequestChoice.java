/*
 * Pairs a JSON primitive value with a label string and gives the pair value-based equality,
 * hashing and text form.
 */
package app.chat;

import kotlinx.serialization.json.JsonPrimitive;

public final class FlatRequestChoice {
    public final JsonPrimitive value;
    public final String label;

    public FlatRequestChoice(JsonPrimitive value, String label) {
        // label is passed to i3.j_2.e before either field is set.
        i3.j_2.e(label, "label");
        this.value = value;
        this.label = label;
    }

    /**
     * value is compared before label, and both go through i3.j_2.a.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlatRequestChoice)) {
            return false;
        }
        FlatRequestChoice flatRequestChoice = (FlatRequestChoice) other;

        if (!i3.j_2.a(this.value, flatRequestChoice.value)) {
            return false;
        }
        if (!i3.j_2.a(this.label, flatRequestChoice.label)) {
            return false;
        }
        return true;
    }

    /**
     * The result is value's hash times 31 plus label's hash. For example, hashes 2 and 5 give
     * 2*31+5 = 67.
     */
    public final int hashCode() {
        int hash = this.value.hashCode();
        return this.label.hashCode() + (hash * 31);
    }

    public final String toString() {
        return "FlatRequestChoice(value=" + this.value + ", label=" + this.label + ")";
    }
}
