package s;

/**
 * Stand-in for the SaveableStateHolder saver's save lambda (minified name).
 */
public final class H_2 {
    public static final H_2 b = new H_2();
}
