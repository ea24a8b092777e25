package u3;

/* Stands for kotlinx.coroutines.android.HandlerContext under its minified name, as the R8-merged delay-cancel lambda
 * reads it: c is the handler (private in the real class). */
public final class d_2 {
    public final android.os.Handler c;

    public d_2(android.os.Handler handler) {
        this.c = handler;
    }
}
