/*
 * A no-argument action that forwards its captured editing flag, callback and eight state holders
 * to ProviderSupport.validateAndProbe. kind decides the final boolean argument. Every field is set
 * once in the constructor, so a given instance always makes the same call with the same holders.
 */
package app.chat;

public final class OperationAction implements h3.a_2 {
    public final int kind;
    public final boolean editing;
    public final h3.f_2 callback;
    public final G.c0_2 nameState;
    public final G.c0_2 baseUrlState;
    public final G.c0_2 apiKeyState;
    public final G.c0_2 streamState;
    public final G.c0_2 toolsState;
    public final G.c0_2 protocolState;
    public final G.c0_2 modelState;
    public final G.c0_2 defaultState;

    /**
     * kind comes last in the parameter list. Callers that want the false variant must pass 0,
     * while any other value, including negatives, selects the true variant.
     */
    public OperationAction(
            final boolean editing,
            final h3.f_2 callback,
            final G.c0_2 nameState,
            final G.c0_2 baseUrlState,
            final G.c0_2 apiKeyState,
            final G.c0_2 streamState,
            final G.c0_2 toolsState,
            final G.c0_2 protocolState,
            final G.c0_2 modelState,
            final G.c0_2 defaultState,
            final int kind
    ) {
        this.kind = kind;
        this.editing = editing;
        this.callback = callback;
        this.nameState = nameState;
        this.baseUrlState = baseUrlState;
        this.apiKeyState = apiKeyState;
        this.streamState = streamState;
        this.toolsState = toolsState;
        this.protocolState = protocolState;
        this.modelState = modelState;
        this.defaultState = defaultState;
    }

    @Override
    public final Object a() {
        // Only kind 0 passes false. The default branch covers every other value and passes true;
        // both branches return Unit.
        switch (this.kind) {
            case 0:
                ProviderSupport.validateAndProbe(this.editing, this.callback, this.nameState, this.baseUrlState, this.apiKeyState, this.streamState, this.toolsState, this.protocolState, this.modelState, this.defaultState, false);
                return kotlin.Unit.INSTANCE;
            default:
                ProviderSupport.validateAndProbe(this.editing, this.callback, this.nameState, this.baseUrlState, this.apiKeyState, this.streamState, this.toolsState, this.protocolState, this.modelState, this.defaultState, true);
                return kotlin.Unit.INSTANCE;
        }
    }
}
