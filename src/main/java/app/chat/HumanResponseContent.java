package app.chat;

/**
 * Selectable text of a closed request's human response (kind 0), shown as its JSON text.
 */
public final class HumanResponseContent implements h3.e_2 {
    public final kotlinx.serialization.json.JsonElement response;
    public final int kind;

    public HumanResponseContent(kotlinx.serialization.json.JsonElement response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            String text = this.response.toString();
            D.v3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 0, 65534);
        }
        return kotlin.Unit.INSTANCE;
    }
}
