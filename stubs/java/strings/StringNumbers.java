package strings;

/* Stands for kotlin.text.StringsKt under a readable name (toDoubleOrNull). */
public final class StringNumbers {
    private StringNumbers() {
    }

    public static Double toDoubleOrNull(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
