package app.inset;

/**
 * One bound (lower or upper) of a Bounds pair.
 */
public interface InsetValues {
}
