package layouts;

/**
 * Stand-in for the Box measure policy (readable name).
 */
public final class BoxLayout {
    public static compose.standin.Layout measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new compose.standin.Layout("Box", null, alignment);
    }
}
