package r0;

/**
 * Stand-in for LayoutNode's companion holder (minified name); B1 is only null-checked by the code.
 */
public final class j_2 {
    public static final i_2 B1 = new i_2();
}
