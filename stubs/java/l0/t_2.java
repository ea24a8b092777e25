package l0;

/* Stand-in for Compose's PointerInputChange (minified name): a is the pointer id, h whether it is pressed. */
public class t_2 {
    public final long a;
    public final boolean h;

    public t_2(long a, boolean h) {
        this.a = a;
        this.h = h;
    }
}
