package runtime;

/**
 * Stand-in for Compose's Composer under a third set of names, and the class of every composer made: it also
 * carries the interface names of the composer.
 */
public class UiComposer extends Composer implements compose.Composer, G.Composer, androidx.compose.runtime.Composer,
        ComposerImpl {
    public int compoundKey;

    @Override
    protected void synced() {
        super.synced();
        compoundKey = P;
    }

    public final boolean canSkip() {
        return B();
    }

    public final void skipGroup() {
        P();
    }

    public final void endGroup(boolean isNode) {
        p(isNode);
    }

    public final Object remembered() {
        return K();
    }

    public final void updateRemembered(Object value) {
        e0(value);
    }

    public final Object readLocal(G.T0_2 local) {
        return k(local);
    }

    public final boolean hasChanged(Object value) {
        return f(value);
    }

    public final void reuseNode() {
        h0();
    }
}
