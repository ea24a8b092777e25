package layouts;

/**
 * Stand-in for Arrangement (readable names).
 */
public final class Arrangements {
    public static final compose.standin.Arrange start = compose.standin.Arrange.START;
    public static final compose.standin.Arrange top = compose.standin.Arrange.TOP;

    public static q.i_2 spacedBy(float spacing) {
        return new q.i_2(spacing);
    }
}
