package material;

/**
 * Stand-in for Material3's Typography (readable names): bodyStyle, monospace.
 */
public class Typography {
    public final styles.TextStyle bodyStyle;
    public final styles.TextStyle monospace;

    protected Typography(A0.K_2 body, A0.K_2 small) {
        this.bodyStyle = body;
        this.monospace = small.withFamily(F0.r_2.c);
    }
}
