package S;

/**
 * Stand-in for Modifier.Companion (minified name); a = the empty modifier.
 */
public class n_2 extends compose.standin.Mod {
    public static final n_2 a = new n_2();

    private n_2() {
        super(null);
    }
}
