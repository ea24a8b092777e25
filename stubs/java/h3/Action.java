package h3;

/* Stands for kotlin.jvm.functions.Function0 as a remembered click action. */
public interface Action extends a_2 {
}
