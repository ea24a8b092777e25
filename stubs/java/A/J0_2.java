package A;

/**
 * Stand-in for Compose's TextPreparedSelection (minified name), only reached by a dead copy: f = the selection, g = the text.
 */
public final class J0_2 {
    public long f;
    public Object g;

    public J0_2(G0.A_2 value, G0.t_2 offsetMapping, w.y0_2 layoutResult, S0_2 selection) {
        this.f = value.b_3;
        this.g = value.a;
    }
}
