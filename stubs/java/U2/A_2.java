package U2;

/* Stands for kotlin.Unit under its minified name: the field a is Unit.INSTANCE. */
public final class A_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private A_2() {
    }
}
