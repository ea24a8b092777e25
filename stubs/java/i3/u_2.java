package i3;

/* Stands for kotlin.jvm.internal.Ref.ObjectRef under its minified name: a is the element. */
public final class u_2 implements java.io.Serializable {
    public Object a;
}
