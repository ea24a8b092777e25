package app.state;

import f1.n_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import t3.y0_2;

import y3.r_2;

/**
 * Forwards every call to delegate, except that f and q also write this scope's value into the
 * store's owner field.
 */
public final class DelegatingScope implements t3.g_2, y0_2 {
    public final FileScopeStore owner;
    public final kotlinx.coroutines.CancellableContinuation delegate;
    public final Object value;

    public DelegatingScope(FileScopeStore owner, kotlinx.coroutines.CancellableContinuation delegate, Object value) {
        this.owner = owner;
        this.delegate = delegate;
        this.value = value;
    }

    @Override
    public final void a(r_2 state, int index) {
        delegate.a(state, index);
    }

    @Override
    public final n_2 f(Object value, Function3 onCancellation) {
        n_2 result;
        // The delegate receives a case-0 StateResumeCallback bound to this scope in place of the
        // onCancellation passed in.
        result = delegate.f(value, new StateResumeCallback(this.owner, 0, this));
        // The owner is recorded only when the delegate returns a non-null result.
        if (result != null) {
            AtomicReferenceFieldUpdater updater = FileScopeStore.ownerUpdater;
            updater.set(this.owner, this.value);
        }
        return result;
    }

    @Override
    public final CoroutineContext j() {
        return delegate.e;
    }

    @Override
    public final void m(Object value) {
        delegate.m(value);
    }

    @Override
    public final boolean p(Throwable cause) {
        return delegate.p(cause);
    }

    @Override
    public final void q(Object value, Function3 onCancellation) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = FileScopeStore.ownerUpdater;
        // The owner is set before the delegate is resumed; the case-0 ViewStateReducer releases
        // this value from the store.
        atomicReferenceFieldUpdater.set(this.owner, this.value);
        delegate.E(Unit.INSTANCE, delegate.c, new CallbackAdapter(2, new ViewStateReducer(this.owner, 0, this)));
    }

    @Override
    public final void z(Object value) {
        delegate.z(value);
    }
}
