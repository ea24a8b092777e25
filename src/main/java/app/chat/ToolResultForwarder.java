/*
 * Callback that passes a JsonObject result, together with the PendingQuestion it was built for, to
 * the hub's resolve handler and returns Unit.
 */
package app.chat;

public final class ToolResultForwarder implements h3.c_2 {
    public final OriaUiActions hub;
    public final PendingQuestion target;

    public ToolResultForwarder(OriaUiActions appHub, PendingQuestion pendingQuestion) {
        this.hub = appHub;
        this.target = pendingQuestion;
    }

    @Override
    public final Object g(Object obj) {
        kotlinx.serialization.json.JsonObject it = (kotlinx.serialization.json.JsonObject) obj;
        i3.j_2.e(it, "it");
        this.hub.resolve.e(this.target, it);
        return kotlin.Unit.INSTANCE;
    }
}
