package r;

/**
 * Stand-in for the LazyList restart lambda (minified name) of a dead copy; kept, never called.
 */
public final class h_2 {
    public h_2(S.q_2 modifier, t_2 state, q.K_2 contentPadding, boolean reverseLayout, o.m_2 flingBehavior, boolean userScrollEnabled, int beyondBoundsItemCount, S.c_2 horizontalAlignment, q.j_2 verticalArrangement, S.h_2 verticalAlignment, q.h_2 horizontalArrangement, Object content, int changed, int changed1) {
    }
}
