package D;

/**
 * Stand-in for a Compose restart lambda (minified name) of a dead copy; kept, never called.
 */
public final class f_2 {
    public f_2(Object content, int changed, int flags) {
    }
}
