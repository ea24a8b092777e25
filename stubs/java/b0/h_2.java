package b0;

/**
 * Stand-in for Compose's Stroke draw style (minified name): c = width, d = miter, a = cap, b_3 = join.
 */
public class h_2 implements e_2 {
    public final float c;
    public final float d;
    public final int a;
    public final int b_3;

    public h_2(float width, float miter, int cap, int join, int mask) {
        this.c = width;
        this.d = (mask & 2) != 0 ? 4f : miter;
        this.a = cap;
        this.b_3 = join;
    }
}
