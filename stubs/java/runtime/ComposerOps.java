package runtime;

/**
 * Stand-in for Compose's ComposerKt statics (readable names): set = Updater.set, updateFlags = updateChangedFlags, currentCompositeKeyHash;
 * frameClock = the frame clock of a coroutine context; rememberOf = mutableStateOf(value, policy), the second argument taken
 * as the policy when it is one (a rememberSaveable initializer).
 */
public final class ComposerOps {
    public static void set(G.p_2 composer, Object setter, Object value) {
        G.d_2.T(composer, (r0.h_2) setter, value);
    }

    public static int currentCompositeKeyHash(G.p_2 composer) {
        return composer.P;
    }

    public static int updateFlags(int flags) {
        return flags;
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }

    public static compose.standin.FrameClock frameClock(kotlin.coroutines.CoroutineContext context) {
        return new compose.standin.FrameClock();
    }

    public static compose.standin.StateImpl rememberOf(Object value, Object policy) {
        return new compose.standin.StateImpl(value, policy instanceof G.W_2 ? (G.W_2) policy : null);
    }
}
