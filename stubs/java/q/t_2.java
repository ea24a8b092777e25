package q;

/**
 * Stand-in for Compose's BoxWithConstraintsScope (minified name): a = the density, b = the constraints (packed; see M0.a_2).
 */
public final class t_2 {
    public final compose.standin.Density a;
    public final long b;

    public t_2(compose.standin.Density density, long constraints) {
        this.a = density;
        this.b = constraints;
    }
}
