package strings;

/* Stands for kotlin.text.StringsKt and kotlin.collections.CollectionsKt under a readable name: isBlank, and
 * joinToString(separator) with the other parameters at their defaults. */
public final class Texts {
    private Texts() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static String joinToString(Iterable iterable, CharSequence separator) {
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", null);
    }
}
