package G;

import compose.standin.Effects;
import compose.standin.StateImpl;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for Compose's merged runtime statics (minified name): T = Updater.set, X = updateChangedFlags,
 * L = mutableStateOf, K = mutableIntStateOf, E = currentCompositeKeyHash, P = rememberUpdatedState,
 * y = createCompositionCoroutineScope, a = CompositionLocalProvider, C = derivedStateOf, h = SideEffect,
 * W = composeRuntimeError.
 */
public final class d_2 {
    public static void T(p_2 composer, r0.h_2 setter, Object value) {
        if (composer.O_3 || !java.util.Objects.equals(composer.K(), value)) {
            composer.e0(value);
            composer.apply(value, setter);
        } else {
            composer.apply(value, setter);
        }
    }

    public static int X(int flags) {
        return flags;
    }

    public static StateImpl L(Object value, W_2 policy) {
        return new StateImpl(value, policy);
    }

    public static StateImpl K(int value) {
        return new StateImpl(value, null);
    }

    public static int E(p_2 composer) {
        return composer.P;
    }

    public static StateImpl P(Object value, p_2 composer) {
        Object r = composer.K();
        if (r == l_2.a) {
            r = new StateImpl(value, null);
            composer.e0(r);
        }
        ((StateImpl) r).setValue(value);
        return (StateImpl) r;
    }

    public static CoroutineScope y(p_2 composer) {
        return Effects.scope(composer);
    }

    public static void a(Object provided, Object content, p_2 composer, int changed) {
        composer.provide(new Object[]{provided}, content);
    }

    public static F_2 C(Function0 calculation) {
        return new F_2(W_2.g, calculation);
    }

    public static void h(Function0 effect, p_2 composer) {
        composer.sideEffect(effect);
    }

    public static void W(String message) {
        throw new IllegalStateException("Compose runtime internal error: " + message);
    }
}
