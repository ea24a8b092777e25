package nodes;

import compose.standin.NodeOp;

/**
 * Stand-in for ComposeUiNode.Companion (readable accessor names).
 */
public final class UiNodeSetters {
    public static NodeOp constructor() {
        return NodeOp.CONSTRUCTOR;
    }

    public static NodeOp setMeasurePolicy() {
        return NodeOp.POLICY;
    }

    public static NodeOp setResolvedLocals() {
        return NodeOp.LOCALS;
    }

    public static NodeOp setCompositeKeyHash() {
        return NodeOp.HASH;
    }

    public static NodeOp setModifier() {
        return NodeOp.MODIFIER;
    }
}
