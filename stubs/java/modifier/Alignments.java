package modifier;

/**
 * Stand-in for Alignment.Top (readable name).
 */
public final class Alignments {
    public static final compose.standin.Align top = S.b_2.l;
}
