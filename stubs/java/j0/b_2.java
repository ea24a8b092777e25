package j0;

/**
 * Stand-in for Compose's KeyEvent wrapper (minified name): a = the Android key event.
 */
public final class b_2 {
    public final android.view.KeyEvent a;

    public b_2(android.view.KeyEvent a) {
        this.a = a;
    }
}
