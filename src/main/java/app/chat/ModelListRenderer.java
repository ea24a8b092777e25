package app.chat;

/**
 * Label of the provider's API key field (kind 0): optional for a local Ollama server, required
 * for every other protocol.
 */
public final class ModelListRenderer implements h3.e_2 {
    public final G.c0_2 protocolType;
    public final int kind;

    public ModelListRenderer(G.c0_2 protocolType, int kind) {
        this.protocolType = protocolType;
        this.kind = kind;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            String label = i3.j_2.a(this.protocolType.getValue(), "ollama") ? "API Key（可选）" : "API Key";
            D.v3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
