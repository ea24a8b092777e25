package node;

import compose.standin.NodeOp;

/**
 * Stand-in for ComposeUiNode.Companion (readable names).
 */
public final class NodeSetters {
    public static final NodeOp constructor = NodeOp.CONSTRUCTOR;
    public static final NodeOp factory = NodeOp.CONSTRUCTOR;
    public static final NodeOp setMeasurePolicy = NodeOp.POLICY;
    public static final NodeOp measurePolicySetter = NodeOp.POLICY;
    public static final NodeOp setLocals = NodeOp.LOCALS;
    public static final NodeOp localsSetter = NodeOp.LOCALS;
    public static final NodeOp setKeyHash = NodeOp.HASH;
    public static final NodeOp keyHashSetter = NodeOp.HASH;
    public static final NodeOp setModifier = NodeOp.MODIFIER;
    public static final NodeOp modifierSetter = NodeOp.MODIFIER;
}
