// Stand-in for Firebase datatransport's Logging (merged into SqliteEventStoreTask): a debug line under the runtime's tag.
package logging;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void logFormatted(int value, String tag, String format) {
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) Log.d(fullTag, String.format(format, value));
    }
}
