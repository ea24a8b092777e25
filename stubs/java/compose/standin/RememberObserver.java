package compose.standin;

/**
 * Stand-in for Compose's RememberObserver: told when a remembered value enters the composition and when its group
 * leaves it (effects and coroutine scopes use this to start and to stop).
 */
public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
