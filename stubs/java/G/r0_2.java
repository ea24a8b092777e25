package G;

/**
 * Stand-in for Compose's text command action (minified name), only reached by a dead copy.
 */
public final class r0_2 {
    public r0_2(int command, w.n0_2 input, Object consumed) {
    }

    public void g(A.J0_2 selection) {
        throw new UnsupportedOperationException("not used by the stand-in Compose");
    }
}
