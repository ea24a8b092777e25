package q3;

/* Stands for kotlin.text.StringsKt (clear) under its minified name. */
public final class s_2 {
    private s_2() {
    }

    public static StringBuilder d0(StringBuilder builder) {
        return kotlin.text.StringsKt.clear(builder);
    }
}
