package s0;

/**
 * Stand-in for Compose's AndroidComposeView (minified name), only reached by a dead copy: X2 = the focus listeners, v() = the focused bounds (none without layout).
 */
public class s_2 extends android.widget.FrameLayout {
    public final I.d_2 X2 = new I.d_2();

    public s_2(android.content.Context context) {
        super(context);
    }

    public Y.d_2 v() {
        return null;
    }
}
