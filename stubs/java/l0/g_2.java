package l0;

/**
 * Stand-in for Compose's LazyLayoutBeyondBoundsInfo (minified name).
 */
public class g_2 {
}
