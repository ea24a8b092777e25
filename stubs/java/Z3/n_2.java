package Z3;

import java.util.logging.Logger;

/* Stands for okio's JvmOkio logger holder under its minified name: a is the "okio.Okio" logger. */
public final class n_2 {
    public static final Logger a = Logger.getLogger("okio.Okio");

    private n_2() {
    }
}
