package compose.standin;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stand-in for Compose's effects on the real kotlinx.coroutines runtime: each is a remembered RememberObserver that
 * starts on remember (after the pass) and stops when its group leaves the composition or its key changes.
 */
public final class Effects {
    private Effects() {
    }

    /** A coroutine scope on the main dispatcher, cancelled when forgotten (rememberCoroutineScope). */
    public static final class Scope implements RememberObserver {
        public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    static final class Launched implements RememberObserver {
        final Scope scope = new Scope();
        final Function2 block;

        Launched(Function2 block) {
            this.block = block;
        }

        @Override
        public void onRemembered() {
            BuildersKt.launch(scope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            scope.onForgotten();
        }
    }

    static final class Disposable implements RememberObserver {
        final Function1 effect;
        Object result;

        Disposable(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            result = effect.invoke(runtime.DisposeScope.INSTANCE);
        }

        @Override
        public void onForgotten() {
            if (result instanceof runtime.DisposableEffectResult) {
                ((runtime.DisposableEffectResult) result).dispose();
            }
        }
    }

    private static Object remember(G.p_2 c, Object key, Function0 make) {
        c.U(-2000);
        boolean changed = c.f(key);
        Object r = c.K();
        if (changed || r == G.l_2.a) {
            r = make.invoke();
            c.e0(r);
        }
        c.s();
        return r;
    }

    public static void launched(Object key, Function2 block, G.p_2 c) {
        remember(c, key, () -> new Launched(block));
    }

    public static void disposable(Object key, Function1 effect, G.p_2 c) {
        remember(c, key, () -> new Disposable(effect));
    }

    public static CoroutineScope scope(G.p_2 c) {
        return ((Scope) remember(c, Unit.INSTANCE, Scope::new)).scope;
    }

    /** collectAsState: a remembered state fed by a coroutine collecting the flow while the group stays. */
    public static StateImpl collect(StateFlow flow, G.p_2 c) {
        c.U(-2001);
        Object r = c.K();
        if (r == G.l_2.a) {
            r = new StateImpl(flow.getValue(), null);
            c.e0(r);
        }
        StateImpl state = (StateImpl) r;
        Function2<Object, Object, Object> onEach = (value, cont) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        };
        launched(flow, (Function2<Object, Object, Object>) (scope, cont) -> FlowKt.collect(FlowKt.onEach(flow, onEach),
                (kotlin.coroutines.Continuation) cont), c);
        c.s();
        return state;
    }
}
