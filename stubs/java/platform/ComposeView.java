package platform;

import android.content.Context;
import android.widget.FrameLayout;
import compose.standin.Locals;
import compose.standin.Recomposer;
import compose.standin.UiNode;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Compose's ComposeView: a FrameLayout that composes its content when attached to a window (and
 * recomposes it on every state write) into a tree of plain nodes. Nothing is drawn; the tree can be dumped as
 * indented text and driven: find a node by text or test tag, click it, type into a text field, toggle a switch.
 */
public class ComposeView extends FrameLayout implements Recomposer.Root {
    private Object content;
    private runtime.UiComposer composer;
    private final UiNode root = new UiNode("Root");

    public ComposeView(Context context) {
        super(context);
    }

    public final void setContent(Object content) {
        this.content = content;
        if (isAttachedToWindow()) {
            start();
        }
    }

    public final void setParentCompositionContext(Object parent) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Recomposer.unregister(this);
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
    }

    private void start() {
        if (content == null) {
            return;
        }
        if (composer == null) {
            composer = new runtime.UiComposer();
            composer.rootNode = root;
            composer.rootLocals = Locals.EMPTY.with(
                    s0.O_2.a.a(getResources().getConfiguration()),
                    s0.O_2.f.a(this),
                    s0.O_2.b.a(getContext()),
                    s0.h0_2.LocalUriHandler.a(new s0.X_2(getContext())),
                    s0.h0_2.LocalClipboardManager.a(new s0.h_2(getContext())));
            Recomposer.register(this);
        }
        recompose();
    }

    @Override
    public void recompose() {
        if (composer != null && content != null) {
            composer.compose(content);
        }
    }

    /** The root of the node tree. */
    public final UiNode root() {
        return root;
    }

    /** The node tree as indented text: kind, text, label, value, flags, test tag. */
    public final String dump() {
        StringBuilder sb = new StringBuilder();
        for (UiNode n : root.children) {
            n.dump(sb, 0);
        }
        return sb.toString();
    }

    /** All nodes whose text equals (else contains) the given text, in tree order. */
    public final List<UiNode> findAllByText(String text) {
        List<UiNode> exact = new ArrayList<>();
        List<UiNode> part = new ArrayList<>();
        walk(root, n -> {
            for (String k : new String[]{"text", "label", "placeholder", "value"}) {
                Object v = n.get(k);
                if (v != null && v.toString().equals(text)) {
                    exact.add(n);
                    return;
                } else if (v != null && v.toString().contains(text)) {
                    part.add(n);
                    return;
                }
            }
        });
        return exact.isEmpty() ? part : exact;
    }

    public final UiNode findByText(String text) {
        List<UiNode> l = findAllByText(text);
        return l.isEmpty() ? null : l.get(0);
    }

    public final UiNode findByTag(String tag) {
        UiNode[] found = new UiNode[1];
        walk(root, n -> {
            if (found[0] == null && tag.equals(n.tag())) {
                found[0] = n;
            }
        });
        return found[0];
    }

    /** The node with that test tag, else the first with that text. */
    public final UiNode find(String textOrTag) {
        UiNode n = findByTag(textOrTag);
        return n != null ? n : findByText(textOrTag);
    }

    /** Clicks the nearest clickable node at or above the node found by text or tag; false when none. */
    public final boolean click(String textOrTag) {
        for (UiNode n = find(textOrTag); n != null; n = n.parent) {
            Object f = n.onClick();
            if (f != null) {
                compose.standin.Fn.call(f);
                Recomposer.flush();
                return true;
            }
        }
        return false;
    }

    /** Types text into the text field found by its label, placeholder, value or tag (replacing its value). */
    public final boolean type(String labelOrTag, String text) {
        UiNode n = fieldOf(find(labelOrTag), "TextField");
        if (n == null || n.get("onValueChange") == null) {
            return false;
        }
        compose.standin.Fn.call(n.get("onValueChange"), text);
        Recomposer.flush();
        return true;
    }

    /** Toggles the switch found by its tag or by a text in the same row. */
    public final boolean toggle(String labelOrTag) {
        UiNode n = fieldOf(find(labelOrTag), "Switch");
        if (n == null || n.get("onCheckedChange") == null) {
            return false;
        }
        compose.standin.Fn.call(n.get("onCheckedChange"), !Boolean.TRUE.equals(n.get("checked")));
        Recomposer.flush();
        return true;
    }

    /** Dismisses the innermost open sheet or menu (what back does to them); false when none is open. */
    public final boolean dismiss() {
        UiNode[] last = new UiNode[1];
        walk(root, n -> {
            if (n.get("onDismiss") != null) {
                last[0] = n;
            }
        });
        if (last[0] == null) {
            return false;
        }
        compose.standin.Fn.call(last[0].get("onDismiss"));
        Recomposer.flush();
        return true;
    }

    /** Runs a pending recomposition now. */
    public final void flush() {
        Recomposer.flush();
    }

    private static UiNode fieldOf(UiNode start, String kind) {
        for (UiNode n = start; n != null; n = n.parent) {
            if (kind.equals(n.kind)) {
                return n;
            }
            UiNode[] found = new UiNode[1];
            walk(n, c -> {
                if (found[0] == null && kind.equals(c.kind)) {
                    found[0] = c;
                }
            });
            if (found[0] != null) {
                return found[0];
            }
        }
        return null;
    }

    private interface Visitor {
        void visit(UiNode n);
    }

    private static void walk(UiNode n, Visitor v) {
        v.visit(n);
        for (UiNode c : new ArrayList<>(n.children)) {
            walk(c, v);
        }
    }
}
