// Stand-in for androidx.emoji2's EmojiCompat load gate (merged into app.auth.AuthHolder). emoji2 and its fonts are not
// here, so nothing ever loads: the state stays LOAD_STATE_DEFAULT (3) and callbacks wait in pending.
package startup;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ColdStartGate {
    /** Told when loading ends: emoji2's EmojiCompat.InitCallback. */
    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    private static ColdStartGate instance;

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public int state = 3;
    public final Collection<Object> pending = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ColdStartGate instance() {
        if (instance == null) instance = new ColdStartGate();
        return instance;
    }

    public int currentPhase() {
        lock.readLock().lock();
        try {
            return state;
        } finally {
            lock.readLock().unlock();
        }
    }
}
