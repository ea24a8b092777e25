package q;

/**
 * Stand-in for Compose's Arrangement (minified name): a = Start, c = Top, g = spacedBy.
 */
public final class l_2 {
    public static final compose.standin.Arrange a = compose.standin.Arrange.START;
    public static final compose.standin.Arrange c = compose.standin.Arrange.TOP;

    public static i_2 g(float spacing) {
        return new i_2(spacing);
    }
}
