package A0;

/**
 * Stand-in for Compose's AnnotatedString (minified name): the text only (spans are not drawn).
 */
public class f_2 extends richtext.AnnotatedString {
    public final String a;

    public f_2(String text, Object spanStyles, int mask) {
        super(text);
        this.a = text;
    }
}
