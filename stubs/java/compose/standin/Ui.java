package compose.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The material and foundation composables behind their several names. Each makes a node of its kind with its text,
 * label, value and callbacks, and composes its content slots into it with the one scope object (r.c_2).
 */
public final class Ui {
    private Ui() {
    }

    /** A node group of the given kind with properties (name, value pairs) and its content composed inside. */
    public static UiNode node(Object composer, int key, String kind, Object modifier, Object content, Object... props) {
        G.p_2 c = (G.p_2) composer;
        UiNode n = c.startNode(key, kind);
        n.modifier = Mods.materialize(c, modifier);
        n.props.clear();
        for (int i = 0; i + 1 < props.length; i += 2) {
            n.props.put((String) props[i], props[i + 1]);
        }
        Fn.content(content, r.c_2.INSTANCE, c);
        c.endGroup();
        return n;
    }

    /** A content slot composed into its own node, whose text is then read (labels, placeholders). */
    private static String slot(G.p_2 c, int key, String kind, Object content) {
        if (content == null) {
            return null;
        }
        UiNode n = node(c, key, kind, null, content);
        String t = n.allText();
        return t.isEmpty() ? null : t;
    }

    private static boolean on(Object flag, boolean dflt) {
        return flag instanceof Boolean ? (Boolean) flag : dflt;
    }

    public static void text(Object composer, Object text, Object modifier, Object style) {
        node(composer, 0x7e01, "Text", modifier, null, "text", text == null ? "" : text.toString());
    }

    public static void button(Object composer, String kind, Object onClick, Object modifier, Object enabled, Object content) {
        node(composer, 0x7e02, kind, modifier, content, "onClick", onClick, "enabled", on(enabled, true));
    }

    public static void iconButton(Object composer, Object icon, Object description, Object onClick, Object modifier) {
        node(composer, 0x7e03, "IconButton", modifier, null, "text", description, "icon", String.valueOf(icon),
                "onClick", onClick, "enabled", true);
    }

    /**
     * The app's line icon (24 dp grid): an Icon node named after the icon; with a painter (the app's stroke drawing) it
     * runs over a 24 dp draw scope and the node keeps the number of draw calls.
     */
    public static void icon(Object composer, Object icon, Object modifier, long tint, kotlin.jvm.functions.Function1 painter) {
        int draws = 0;
        if (painter != null) {
            b0.d_2 scope = new b0.d_2(Units.pack(24f, 24f));
            painter.invoke(scope);
            draws = scope.ops.size();
        }
        node(composer, 0x7e0e, "Icon", modifier, null, "icon", String.valueOf(icon), "tint", tint, "draws", draws);
    }

    /** The app's logo mark at the given size in dp. */
    public static void logo(Object composer, int sizeDp) {
        node(composer, 0x7e0f, "Logo", null, null, "size", sizeDp);
    }

    public static void textField(Object composer, Object value, Object onValueChange, Object modifier, Object enabled,
            Object readOnly, Object label, Object placeholder, Object leading, Object trailing, Object supporting,
            Object isError, Object visualTransformation, Object singleLine) {
        G.p_2 c = (G.p_2) composer;
        UiNode n = c.startNode(0x7e04, "TextField");
        n.modifier = Mods.materialize(c, modifier);
        n.props.clear();
        n.props.put("value", value == null ? "" : value.toString());
        n.props.put("label", slot(c, 0x7e05, "Label", label));
        n.props.put("placeholder", slot(c, 0x7e06, "Placeholder", placeholder));
        slot(c, 0x7e07, "Leading", leading);
        slot(c, 0x7e08, "Trailing", trailing);
        slot(c, 0x7e09, "Supporting", supporting);
        n.props.put("password", visualTransformation != null ? Boolean.TRUE : null);
        n.props.put("error", on(isError, false) ? Boolean.TRUE : null);
        boolean editable = on(enabled, true) && !on(readOnly, false);
        n.props.put("onValueChange", editable ? onValueChange : null);
        c.endGroup();
    }

    public static void toggle(Object composer, Object checked, Object onCheckedChange, Object modifier) {
        node(composer, 0x7e0a, "Switch", modifier, null, "checked", on(checked, false), "onCheckedChange", onCheckedChange);
    }

    public static void slider(Object composer, Object value, Object onValueChange, Object modifier) {
        node(composer, 0x7e0b, "Slider", modifier, null, "value", value, "onValueChange", onValueChange);
    }

    /** Content shown only when open (dropdown menus, visibility); the group stays for positional memory. */
    public static void shown(Object composer, int key, String kind, boolean open, Object modifier, Object content, Object... props) {
        G.p_2 c = (G.p_2) composer;
        c.U(key);
        if (open) {
            node(c, key + 1, kind, modifier, content, props);
        }
        c.s();
    }

    public static void menuItem(Object composer, Object text, Object onClick, Object modifier, Object leading, Object trailing, Object enabled) {
        G.p_2 c = (G.p_2) composer;
        UiNode n = c.startNode(0x7e0c, "MenuItem");
        n.modifier = Mods.materialize(c, modifier);
        n.props.clear();
        n.props.put("onClick", onClick);
        n.props.put("enabled", on(enabled, true));
        slot(c, 0x7e0d, "Leading", leading);
        n.props.put("text", slot(c, 0x7e0e, "Label", text));
        slot(c, 0x7e0f, "Trailing", trailing);
        c.endGroup();
    }

    public static void drawer(Object composer, Object drawerContent, Object modifier, Object state, Object content) {
        G.p_2 c = (G.p_2) composer;
        UiNode n = c.startNode(0x7e10, "Drawer");
        n.modifier = Mods.materialize(c, modifier);
        boolean open = state instanceof D.u0_2 && ((D.u0_2) state).isOpen();
        n.props.put("open", open);
        shown(c, 0x7e11, "DrawerSheet", open, null, drawerContent);
        Fn.content(content, r.c_2.INSTANCE, c);
        c.endGroup();
    }

    public static void snackbarHost(Object composer, Object state, Object modifier) {
        String message = state instanceof D.Y2_2 ? ((D.Y2_2) state).message() : null;
        shown(composer, 0x7e13, "Snackbar", message != null, modifier, null, "text", message);
    }

    /** A group around content with no node of its own (SelectionContainer). */
    public static void group(Object composer, int key, Object content) {
        G.p_2 c = (G.p_2) composer;
        c.U(key);
        Fn.content(content, r.c_2.INSTANCE, c);
        c.s();
    }

    /** LazyColumn: runs the LazyListScope builder, then composes every item in a group keyed by its key. */
    public static void lazyColumn(Object composer, Object modifier, Object state, Object content) {
        G.p_2 c = (G.p_2) composer;
        UiNode n = c.startNode(0x7e15, "LazyColumn");
        n.modifier = Mods.materialize(c, modifier);
        LazyScope scope = new LazyScope();
        Fn.call(content, scope);
        int index = 0;
        for (LazyScope.Items items : scope.items) {
            for (int i = 0; i < items.count; i++, index++) {
                Object key = items.key != null ? Fn.call(items.key, i) : index;
                c.startGroup(Objects.hashCode(key), false);
                if (items.single) {
                    Fn.call(items.content, r.c_2.INSTANCE, c, 0);
                } else {
                    Fn.call(items.content, r.c_2.INSTANCE, i, c, 0);
                }
                c.endGroup();
            }
        }
        n.props.put("items", index);
        if (state instanceof lazylist.ListState) {
            ((lazylist.ListState) state).setTotalItems(index);
        }
        c.endGroup();
    }

    /** Stand-in for LazyListScope: collects item and items calls for LazyColumn. */
    public static final class LazyScope implements r.f_2 {
        static final class Items {
            int count;
            Object key;
            Object content;
            boolean single;
        }

        final List<Items> items = new ArrayList<>();

        @Override
        public void b(int count, Object key, Object contentType, Object itemContent) {
            Items i = new Items();
            i.count = count;
            i.key = key;
            i.content = itemContent;
            items.add(i);
        }

        public void item(Object key, Object content) {
            Items i = new Items();
            i.count = 1;
            i.key = key == null ? null : (kotlin.jvm.functions.Function1<Object, Object>) x -> key;
            i.content = content;
            i.single = true;
            items.add(i);
        }
    }
}
