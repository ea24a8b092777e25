package richtext;

/**
 * Stand-in for Compose's AnnotatedString (readable name): the text only.
 */
public class AnnotatedString {
    public final String text;

    public AnnotatedString(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
