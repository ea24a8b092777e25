package app.chat;

/**
 * Placeholder of the provider's base-URL field: the default endpoint of the selected protocol,
 * or a local address when the provider runs in local direct mode.
 */
public final class BaseUrlPlaceholder implements h3.e_2 {
    public final G.c0_2 protocolType;
    public final boolean localDirectMode;

    public BaseUrlPlaceholder(G.c0_2 protocolType, boolean localDirectMode) {
        this.protocolType = protocolType;
        this.localDirectMode = localDirectMode;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            Object protocol = this.protocolType.getValue();
            String placeholder;
            if (this.localDirectMode || i3.j_2.a(protocol, "ollama")) {
                placeholder = "http://127.0.0.1:11434";
            } else if (i3.j_2.a(protocol, "anthropic")) {
                placeholder = "https://api.anthropic.com";
            } else if (i3.j_2.a(protocol, "gemini")) {
                placeholder = "https://generativelanguage.googleapis.com";
            } else {
                placeholder = "https://api.openai.com/v1";
            }
            D.v3_2.b(placeholder, null, ((D.Y_2) composer.k(D.a0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        }
        return kotlin.Unit.INSTANCE;
    }
}
