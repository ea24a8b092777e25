package row;

/**
 * Stand-in for Arrangement.Start (readable name).
 */
public final class Arrangements {
    public static final compose.standin.Arrange start = compose.standin.Arrange.START;
}
