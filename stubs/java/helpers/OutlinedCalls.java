package helpers;

/**
 * Stand-in for the Compose member of an outline class (readable name): setKeyHash; and the outlined data-class
 * helpers: hashLong folds a long field into the running hash, finish appends the last field and the closing text.
 */
public final class OutlinedCalls {
    public static void setKeyHash(int hash, Object composer, int hash2, Object setter) {
        compose.standin.Outline.keyHash(hash, composer, hash2, setter);
    }

    public static int hashLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String finish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
