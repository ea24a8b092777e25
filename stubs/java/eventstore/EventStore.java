// Stand-in for Firebase datatransport's SQLiteEventStore (merged into SqliteEventStoreTask): the event database.
package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import encoding.PayloadEncoding;
import java.util.ArrayList;
import java.util.function.Supplier;
import metrics.DropReason;
import priority.PriorityCodes;
import transport.EventContext;

public final class EventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    /** The wall clock of the store. */
    public interface Clock {
        long now();
    }

    private final SQLiteDatabase database;
    public final StoreLimits limits;
    public final Clock clock;
    public final Supplier<String> clientIdSupplier;

    public EventStore(SQLiteDatabase database, StoreLimits limits, Clock clock, Supplier<String> clientIdSupplier) {
        this.database = database;
        this.limits = limits;
        this.clock = clock;
        this.clientIdSupplier = clientIdSupplier;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public Object runInTransaction(StoreFunction function) {
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public void recordDrop(long count, DropReason reason, String logSource) {
        runInTransaction(input -> {
            SQLiteDatabase db = (SQLiteDatabase) input;
            String[] args = {logSource, Integer.toString(reason.number)};
            try (Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
                if (cursor.getCount() > 0) {
                    db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.number});
                    return null;
                }
            }
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.number);
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
            return null;
        });
    }

    public static Long findContextId(SQLiteDatabase database, EventContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(context.backendName);
        args.add(String.valueOf(PriorityCodes.toInt(context.priority)));
        if (context.extras != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(context.extras, 0));
        } else {
            selection.append(" and extras is null");
        }
        try (Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, selection.toString(), args.toArray(new String[0]), null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}
