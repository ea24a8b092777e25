package outline;

/* Stands for R8 outlines: hashCode steps that fold one field into the running hash, (hash + field hash) * multiplier,
 * the lower-case outline with the stdlib's null checks, and a string-concatenation outline. */
public final class Outlines {
    private Outlines() {
    }

    public static int addBooleanHash(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int addListHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String lowercase(java.util.Locale root, String rootName, String text, java.util.Locale locale, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, rootName);
        String lower = text.toLowerCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lower, expression);
        return lower;
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
