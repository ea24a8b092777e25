package q3;

/* Stands for kotlin.text.StringsKt (toDoubleOrNull) under its minified name. */
public final class u_2 {
    private u_2() {
    }

    public static Double e0(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
