package q3;

import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/* Stands for kotlin.text.StringsKt under its minified name (R8 put some parameters first, folded some defaults and
 * kept the $default masks: bit 2 startIndex, bit 4 ignoreCase). */
public final class o_2 {
    private o_2() {
    }

    public static boolean E0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence X0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean t0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean u0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static String V0(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String x0(int n, String text) {
        return StringsKt.drop(text, n);
    }

    /* takeLast(text, 4) */
    public static String W0(String text) {
        return StringsKt.takeLast(text, 4);
    }

    /* padStart(text, length, '0') */
    public static String I0(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    public static int B0(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    public static int C0(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    public static int G0(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    public static String U0(String text, char delimiter, String missing) {
        return StringsKt.substringBefore(text, delimiter, missing);
    }

    public static String T0(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String S0(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String Y0(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    public static String a1(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static String b1(String text, char... chars) {
        return StringsKt.trimStart(text, chars);
    }

    public static List P0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static Sequence H0(CharSequence text) {
        return StringsKt.lineSequence(text);
    }
}
