package ui;

/**
 * Stand-in for the default horizontal alignment (Start).
 */
public final class Aligns {
    public static final compose.standin.Align defaultHorizontal = S.b_2.p;
}
