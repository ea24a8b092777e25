package q3;

import kotlin.text.StringsKt;

/* Stands for kotlin.text.StringsKt (number parsing, startsWith, endsWith, replace) under its minified name
 * (R8 put some parameters first). */
public final class v_2 {
    private v_2() {
    }

    public static Integer r0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long s0(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Integer q0(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static boolean o0(String text, boolean ignoreCase, String prefix) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean f0(String text, boolean ignoreCase, String suffix) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String l0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static String m0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
