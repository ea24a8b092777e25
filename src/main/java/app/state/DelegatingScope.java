package app.state;

import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import t3.y0_2;

import kotlinx.coroutines.internal.Segment;

/**
 * Forwards every call to delegate, except that f and q also write this scope's value into the
 * store's owner field.
 */
public final class DelegatingScope implements t3.g_2, y0_2 {
    public final FileScopeStore owner;
    public final kotlinx.coroutines.CancellableContinuationImpl delegate;
    public final Object value;

    public DelegatingScope(FileScopeStore owner, kotlinx.coroutines.CancellableContinuationImpl delegate, Object value) {
        this.owner = owner;
        this.delegate = delegate;
        this.value = value;
    }

    @Override
    public final void a(Segment state, int index) {
        delegate.invokeOnCancellation(state, index);
    }

    @Override
    public final Symbol f(Object value, Function3 onCancellation) {
        Symbol result;
        // The delegate receives a case-0 StateResumeCallback bound to this scope in place of the
        // onCancellation passed in.
        result = (Symbol) delegate.tryResume(value, null, new StateResumeCallback(this.owner, 0, this));
        // The owner is recorded only when the delegate returns a non-null result.
        if (result != null) {
            AtomicReferenceFieldUpdater updater = FileScopeStore.ownerUpdater;
            updater.set(this.owner, this.value);
        }
        return result;
    }

    @Override
    public final CoroutineContext j() {
        return delegate.getContext();
    }

    @Override
    public final void m(Object value) {
        delegate.resumeWith(value);
    }

    @Override
    public final boolean p(Throwable cause) {
        return delegate.cancel(cause);
    }

    @Override
    public final void q(Object value, Function3 onCancellation) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = FileScopeStore.ownerUpdater;
        // The owner is set before the delegate is resumed; the case-0 ViewStateReducer releases
        // this value from the store.
        atomicReferenceFieldUpdater.set(this.owner, this.value);
        delegate.resumeImpl$kotlinx_coroutines_core(Unit.INSTANCE, delegate.resumeMode, new CallbackAdapter(2, new ViewStateReducer(this.owner, 0, this)));
    }

    @Override
    public final void z(Object value) {
        delegate.completeResume(value);
    }
}
