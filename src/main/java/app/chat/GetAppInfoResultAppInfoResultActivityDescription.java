package app.chat;

/** Content of the mode selection's notice badge (kind 14): the notice in the label style, padded. */
public final class GetAppInfoResultAppInfoResultActivityDescription implements h3.e_2 {
    public final String text;
    public final int kind;

    public GetAppInfoResultAppInfoResultActivityDescription(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            D.v3_2.b(this.text, androidx.compose.foundation.layout.a_2.j(S.n_2.a, 12, 6), 0L, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
        }
        return kotlin.Unit.INSTANCE;
    }
}
