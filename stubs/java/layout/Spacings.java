package layout;

/**
 * Stand-in for the default vertical arrangement (Top).
 */
public final class Spacings {
    public static final compose.standin.Arrange defaultVertical = compose.standin.Arrange.TOP;
}
