package app.auth;

/**
 * What a DisposableEffect over a held value returns: when the effect leaves the composition the value it kept is
 * cleared, so a screen that comes back starts without it.
 */
public final class StateDisposable implements runtime.DisposableEffectResult {
    public final runtime.DisposeScope scope;
    public final runtime.ValueState state;

    public StateDisposable(runtime.DisposeScope scope, runtime.ValueState state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public void dispose() {
        this.state.setValue(null);
    }
}
