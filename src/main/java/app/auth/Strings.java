package app.auth;

/**
 * Shared string-building steps of the generated toString and label code.
 */
public final class Strings {
    public static String appendNewline(String text, String newline) {
        return text + newline;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String finish(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String format(String prefix, String detail, String suffix) {
        return prefix + detail + suffix;
    }

    public static String join(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String joinWith(String first, String separator, String second) {
        return first + separator + second;
    }
}
