package B3;

/* Stands for kotlinx.coroutines.sync.MutexKt under its minified name: a() = Mutex(locked = false). */
public final class f_2 {
    private f_2() {
    }

    public static kotlinx.coroutines.sync.Mutex a() {
        return kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }
}
