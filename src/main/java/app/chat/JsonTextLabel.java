/*
 * Draws a JsonElement as its JSON text from toString, styled with the l field read through
 * composer.k(D.C3_2.a). Both kinds behave the same.
 */
package app.chat;

public final class JsonTextLabel implements h3.e_2 {
    public final int kind;
    public final kotlinx.serialization.json.JsonElement element;

    public JsonTextLabel(kotlinx.serialization.json.JsonElement element, int kind) {
        this.kind = kind;
        this.element = element;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                G.p_2 composer = (G.p_2) obj;
                // When the second argument masked with 3 equals 2 and composer.B() returns true,
                // composer.P() is called and nothing is drawn. Otherwise the text goes to
                // D.v3_2.b.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    D.v3_2.b(this.element.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 0, 65534);
                }
                return kotlin.Unit.INSTANCE;
            default:
                G.p_2 composer2 = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    D.v3_2.b(this.element.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer2.k(D.C3_2.a)).l, composer2, 0, 0, 65534);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
