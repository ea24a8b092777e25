package ui;

/**
 * Stand-in for Alignment constants (readable names).
 */
public final class Alignments {
    public static final compose.standin.Align start = S.b_2.p;
    public static final compose.standin.Align top = S.b_2.l;
    public static final compose.standin.Align center = S.b_2.g;
    public static final compose.standin.Align centerVertically = S.b_2.m;
    public static final compose.standin.Align topStart = S.b_2.a;
}
