package b;

/* Stands for R8 outlines under one minified name: the hashCode steps, each folding one field into the running hash,
 * (hash + field hash) * multiplier (b for a long or int, c and d for an object, e for a boolean), a lower-case
 * outline and string-concatenation outlines. */
public final class m_2 {
    private m_2() {
    }

    public static int b(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int b(int hash, int multiplier, int value) {
        return (hash + value) * multiplier;
    }

    public static int d(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int e(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int c(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /* The lower-case outline: text.toLowerCase(locale), with the stdlib's null checks of both values */
    public static String p(java.util.Locale root, String rootName, String text, java.util.Locale locale, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, rootName);
        String lower = text.toLowerCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lower, expression);
        return lower;
    }

    /* The string-concatenation outlines */
    public static String o(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String h(int value, String prefix) {
        return prefix + value;
    }

    public static void u(int hash, G.p_2 composer, int hash2, r0.h_2 setter) {
        compose.standin.Outline.keyHash(hash, composer, hash2, setter);
    }
}
