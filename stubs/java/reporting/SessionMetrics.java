// Stand-in for Firebase datatransport's ClientMetrics.Builder (merged into SqliteEventStoreTask).
package reporting;

import java.util.ArrayList;

public final class SessionMetrics {
    public Object globalState;
    public final ArrayList events = new ArrayList();
    public Object storage;
    public Object clientId;
}
