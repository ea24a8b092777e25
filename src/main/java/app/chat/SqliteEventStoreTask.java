/*
 * Bundles several small callbacks into one object whose three Object fields are read differently
 * depending on the entry point used. For the SQLite event store, apply does one of three jobs: it
 * inserts one transport event with its payload chunks and metadata, rebuilds stored events from a
 * query cursor, or gathers dropped-event counts, the last metrics upload time and storage use into
 * an EventStoreMetrics. storeEvent runs the insert inside the store's transaction and then
 * schedules the event's context. attachCompleter ties a launched coroutine to a future completer,
 * and notifyDisconnect forwards an SSH disconnect and starts follow-up work.
 */
package app.chat;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.DirectExecutor;

import callbacks.CallbackAction;
import com.google.firebase.messaging.FirebaseMessaging;
import common.CompleterJob;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import encoding.PayloadEncoding;
import eventstore.EventStore;
import eventstore.StoreFunction;
import eventstore.StoreLimits;
import eventstore.StoredEvent;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import jobs.Launcher;
import logging.LogUtil;
import metrics.DropReason;
import metrics.DroppedEvent;
import metrics.EventStoreMetrics;
import metrics.GlobalLogState;
import metrics.LogEventBatch;
import metrics.StorageSnapshot;
import metrics.StorageUsage;
import priority.PriorityCodes;
import reporting.SessionMetrics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScope;
import sync.GuardedTask;
import tasks.PendingTask;
import tasks.TaskContinuation;
import transport.EventContext;
import transport.EventPayload;
import transport.TransportEvent;
import upload.EventDispatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.schmizz.sshj.common.DisconnectReason;
import net.schmizz.sshj.transport.DisconnectListener;

public final class SqliteEventStoreTask implements DisconnectListener, GuardedTask, StoreFunction, TaskContinuation, CallbackToFutureAdapter.Resolver {
    // selects which operation apply() performs
    public final int mode;
    /**
     * Owner object for the chosen role: EventStore in apply, EventDispatch in storeEvent,
     * CoroutineContext in attachCompleter, a wrapped DisconnectListener in notifyDisconnect, and
     * FirebaseMessaging in handleMessage.
     */
    public final Object store;
    /**
     * The TransportEvent to insert in mode 2, the result ArrayList in mode 3, or the HashMap of
     * drops by log source in the other apply modes; the EventContext in storeEvent, CoroutineStart
     * in attachCompleter and SshSessionManager in notifyDisconnect.
     */
    public final Object argument;
    /**
     * The EventContext in modes 2 and 3, the SessionMetrics being filled by the default mode, the
     * TransportEvent in storeEvent, the coroutine block in attachCompleter and the Connection in
     * notifyDisconnect.
     */
    public final Object argument2;

    /**
     * This constructor always sets mode 6 and is paired with attachCompleter. argument2 must be a
     * SuspendBody, otherwise the cast throws ClassCastException.
     */
    public SqliteEventStoreTask(CoroutineContext store, CoroutineStart argument, Function2 argument2) {
        this.mode = 6;
        this.store = store;
        this.argument = argument;
        this.argument2 = (Function2) argument2;
    }

    /**
     * General constructor: mode 2 is the insert, mode 3 the cursor read, and any other value the
     * metrics branch of apply.
     */
    public SqliteEventStoreTask(Object store, Object argument, Object argument2, int mode) {
        this.mode = mode;
        this.store = store;
        this.argument = argument;
        this.argument2 = argument2;
    }

    @Override
    public PendingTask handleMessage(Object value) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.store;
        String text = (String) value;
        FirebaseMessaging.d(messaging.a);
        throw null;
    }

    @Override
    public Object apply(Object input) {
        switch (this.mode) {
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase) input;
                EventStore eventStore = (EventStore) this.store;
                boolean inline = true;
                // Database size is page_count times page_size; for example, 1,000 pages of 4,096
                // bytes give 4,096,000 bytes.
                long usedBytes = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                StoreLimits limits = eventStore.limits;
                String transportName = ((TransportEvent) this.argument).transportName;
                // A full store writes nothing: it records one CACHE_FULL drop for the transport
                // and returns -1 instead of a row id.
                if (usedBytes >= limits.maxBytes) {
                    eventStore.recordDrop(1L, DropReason.CACHE_FULL, transportName);
                    return -1L;
                }
                // Contexts are shared: an existing matching row is reused, otherwise one is
                // inserted with next_request_ms 0 and with extras, when present, as Base64 text
                // using flag 0 (DEFAULT).
                Long contextId = EventStore.findContextId(database, ((EventContext) this.argument2));
                if (contextId == null) {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", ((EventContext) this.argument2).backendName);
                    contextValues.put("priority", PriorityCodes.toInt(((EventContext) this.argument2).priority));
                    contextValues.put("next_request_ms", 0);
                    if (((EventContext) this.argument2).extras != null) {
                        contextValues.put("extras", Base64.encodeToString(((EventContext) this.argument2).extras, 0));
                    }
                    contextId = database.insert("transport_contexts", null, contextValues);
                }
                EventPayload payload = ((TransportEvent) this.argument).payload;
                // Payloads larger than maxPayloadBytes are not stored inline; a payload exactly at
                // the limit still is.
                if (payload.bytes.length > limits.maxPayloadBytes) {
                    inline = false;
                }
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", contextId);
                eventValues.put("transport_name", transportName);
                eventValues.put("timestamp_ms", ((TransportEvent) this.argument).eventMillis);
                eventValues.put("uptime_ms", ((TransportEvent) this.argument).uptimeMillis);
                eventValues.put("payload_encoding", payload.encoding.name);
                eventValues.put("code", ((TransportEvent) this.argument).code);
                eventValues.put("num_attempts", 0);
                eventValues.put("inline", Boolean.valueOf(inline));
                // When the payload is not inline the events row keeps an empty blob, so readers
                // must rebuild the bytes from event_payloads.
                eventValues.put("payload", (inline ? payload.bytes : new byte[0]));
                long eventId = database.insert("events", null, eventValues);
                if (!inline) {
                    // payloads that are too large are split into numbered chunks
                    byte[] bytes = payload.bytes;
                    int chunkSize = limits.maxPayloadBytes;
                    // For example, 250 bytes with a 100-byte chunk size gives ceil(2.5) = 3 chunks
                    // covering 0–100, 100–200 and 200–250. They are numbered from 1 so mode 3 can
                    // reassemble them by sequence_num.
                    int chunkCount = (int) Math.ceil(((double) bytes.length) / ((double) chunkSize));
                    for (int sequence = 1; sequence <= chunkCount; ++sequence) {
                        byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * chunkSize, Math.min(sequence * chunkSize, bytes.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", eventId);
                        chunkValues.put("sequence_num", sequence);
                        chunkValues.put("bytes", chunk);
                        database.insert("event_payloads", null, chunkValues);
                    }
                }
                // One event_metadata row is written per metadata entry, each keyed by the new
                // event id.
                for (Object entry : Collections.unmodifiableMap(((TransportEvent) this.argument).metadata).entrySet()) {
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", eventId);
                    metadataValues.put("name", ((String) ((Map.Entry) entry).getKey()));
                    metadataValues.put("value", ((String) ((Map.Entry) entry).getValue()));
                    database.insert("event_metadata", null, metadataValues);
                }
                // This row id is what storeEvent receives back from runInTransaction.
                return eventId;
            }
            // Expects columns 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding name, 5
            // inline payload, 6 code and 7 inline flag. Each row becomes a StoredEvent appended to
            // the ArrayList in argument, all under the one EventContext in argument2.
            case 3: {
                Cursor cursor = (Cursor) input;
                EventStore eventStore = (EventStore) this.store;
                eventStore.getClass();
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    EventBuilder builder = new EventBuilder();
                    builder.autoMetadata = new HashMap();
                    String transportName = cursor.getString(1);
                    if (transportName == null) {
                        // A null transport name stops the whole read with NullPointerException;
                        // rows already read stay in the list.
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        builder.encodedPayload = new EventPayload((encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName)), cursor.getBlob(5));
                    }
                    else {
                        String encodingName = cursor.getString(4);
                        PayloadEncoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        // Chunks come back ordered by sequence_num. The first pass sums their
                        // lengths so the second can copy them into one exactly sized array, for
                        // example 100+100+50 into 250 bytes. The finally block closes the chunk
                        // cursor even if reading fails.
                        Cursor chunkCursor = eventStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            ArrayList chunks = new ArrayList();
                            int totalLength = 0;
                            while (chunkCursor.moveToNext()) {
                                byte[] chunk = chunkCursor.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            bytes = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); ++index) {
                                byte[] chunk = (byte[]) chunks.get(index);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        }
                        finally {
                            chunkCursor.close();
                        }
                        builder.encodedPayload = new EventPayload(encoding, bytes);
                    }
                    // code stays unset when the column is SQL NULL, so a missing code is not
                    // turned into 0.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    TransportEvent event = builder.build();
                    ((ArrayList) this.argument).add(new StoredEvent(eventId, ((EventContext) this.argument2), event));
                }
                return null;
            }
            // Rows carry log source, reason code and count. Codes 0 to 6 map to fixed drop
            // reasons; any other code is logged and kept as REASON_UNKNOWN.
            default: {
                Cursor cursor = (Cursor) input;
                EventStore eventStore = (EventStore) this.store;
                eventStore.getClass();
                while (true) {
                    boolean hasRow = cursor.moveToNext();
                    HashMap droppedByName = (HashMap) this.argument;
                    if (!hasRow) {
                        break;
                    }
                    String logSource = cursor.getString(0);
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    int reasonCode = cursor.getInt(1);
                    if (reasonCode == 0) {
                        reason = DropReason.REASON_UNKNOWN;
                    }
                    else if (reasonCode == 1) {
                        reason = DropReason.MESSAGE_TOO_OLD;
                    }
                    else if (reasonCode == 2) {
                        reason = DropReason.CACHE_FULL;
                    }
                    else if (reasonCode == 3) {
                        reason = DropReason.PAYLOAD_TOO_BIG;
                    }
                    else if (reasonCode == 4) {
                        reason = DropReason.MAX_RETRIES_REACHED;
                    }
                    else if (reasonCode == 5) {
                        reason = DropReason.INVALID_PAYLOD;
                    }
                    else if (reasonCode == 6) {
                        reason = DropReason.SERVER_ERROR;
                    }
                    else {
                        LogUtil.logFormatted(reasonCode, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                    }
                    long count = cursor.getLong(2);
                    // The first row for a source creates its list, so rows (a, 2, 5) and (a, 4, 1)
                    // give a → [DroppedEvent(5, CACHE_FULL), DroppedEvent(1,
                    // MAX_RETRIES_REACHED)].
                    if (!droppedByName.containsKey(logSource)) {
                        droppedByName.put(logSource, new ArrayList());
                    }
                    ((List) droppedByName.get(logSource)).add(new DroppedEvent(count, reason));
                }
                // One LogEventBatch is made per log source; HashMap iteration order is
                // unspecified, so batch order may differ from row order.
                for (Object entry : ((HashMap) this.argument).entrySet()) {
                    ((ArrayList) ((SessionMetrics) this.argument2).events).add(new LogEventBatch(Collections.unmodifiableList(((List) ((Map.Entry) entry).getValue())), ((String) ((Map.Entry) entry).getKey())));
                }
                long now = eventStore.clock.now();
                SQLiteDatabase database = eventStore.getDatabase();
                // The last upload time is read inside a transaction that is marked successful only
                // if the read finishes, and endTransaction runs either way. The resulting state
                // pairs that time with now from the store's clock.
                database.beginTransaction();
                GlobalLogState globalState;
                try {
                    Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        stateCursor.moveToNext();
                        globalState = new GlobalLogState(stateCursor.getLong(0), now);
                    }
                    finally {
                        stateCursor.close();
                    }
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                ((SessionMetrics) this.argument2).globalState = globalState;
                // Storage use is measured as in mode 2, but the reported maximum comes from
                // StoreLimits.DEFAULT rather than this store's limits.
                long usedBytes = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                ((SessionMetrics) this.argument2).storage = new StorageSnapshot(new StorageUsage(usedBytes, StoreLimits.DEFAULT.maxBytes));
                ((SessionMetrics) this.argument2).clientId = (String) eventStore.clientIdSupplier.get();
                // The snapshot reads back what was just placed in the SessionMetrics, with the
                // batch list wrapped as unmodifiable.
                return new EventStoreMetrics(((GlobalLogState) ((SessionMetrics) this.argument2).globalState), Collections.unmodifiableList(((ArrayList) ((SessionMetrics) this.argument2).events)), ((StorageSnapshot) ((SessionMetrics) this.argument2).storage), ((String) ((SessionMetrics) this.argument2).clientId));
            }
        }
    }

    @Override
    public Object storeEvent() {
        // Insert path: the event is written through mode 2 inside eventStore.runInTransaction, and
        // the context is scheduled only after that call returns. The result must be a non-null
        // Long (a row id or -1), or the cast and getClass throw before scheduling.
        EventDispatch dispatch = (EventDispatch) this.store;
        EventStore eventStore = (EventStore) dispatch.eventStore;
        eventStore.getClass();
        EventContext context = (EventContext) this.argument;
        TransportEvent event = (TransportEvent) this.argument2;
        if (Log.isLoggable("TRuntime.".concat("SQLiteEventStore"), 3)) {
            new StringBuilder("Storing event with priority=").append(context.priority);
        }
        ((Long) eventStore.runInTransaction(new SqliteEventStoreTask(eventStore, event, context, 2))).getClass();
        // The context is scheduled even when mode 2 returned -1 because the store was full.
        dispatch.scheduler.schedule(context, 1, false);
        return null;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The Job is looked up in the stored context. A CallbackAction holding it is registered as
        // the completer's cancellation listener, and DirectExecutor runs that action on whichever
        // thread cancels.
        kotlin.coroutines.CoroutineContext.Key jobKey = Job.Key;
        CoroutineContext coroutineContext = (CoroutineContext) this.store;
        Job job = (Job) coroutineContext.get(jobKey);
        CallbackAction action = new CallbackAction(13, job);
        DirectExecutor executor = DirectExecutor.INSTANCE;
        completer.addCancellationListener(action, executor);
        // The block runs in a scope built from the same context and starts as the stored
        // CoroutineStart says, with CompleterJob receiving the completer alongside it. The value
        // Launcher.launch returns goes back to CallbackToFutureAdapter, which uses it to describe
        // the future.
        CoroutineScope scope = Launcher.scopeOf(coroutineContext);
        CompleterJob block = new CompleterJob((Function2) (Function2) this.argument2, completer, null);
        return Launcher.launch(scope, null, (CoroutineStart) this.argument, block, 1);
    }

    @Override
    public void notifyDisconnect(DisconnectReason reason, String message) {
        // The wrapped listener is notified first; any Exception it throws is swallowed, so the
        // follow-up below still launches.
        DisconnectListener delegate = (DisconnectListener) this.store;
        if (delegate != null) {
            try {
                delegate.notifyDisconnect(reason, message);
            }
            catch (Exception ignored) {
                // errors of the wrapped listener are ignored
            }
        }
        // DisconnectFollowUp runs on the IO dispatcher inside the session manager's scope, with
        // the disconnected Connection.
        SshSessionManager sessionManager = (SshSessionManager) this.argument;
        CoroutineScope scope = sessionManager.scope;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        Launcher.launch(scope, Dispatchers.getIO(), null, new DisconnectFollowUp(sessionManager, ((Connection) this.argument2), null), 2);
    }
}
