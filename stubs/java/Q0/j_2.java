// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver (minified, in the app's merged copy of
// CallbackToFutureAdapter.getFuture, helpers.SharedHelpers.getFuture): attaches a completer, returns a tag or null.
package Q0;

public interface j_2 {
    Object e(i_2 completer) throws Exception;
}
