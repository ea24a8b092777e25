package compose.standin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Calls a Kotlin function value (a lambda, a composable lambda or a callback) with as many arguments as given.
 */
public final class Fn {
    private Fn() {
    }

    public static Object call(Object fn, Object... a) {
        if (fn == null) {
            return null;
        }
        switch (a.length) {
            case 0:
                return ((Function0) fn).invoke();
            case 1:
                return ((Function1) fn).invoke(a[0]);
            case 2:
                return ((Function2) fn).invoke(a[0], a[1]);
            case 3:
                return ((Function3) fn).invoke(a[0], a[1], a[2]);
            default:
                return ((Function4) fn).invoke(a[0], a[1], a[2], a[3]);
        }
    }

    /** Calls a composable content slot: with its scope when it takes one, else with composer and flags only. */
    public static void content(Object fn, Object scope, Object composer) {
        if (fn == null) {
            return;
        }
        if (fn instanceof O.a_2) {
            ((O.a_2) fn).call(scope, composer);
        } else if (fn instanceof Function3) {
            ((Function3) fn).invoke(scope, composer, 0);
        } else {
            ((Function2) fn).invoke(composer, 0);
        }
    }
}
