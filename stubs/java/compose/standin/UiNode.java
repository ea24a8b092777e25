package compose.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Compose layout node: a plain tree node with a kind (Column, Row, Box, Text, Button, TextField,
 * Switch, ...), its modifier, its properties (text, label, value, callbacks) and its children. Nothing is measured
 * or drawn.
 */
public final class UiNode {
    public String kind;
    public Object policy;
    public Mod modifier = Mod.EMPTY;
    public Object locals;
    public int keyHash;
    public final Map<String, Object> props = new LinkedHashMap<>();
    public final List<UiNode> children = new ArrayList<>();
    public UiNode parent;

    public UiNode(String kind) {
        this.kind = kind;
    }

    public Object get(String name) {
        return props.get(name);
    }

    public String text() {
        Object t = props.get("text");
        return t == null ? null : t.toString();
    }

    public void setChildren(List<UiNode> list) {
        children.clear();
        for (UiNode n : list) {
            n.parent = this;
            children.add(n);
        }
    }

    /** The test tag from the modifier, or null. */
    public String tag() {
        Mod m = modifier.find("testTag");
        return m == null ? null : (String) m.args[0];
    }

    /** The click callback of this node: its own onClick or a clickable modifier, when enabled. */
    public Object onClick() {
        if (Boolean.FALSE.equals(props.get("enabled"))) {
            return null;
        }
        Object f = props.get("onClick");
        if (f != null) {
            return f;
        }
        for (Mod m : modifier.elements()) {
            if ("clickable".equals(m.name) && !Boolean.FALSE.equals(m.args[1])) {
                return m.args[0];
            }
        }
        return null;
    }

    /** All the text shown inside this node, joined by spaces. */
    public String allText() {
        StringBuilder sb = new StringBuilder();
        collect(this, sb);
        return sb.toString().trim();
    }

    private static void collect(UiNode n, StringBuilder sb) {
        if (n.text() != null) {
            sb.append(n.text()).append(' ');
        }
        for (UiNode c : n.children) {
            collect(c, sb);
        }
    }

    public void dump(StringBuilder sb, int depth) {
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(kind);
        for (Map.Entry<String, Object> e : props.entrySet()) {
            Object v = e.getValue();
            if (v == null || (v instanceof Boolean && !"checked".equals(e.getKey()) && !"enabled".equals(e.getKey()))) {
                continue;
            }
            if ("enabled".equals(e.getKey())) {
                if (Boolean.FALSE.equals(v)) {
                    sb.append(" disabled");
                }
            } else if ("value".equals(e.getKey()) && props.get("password") != null) {
                sb.append(" value=\"").append(v.toString().replaceAll(".", "\u2022")).append('"');
            } else if (v instanceof String || v instanceof Number || v instanceof Boolean) {
                sb.append(' ').append(e.getKey()).append('=').append(v instanceof String ? "\"" + v + "\"" : v);
            } else if (!(v instanceof UiNode)) {
                sb.append(' ').append(e.getKey());
            }
        }
        String tag = tag();
        if (tag != null) {
            sb.append(" tag=").append(tag);
        }
        if (props.get("onClick") == null && onClick() != null) {
            sb.append(" clickable");
        }
        Mod sem = modifier.find("semantics");
        if (sem != null && sem.args[0] != null) {
            sb.append(" desc=\"").append(sem.args[0]).append('"');
        }
        if (modifier.find("scroll") != null) {
            sb.append(" scroll");
        }
        sb.append('\n');
        for (UiNode c : children) {
            // A label or placeholder slot is shown as its field's property.
            if (!"Label".equals(c.kind) && !"Placeholder".equals(c.kind)) {
                c.dump(sb, depth + 1);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        dump(sb, 0);
        return sb.toString();
    }
}
