package i3;

/* Stands for kotlin.jvm.internal.FunctionReferenceImpl under its minified name, with the real constructor order and
 * the one R8 reordered: (arity, flags, owner, receiver, name, signature). */
public abstract class h_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public h_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public h_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
