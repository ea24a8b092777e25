/*
 * Immutable pair of a String key and a Long value with value-based equality: equals compares both
 * fields through i3.j_2.a, and hashCode mixes the key hash with the value hash.
 */
package app.session;

public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreferenceEntry)) {
            return false;
        }
        PreferenceEntry other = (PreferenceEntry) o;
        String otherKey = other.key;
        if (!i3.j_2.a(this.key, otherKey)) {
            return false;
        }
        if (!i3.j_2.a(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: key "a" (hash 97) with value 5 gives 97*31+5 = 3012; a null value adds 0, while
        // a null key throws here.
        int result = key.hashCode() * 31;
        Long value = this.value;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "Preference(key=" + key + ", value=" + value + ")";
    }
}
