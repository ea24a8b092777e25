package s;

/**
 * Stand-in for the SaveableStateHolder saver's restore lambda (minified name).
 */
public final class G_2 {
    public G_2(P.j_2 registry, int kind) {
    }
}
