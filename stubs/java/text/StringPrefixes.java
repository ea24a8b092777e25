package text;

/* Stands for kotlin.text.StringsKt.startsWith under a readable name (R8 put ignoreCase before the prefix). */
public final class StringPrefixes {
    private StringPrefixes() {
    }

    public static boolean startsWith(String text, boolean ignoreCase, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
