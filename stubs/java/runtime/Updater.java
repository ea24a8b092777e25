package runtime;

/**
 * Stand-in for Compose's Updater (readable name); set = Updater.set.
 */
public final class Updater {
    public static void set(Composer composer, Object setter, Object value) {
        G.d_2.T(composer, (r0.h_2) setter, value);
    }
}
