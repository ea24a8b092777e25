package app.session;

/**
 * Scope whose holder carries the ModelContext nodes are bound to.
 */
public final class HolderScope {
    public final Object holder;

    public HolderScope(Object holder) {
        this.holder = holder;
    }
}
