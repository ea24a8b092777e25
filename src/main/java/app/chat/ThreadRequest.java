/*
 * Holds one deferred HTTP call against a thread or question until a() is invoked, with kind
 * choosing among seven branches. Six branches check the id, build a relative path around it and
 * call sendRawRequest with a fixed method and the stored body. Kind 2 goes through
 * ApiClient.sendRequest instead.
 */
package app.chat;

/**
 * Sends the body to one of the API endpoints; the kind picks the path and HTTP method.
 */
public final class ThreadRequest implements h3.a_2 {
    public final int kind;
    public final ApiClient client;
    public final kotlinx.serialization.json.JsonObject body;
    public final String threadId;

    /**
     * Argument order differs from field order: kind comes last but is stored first. Nothing is
     * checked here; the id is first passed to validateDocumentId when a() runs.
     */
    public ThreadRequest(ApiClient client, String threadId, kotlinx.serialization.json.JsonObject jsonObject, int i) {
        this.kind = i;
        this.client = client;
        this.threadId = threadId;
        this.body = jsonObject;
    }

    @Override
    public final Object a() {
        Object result;
        switch (this.kind) {
            // Kind 0 sends PATCH to threads/{id}/followup-preferences. Kind 1 below sends PUT to
            // threads/{id}/parameters.
            case 0:
                String threadId = this.threadId;
                // The id is checked before it is appended, because it becomes a path segment of
                // the request.
                JsonArrays.validateDocumentId(threadId);
                StringBuilder sb = new StringBuilder("threads/");
                sb.append(threadId);
                sb.append("/followup-preferences");
                result = this.client.sendRawRequest(sb.toString(), "PATCH", this.body);
                break;
            case 1:
                String threadId2 = this.threadId;
                JsonArrays.validateDocumentId(threadId2);
                StringBuilder sb2 = new StringBuilder("threads/");
                sb2.append(threadId2);
                sb2.append("/parameters");
                result = this.client.sendRawRequest(sb2.toString(), "PUT", this.body);
                break;
            case 2:
                // Passes threadId and body to sendRequest with false and 12. For this
                // kind, the id is not passed through validateDocumentId in this method.
                result = ApiClient.sendRequest(this.client, this.threadId, this.body, false, 12);
                break;
            // Kind 3 is the only branch that builds its path under questions/ rather than
            // threads/, and it uses the same threadId field for that segment.
            case 3:
                String threadId3 = this.threadId;
                JsonArrays.validateDocumentId(threadId3);
                StringBuilder sb3 = new StringBuilder("questions/");
                sb3.append(threadId3);
                sb3.append("/resolve");
                result = this.client.sendRawRequest(sb3.toString(), "POST", this.body);
                break;
            // Kinds 4 and 5 both send POST, to threads/{id}/followups and threads/{id}/steer
            // respectively.
            case 4:
                String threadId4 = this.threadId;
                JsonArrays.validateDocumentId(threadId4);
                StringBuilder sb4 = new StringBuilder("threads/");
                sb4.append(threadId4);
                sb4.append("/followups");
                result = this.client.sendRawRequest(sb4.toString(), "POST", this.body);
                break;
            case 5:
                String threadId5 = this.threadId;
                JsonArrays.validateDocumentId(threadId5);
                StringBuilder sb5 = new StringBuilder("threads/");
                sb5.append(threadId5);
                sb5.append("/steer");
                result = this.client.sendRawRequest(sb5.toString(), "POST", this.body);
                break;
            // Covers kind 6 and every other value, including negatives. It returns directly
            // instead of assigning result, with the same effect.
            default:
                String threadId6 = this.threadId;
                JsonArrays.validateDocumentId(threadId6);
                StringBuilder sb6 = new StringBuilder("threads/");
                sb6.append(threadId6);
                sb6.append("/followups/reorder");
                return this.client.sendRawRequest(sb6.toString(), "POST", this.body);
        }
        // Hands back whatever the client call produced, unchanged.
        return result;
    }
}
