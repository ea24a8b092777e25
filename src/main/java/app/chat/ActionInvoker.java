/*
 * Adapter that takes an action name and a JSON payload, asks MidturnRequest.buildResponse for a
 * result, passes that result to resultCallback and records failures in the errorMessage holder.
 */
package app.chat;

import kotlinx.serialization.json.JsonObject;

public final class ActionInvoker implements h3.e_2 {
    public final h3.c_2 resultCallback;
    public final MidturnRequest actions;
    public final G.c0_2 errorMessage;

    public ActionInvoker(h3.c_2 resultCallback, MidturnRequest actions, G.c0_2 errorMessage) {
        this.resultCallback = resultCallback;
        this.actions = actions;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object e(Object actionArg, Object payloadArg) {
        h3.c_2 callback = this.resultCallback;
        MidturnRequest request = this.actions;
        G.c0_2 error = this.errorMessage;
        // Both arguments are cast unchecked, so a non-String action or a non-JsonObject payload
        // throws ClassCastException before the try block is reached.
        String action = (String) actionArg;
        JsonObject payload = (JsonObject) payloadArg;
        i3.j_2.e(action, "action");
        try {
            // If buildResponse or the callback throws an Exception, its message is stored and nothing
            // is passed on. Only success clears errorMessage.
            callback.g(request.buildResponse(action, payload));
            error.setValue(null);
        } catch (Exception e) {
            error.setValue(e.getMessage());
        }
        return kotlin.Unit.INSTANCE;
    }
}
