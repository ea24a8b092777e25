package compose.standin;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Compose's Recomposer: keeps the live compositions and, on any state write, posts one coalesced
 * recomposition of all of them from the root to the main looper.
 */
public final class Recomposer {
    public interface Root {
        void recompose();
    }

    private static final List<Root> roots = new ArrayList<>();
    private static boolean posted;
    private static boolean dirty;
    private static int depth;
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
        if (posted) {
            return;
        }
        posted = true;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(Recomposer::run);
    }

    private static void run() {
        synchronized (Recomposer.class) {
            posted = false;
        }
        flush();
    }

    /** Recomposes now while dirty (the main thread); stops after 100 passes in a row that keep invalidating. */
    public static void flush() {
        if (depth > 0) {
            return;
        }
        depth++;
        try {
            for (int pass = 0; pass < 100; pass++) {
                List<Root> list;
                synchronized (Recomposer.class) {
                    if (!dirty) {
                        return;
                    }
                    dirty = false;
                    list = new ArrayList<>(roots);
                }
                for (Root r : list) {
                    r.recompose();
                }
            }
        } finally {
            depth--;
        }
    }
}
