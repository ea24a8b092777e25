package w;

/**
 * Stand-in for Compose's TextFieldKeyInput (minified name), only reached by a dead copy; its parts are never made here.
 */
public final class n0_2 {
    public Layout a;
    public G0.A_2 c;
    public boolean d;
    public A.S0_2 f;
    public G0.t_2 g;
    public w.E0_2 h;
    public w.L_2 i;
    public KeyMapping j;
    public Sink k;

    /** The text layout holder. */
    public interface Layout {
        w.y0_2 d();
    }

    /** The key-to-command mapping. */
    public interface KeyMapping {
        int j(android.view.KeyEvent event);
    }

    /** Where a new value goes. */
    public interface Sink {
        void g(G0.A_2 value);
    }

    public void a(java.util.List commands) {
        throw new UnsupportedOperationException("not used by the stand-in Compose");
    }
}
