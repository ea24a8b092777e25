// Stand-in for androidx.concurrent's ResolvableFuture (minified, merged copy in helpers.SharedHelpers.getFuture): hands
// on to androidx.concurrent's AbstractResolvableFuture; k sets the failure.
package Q0;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class n_2 extends AbstractResolvableFuture<Object> {
    public boolean k(Throwable throwable) {
        return setException(throwable);
    }
}
