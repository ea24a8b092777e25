package r0;

/**
 * Stand-in for a Compose owner type (minified name) named by a merged class.
 */
public interface D_2 {
}
