package i3;

/* Stands for kotlin.jvm.internal.Ref.IntRef under its minified name: a is the element. */
public final class s_2 implements java.io.Serializable {
    public int a;
}
