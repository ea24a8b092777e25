package app.chat;

/**
 * Label of the studio preview's action button (kind 5): the studio's status message while one is
 * set, else the plain action text.
 */
public final class ButtonContentLambda implements h3.f_2 {
    public final int kind;
    public final StudioUiState studio;

    public ButtonContentLambda(int kind, StudioUiState studio) {
        this.kind = kind;
        this.studio = studio;
    }

    @Override
    public final Object d(Object scope, Object arg1, Object arg2) {
        G.p_2 composer = (G.p_2) arg1;
        if ((((Number) arg2).intValue() & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            String label = this.studio.downloadBusy ? "下载中…" : "下载";
            D.v3_2.b(label, null, 0L, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        }
        return kotlin.Unit.INSTANCE;
    }
}
