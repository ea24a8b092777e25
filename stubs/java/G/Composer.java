package G;

/**
 * Stand-in for Compose's Composer (readable class name, minified members); implemented by runtime.UiComposer.
 */
public interface Composer {
    boolean B();

    void P();

    void U(int key);

    void p(boolean isNode);

    boolean f(Object value);

    Object K();

    void e0(Object value);

    Object k(T0_2 local);
}
