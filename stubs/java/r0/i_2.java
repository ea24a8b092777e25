package r0;

import compose.standin.NodeOp;

/**
 * Stand-in for ComposeUiNode.Companion (minified name): b/a() = Constructor, e/c() = SetMeasurePolicy,
 * d/e() = SetResolvedCompositionLocals, f/b() = SetCompositeKeyHash, c/d() = SetModifier.
 */
public final class i_2 {
    public static final NodeOp b = NodeOp.CONSTRUCTOR;
    public static final NodeOp e = NodeOp.POLICY;
    public static final NodeOp d = NodeOp.LOCALS;
    public static final NodeOp f = NodeOp.HASH;
    public static final NodeOp c = NodeOp.MODIFIER;

    public static NodeOp a() {
        return b;
    }

    public static NodeOp c() {
        return e;
    }

    public static NodeOp e() {
        return d;
    }

    public static NodeOp b() {
        return f;
    }

    public static NodeOp d() {
        return c;
    }
}
