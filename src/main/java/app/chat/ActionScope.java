/*
 * Immutable value pairing an epoch with a navigation counter. Equality and hashing use both longs,
 * so two scopes match only when both numbers agree.
 */
package app.chat;

public final class ActionScope {

    public final long epoch;

    public final long navigation;

    public ActionScope(final long epoch, final long navigation) {
        this.epoch = epoch;
        this.navigation = navigation;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionScope)) {
            return false;
        }
        final ActionScope actionScope;
        return this.epoch == (actionScope = (ActionScope)o).epoch && this.navigation == actionScope.navigation;
    }

    @Override
    public final int hashCode() {
        // Mixes both halves. For example, epoch 1 and navigation 2 give 1*31 + 2 = 33.
        return Long.hashCode(this.epoch) * 31 + Long.hashCode(this.navigation);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ActionScope(epoch=");
        sb.append(this.epoch);
        sb.append(", navigation=");
        sb.append(this.navigation);
        sb.append(')');
        return sb.toString();
    }
}
