package G;

import compose.standin.Locals;
import compose.standin.RememberObserver;
import compose.standin.UiNode;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Compose's ComposerImpl (minified name). A tree of groups replaces the slot table: each pass walks the
 * previous tree, reusing a group whose key matches (positional remember), making a new one otherwise, and forgetting
 * the groups not visited. Skipping is never allowed, so every pass runs every body. Node groups build a tree of
 * UiNode. O_3 (inserting) and P (compound key hash) are kept in sync after every push and pop.
 */
public class p_2 {
    /** inserting */
    public boolean O_3;
    /** compoundKeyHash */
    public int P;

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> kids = new ArrayList<>();
        UiNode node;

        Group(int key) {
            this.key = key;
        }
    }

    static final class Frame {
        Group g;
        ArrayList<Group> old;
        int slot;
        boolean ins;
        boolean isNode;
        int hash;
        UiNode node;
        Locals locals;
        boolean readOld;
    }

    private final Group root = new Group(0);
    private final ArrayDeque<Frame> stack = new ArrayDeque<>();
    private final ArrayDeque<List<UiNode>> nodeLists = new ArrayDeque<>();
    private final List<RememberObserver> remembered = new ArrayList<>();
    private final List<Object> sideEffects = new ArrayList<>();
    public UiNode rootNode;
    public Locals rootLocals = Locals.EMPTY;

    /** Runs one composition pass of content over the previous group tree. */
    public void compose(Object content) {
        Frame f = new Frame();
        f.g = root;
        f.old = root.kids;
        root.kids = new ArrayList<>();
        f.node = rootNode;
        f.isNode = true;
        f.locals = rootLocals;
        stack.clear();
        stack.push(f);
        nodeLists.clear();
        nodeLists.push(new ArrayList<UiNode>());
        sync();
        try {
            compose.standin.Fn.call(content, this, 1);
        } finally {
            while (stack.size() > 1) {
                endGroup();
            }
            for (Group g : f.old) {
                forget(g);
            }
            f.old.clear();
            if (rootNode != null) {
                rootNode.setChildren(nodeLists.peek());
            }
            stack.clear();
        }
        List<RememberObserver> r = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver o : r) {
            o.onRemembered();
        }
        List<Object> s = new ArrayList<>(sideEffects);
        sideEffects.clear();
        for (Object e : s) {
            compose.standin.Fn.call(e);
        }
    }

    /** Forgets the whole composition (its view left the window). */
    public void dispose() {
        for (Group g : root.kids) {
            forget(g);
        }
        root.kids.clear();
        root.slots.clear();
    }

    private static void forget(Group g) {
        for (Group k : g.kids) {
            forget(k);
        }
        for (int i = g.slots.size() - 1; i >= 0; i--) {
            Object v = g.slots.get(i);
            if (v instanceof RememberObserver) {
                ((RememberObserver) v).onForgotten();
            }
        }
    }

    private void sync() {
        Frame f = stack.peek();
        O_3 = f.ins;
        P = f.hash;
        synced();
    }

    /** Lets the alias classes copy the fields they expose. */
    protected void synced() {
    }

    public final void startGroup(int key, boolean isNode) {
        Frame parent = stack.peek();
        Group g = null;
        for (int i = 0; i < parent.old.size(); i++) {
            if (parent.old.get(i).key == key) {
                g = parent.old.remove(i);
                break;
            }
        }
        Frame f = new Frame();
        f.ins = g == null;
        if (g == null) {
            g = new Group(key);
        }
        parent.g.kids.add(g);
        f.g = g;
        f.old = g.kids;
        g.kids = new ArrayList<>();
        f.hash = Integer.rotateLeft(parent.hash, 3) ^ key;
        f.node = parent.node;
        f.locals = parent.locals;
        f.isNode = isNode;
        if (isNode) {
            nodeLists.push(new ArrayList<UiNode>());
        }
        stack.push(f);
        sync();
    }

    public final void endGroup() {
        if (stack.size() <= 1) {
            return;
        }
        Frame f = stack.pop();
        for (Group g : f.old) {
            forget(g);
        }
        if (f.g.slots.size() > f.slot && !f.ins) {
            for (int i = f.g.slots.size() - 1; i >= f.slot; i--) {
                Object v = f.g.slots.remove(i);
                if (v instanceof RememberObserver) {
                    ((RememberObserver) v).onForgotten();
                }
            }
        }
        if (f.isNode) {
            List<UiNode> kids = nodeLists.pop();
            if (f.node != null && f.node != stack.peek().node) {
                f.node.setChildren(kids);
                nodeLists.peek().add(f.node);
            } else {
                nodeLists.peek().addAll(kids);
            }
        }
        sync();
    }

    /** Reads the next slot of the current group; Empty when there is none yet. */
    public final Object K() {
        Frame f = stack.peek();
        if (f.slot < f.g.slots.size()) {
            f.readOld = true;
            return f.g.slots.get(f.slot++);
        }
        f.readOld = false;
        return l_2.a;
    }

    /** Writes the slot just read, or appends one after an Empty read. */
    public final void e0(Object value) {
        Frame f = stack.peek();
        if (f.readOld && f.slot > 0) {
            Object old = f.g.slots.set(f.slot - 1, value);
            if (old != value && old instanceof RememberObserver) {
                ((RememberObserver) old).onForgotten();
            }
        } else {
            f.g.slots.add(f.slot++, value);
        }
        f.readOld = false;
        if (value instanceof RememberObserver) {
            remembered.add((RememberObserver) value);
        }
    }

    /** changed(Object) */
    public final boolean f(Object value) {
        Object old = K();
        if (old == l_2.a || !Objects.equals(old, value)) {
            e0(value);
            return true;
        }
        return false;
    }

    /** changedInstance */
    public final boolean h(Object value) {
        Object old = K();
        if (old == l_2.a || old != value) {
            e0(value);
            return true;
        }
        return false;
    }

    /** changed(boolean) */
    public final boolean g(boolean value) {
        return f(value);
    }

    /** changed(int) */
    public final boolean d(int value) {
        return f(value);
    }

    /** changed(long) */
    public final boolean e(long value) {
        return f(value);
    }

    /** skipping: never, every body runs on every pass. */
    public final boolean B() {
        return false;
    }

    /** skipToGroupEnd: keeps what the group held. */
    public final void P() {
        Frame f = stack.peek();
        f.g.kids.addAll(f.old);
        f.old = new ArrayList<>();
        f.slot = f.g.slots.size();
    }

    /** startReplaceGroup */
    public final void U(int key) {
        startGroup(key, false);
    }

    /** startRestartGroup */
    public final void W(int key) {
        startGroup(key, false);
    }

    /** endRestartGroup: the scope's d (the restart block) is kept but every write recomposes from the root. */
    public final s0_2 t() {
        endGroup();
        return new s0_2();
    }

    /** end(isNode) */
    public final void p(boolean isNode) {
        endGroup();
    }

    /** endReplaceGroup */
    public final void s() {
        endGroup();
    }

    /** endNode */
    public final void r() {
        endGroup();
    }

    /** inserting */
    public final boolean A() {
        return O_3;
    }

    /** startReusableNode */
    public final void Y() {
        startGroup(125, true);
    }

    /** createNode */
    public final void l(r0.n_2 factory) {
        Frame f = stack.peek();
        f.g.node = factory.a();
        f.node = f.g.node;
    }

    /** useNode */
    public final void h0() {
        Frame f = stack.peek();
        if (f.g.node == null) {
            f.g.node = new UiNode("Layout");
        }
        f.node = f.g.node;
    }

    /** The node of the innermost node group (Updater.set applies setters to it). */
    public final UiNode node() {
        return stack.peek().node;
    }

    /** Starts a node group with a node of the given kind made here (library composables). */
    public final UiNode startNode(int key, String kind) {
        startGroup(key, true);
        Frame f = stack.peek();
        if (f.g.node == null || !kind.equals(f.g.node.kind)) {
            f.g.node = new UiNode(kind);
        }
        f.node = f.g.node;
        f.node.locals = f.locals;
        return f.node;
    }

    /** Applies a node setter (Updater.set's apply). */
    public final void apply(Object value, r0.h_2 setter) {
        UiNode n = node();
        if (n != null) {
            setter.a(n, value);
        }
    }

    /** consume */
    public final Object k(T0_2 local) {
        return stack.peek().locals.read(local);
    }

    /** currentCompositionLocalMap */
    public final Locals m() {
        return stack.peek().locals;
    }

    public final Locals x() {
        return stack.peek().locals;
    }

    /** Runs content with the given locals provided (CompositionLocalProvider). */
    public final void provide(Object[] values, Object content) {
        startGroup(-1000, false);
        Frame f = stack.peek();
        f.locals = f.locals.with(values);
        compose.standin.Fn.call(content, this, 0);
        endGroup();
    }

    /** Queues an effect to run after the pass (SideEffect). */
    public final void sideEffect(Object effect) {
        sideEffects.add(effect);
    }
}
