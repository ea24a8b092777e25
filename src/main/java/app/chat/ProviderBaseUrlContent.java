/*
 * Composable lambda that shows the default base URL for the provider protocol held in an observed
 * value. For one protocol it chooses between a loopback address and a remote host using isLocal.
 */
package app.chat;

import compose.Composer;
import compose.ObservedValue;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import material.TextComponents;
import kotlin.Unit;
import kotlin.text.Regex;

public final class ProviderBaseUrlContent implements Function2 {
    public final boolean isLocal;
    public final ObservedValue protocol;

    public ProviderBaseUrlContent(ObservedValue protocol, boolean isLocal) {
        this.isLocal = isLocal;
        this.protocol = protocol;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            q3.m_2 pattern = ProviderSupport.resourceIdPattern;
            // The protocol is read from the observed value on each invocation.
            String str = (String) this.protocol.getValue();
            Intrinsics.checkNotNullParameter(str, "protocol");
            // The hash code picks a candidate branch and equals confirms it. Any protocol that
            // matches no branch, including an empty string, falls back to the same default URL.
            int iHashCode = str.hashCode();
            // default base URL for the selected provider protocol
            TextComponents.Text(iHashCode != -1395000129 ? iHashCode != -1249537483 ? (iHashCode == -1014077146 && str.equals("ollama")) ? this.isLocal ? "http://127.0.0.1:11434" : "https://ollama.example.com" : "https://api.openai.com/v1" : str.equals("gemini") ? "https://generativelanguage.googleapis.com/v1beta" : "https://api.openai.com/v1" : str.equals("anthropic_messages") ? "https://api.anthropic.com" : "https://api.openai.com/v1", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
