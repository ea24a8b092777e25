package app.chat;

/**
 * Checks the id of an upload target before it goes into a request path.
 */
public final class IdValidator {
    // The id passes the same check as a document id and is returned unchanged.
    public static final String normalizedId(String id) {
        JsonArrays.validateDocumentId(id);
        return id;
    }
}
