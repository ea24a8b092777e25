// Stand-in for androidx.concurrent's CallbackToFutureAdapter.SafeFuture (minified, merged copy in
// helpers.SharedHelpers.getFuture): the future handed out, completed through its delegate b.
package Q0;

import java.lang.ref.WeakReference;

public final class l_2 {
    public final WeakReference<i_2> a;
    public final n_2 b = new n_2();

    public l_2(i_2 completer) {
        this.a = new WeakReference<>(completer);
    }
}
