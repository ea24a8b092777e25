package spans;

/** Stand-in for Compose's transformed text field value (readable name): range.text is the visible text. */
public final class ResolvedSpan {
    public static final class Range {
        public final CharSequence text;

        public Range(CharSequence text) {
            this.text = text;
        }
    }

    public final Range range;

    public ResolvedSpan(Range range) {
        this.range = range;
    }
}
