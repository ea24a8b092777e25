package r;

/**
 * Stand-in for the LazyList measure policy lambda (minified name) of a dead copy.
 */
public final class j_2 {
    public j_2(t_2 state, q.K_2 contentPadding, boolean reverseLayout, o3.c_2 itemProvider, q.j_2 verticalArrangement, Object horizontalArrangement, boolean flag, int beyondBounds, kotlinx.coroutines.CoroutineScope scope, Z.z_2 graphicsContext, S.c_2 horizontalAlignment, Object verticalAlignment) {
    }
}
