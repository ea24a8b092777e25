package b0;

/**
 * Stand-in for Compose's Stroke draw style (minified name): a = width, b_3 = miter, c = cap, d = join.
 */
public class h_2 implements e_2 {
    public final float a;
    public final float b_3;
    public final int c;
    public final int d;

    public h_2(float width, float miter, int cap, int join, int mask) {
        this.a = width;
        this.b_3 = (mask & 2) != 0 ? 4f : miter;
        this.c = cap;
        this.d = join;
    }
}
