package i3;

/* Stands for kotlin.jvm.internal.Ref.BooleanRef under its minified name: a is the element. */
public final class q_2 implements java.io.Serializable {
    public boolean a;
}
