package compose.standin;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Compose's Recomposer: keeps the live compositions and, on any state write, posts one coalesced
 * recomposition of all of them from the root to the main looper. Writes made while composing count towards a
 * guard that stops after 100 passes in a row; a write from outside a composition resets it.
 */
public final class Recomposer {
    public interface Root {
        void recompose();
    }

    private static final List<Root> roots = new ArrayList<>();
    private static final Runnable RUN = Recomposer::flush;
    private static boolean dirty;
    private static boolean composing;
    private static int streak;
    private static Handler handler;

    private Recomposer() {
    }

    public static synchronized void register(Root r) {
        if (!roots.contains(r)) {
            roots.add(r);
        }
    }

    public static synchronized void unregister(Root r) {
        roots.remove(r);
    }

    /** Marks the compositions dirty; a write from any thread is marshalled to the main looper. */
    public static synchronized void invalidate() {
        dirty = true;
        if (!composing) {
            streak = 0;
        }
        Looper main = Looper.getMainLooper();
        if (main == null) {
            return;
        }
        if (handler == null || handler.getLooper() != main) {
            handler = new Handler(main);
        }
        if (!handler.hasCallbacks(RUN)) {
            handler.post(RUN);
        }
    }

    /** Recomposes now (on the main thread) while dirty. */
    public static void flush() {
        if (composing) {
            return;
        }
        while (true) {
            List<Root> list;
            synchronized (Recomposer.class) {
                if (!dirty) {
                    return;
                }
                dirty = false;
                if (++streak > 100) {
                    android.util.Log.w("Recomposer", "state written by every composition pass; stopped");
                    return;
                }
                list = new ArrayList<>(roots);
                composing = true;
            }
            try {
                for (Root r : list) {
                    r.recompose();
                }
            } finally {
                synchronized (Recomposer.class) {
                    composing = false;
                }
            }
        }
    }
}
