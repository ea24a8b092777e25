package text;

/* Stands for the kotlin.text.StringsKt facade part (package-private in the stdlib) that holds contains(char). */
public final class StringsKt__StringsKt {
    private StringsKt__StringsKt() {
    }

    public static boolean contains(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }
}
