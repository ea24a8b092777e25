package runtime;

/**
 * Stand-in for Compose's Updater (readable name); update = Updater.set.
 */
public final class NodeUpdater {
    public static void update(Composer composer, Object setter, Object value) {
        G.d_2.T(composer, (r0.h_2) setter, value);
    }
}
