package compose.standin;

/**
 * Stand-in for ComposeUiNode.Constructor and its setters (SetMeasurePolicy, SetResolvedCompositionLocals,
 * SetCompositeKeyHash, SetModifier): one class behind every alias name of the factory and of the setter.
 */
public final class NodeOp implements r0.n_2, node.NodeFactory, node.NodeConstructor, nodes.NodeFactory, r0.h_2,
        node.NodeSetter, nodes.NodeSetter {
    public static final NodeOp CONSTRUCTOR = new NodeOp(0);
    public static final NodeOp POLICY = new NodeOp(1);
    public static final NodeOp LOCALS = new NodeOp(2);
    public static final NodeOp HASH = new NodeOp(3);
    public static final NodeOp MODIFIER = new NodeOp(4);

    private final int op;

    private NodeOp(int op) {
        this.op = op;
    }

    @Override
    public UiNode a() {
        return new UiNode("Layout");
    }

    @Override
    public void a(UiNode node, Object value) {
        switch (op) {
            case 1:
                node.policy = value;
                node.kind = value instanceof Layout ? ((Layout) value).kind : "Layout";
                break;
            case 2:
                node.locals = value;
                break;
            case 3:
                node.keyHash = ((Number) value).intValue();
                break;
            default:
                node.modifier = Mod.of(value);
                break;
        }
    }
}
