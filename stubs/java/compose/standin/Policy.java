package compose.standin;

import java.util.Objects;

/**
 * Stand-in for Compose's structural-equality and never-equal mutation policies.
 */
public final class Policy implements G.W_2 {
    private final boolean structural;

    public Policy(boolean structural) {
        this.structural = structural;
    }

    @Override
    public boolean a(Object a, Object b) {
        return structural && Objects.equals(a, b);
    }
}
