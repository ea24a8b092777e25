package F1;

/* Stands for a two-value holder (minified name) that the merged key-info encoder reads. */
public final class c_2 {
    public final Object a;
    public final Object b;

    public c_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
