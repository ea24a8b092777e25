// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (minified, merged copy in
// helpers.SharedHelpers.getFuture): a is the tag, b the future it completes, c the cancellation future.
package Q0;

public final class i_2 {
    public Object a;
    public l_2 b;
    public n_2 c;
}
