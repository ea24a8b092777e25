package G0;

/**
 * Stand-in for Compose's CommitTextCommand (minified name), kept as data.
 */
public final class a_2 {
    public final String a;
    public final int b;

    public a_2(String text, int newCursorPosition) {
        this.a = text;
        this.b = newCursorPosition;
    }
}
