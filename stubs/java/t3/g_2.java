package t3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.internal.Symbol;

/* Stands for kotlinx.coroutines.CancellableContinuation under its minified name, as the delegating continuation of the
 * R8-merged mutex code implements it: f = tryResume, j = getContext, m = resumeWith, p = cancel, q = resume,
 * z = completeResume. */
public interface g_2 {
    Symbol f(Object value, Function3 onCancellation);

    CoroutineContext j();

    void m(Object result);

    boolean p(Throwable cause);

    void q(Object value, Function3 onCancellation);

    void z(Object token);
}
