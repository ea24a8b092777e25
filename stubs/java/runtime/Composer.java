package runtime;

/**
 * Stand-in for Compose's Composer under readable names; the work is G.p_2's.
 */
public class Composer extends G.p_2 {
    public boolean inserting;
    public int keyHash;
    public int compoundKeyHash;

    @Override
    protected void synced() {
        inserting = O_3;
        keyHash = P;
        compoundKeyHash = P;
    }

    public final boolean getSkipping() {
        return B();
    }

    public final boolean isSkipping() {
        return B();
    }

    public final void skipToGroupEnd() {
        P();
    }

    public final void startReplaceGroup(int key) {
        U(key);
    }

    public final void startGroup(int key) {
        U(key);
    }

    public final void startReplaceableGroup(int key) {
        U(key);
    }

    public final void endReplaceGroup() {
        s();
    }

    public final void end(boolean isNode) {
        p(isNode);
    }

    public final void endNode() {
        r();
    }

    public final Object rememberedValue() {
        return K();
    }

    public final void updateRememberedValue(Object value) {
        e0(value);
    }

    public final boolean getInserting() {
        return O_3;
    }

    public final Object consume(G.T0_2 local) {
        return k(local);
    }

    public final boolean changed(Object value) {
        return f(value);
    }

    public final boolean changed(boolean value) {
        return g(value);
    }

    public final boolean changedInstance(Object value) {
        return h(value);
    }

    public final boolean changedInt(int value) {
        return d(value);
    }

    public final void startReusableNode() {
        Y();
    }

    public final void startNode() {
        Y();
    }

    public final void createNode(r0.n_2 factory) {
        l(factory);
    }

    public final void useNode() {
        h0();
    }

    public final compose.standin.Locals getCurrentCompositionLocalMap() {
        return m();
    }

    public final compose.standin.Locals getCurrentLocals() {
        return m();
    }

    public final compose.standin.Locals currentLocals() {
        return m();
    }
}
