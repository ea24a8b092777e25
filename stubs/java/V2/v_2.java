package V2;

/* Stands for kotlin.collections.EmptyMap under its minified name: the immutable empty map a (an EmptyMap, as the
 * code passes it where EmptyMap is declared). */
public final class v_2 extends EmptyMap {
    public static final v_2 a = new v_2();

    private v_2() {
    }
}
