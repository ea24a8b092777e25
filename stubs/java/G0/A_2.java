package G0;

/**
 * Stand-in for Compose's TextFieldValue (minified name): a = the text, b_3 = the selection (TextRange); a(value, text, selection, mask) = copy.
 */
public final class A_2 {
    public final A0.f_2 a;
    public final long b_3;

    public A_2(A0.f_2 text, long selection) {
        this.a = text;
        this.b_3 = selection;
    }

    public static A_2 a(A_2 value, Object text, long selection, int mask) {
        A0.f_2 t = (mask & 1) != 0 || text == null ? value.a : (A0.f_2) text;
        return new A_2(t, (mask & 2) != 0 ? value.b_3 : selection);
    }
}
