// Stand-in for OkHttp's RealConnectionPool constructor as R8 left it (merged into app.auth.AuthHolder): five idle
// connections kept five units of time, handed on to OkHttp's pool.
package http;

import java.util.concurrent.TimeUnit;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

public final class TimeoutConfig {
    public final RealConnectionPool pool;

    public TimeoutConfig(TaskRunner taskRunner, TimeUnit timeUnit) {
        this.pool = new RealConnectionPool(taskRunner, 5, 5L, timeUnit);
    }
}
