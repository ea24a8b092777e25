// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessaging. Google's push service cannot be reached, so
// getToken hands out a registration token made here (random, kept for the process) on the initialisation thread.
package com.google.firebase.messaging;

import android.content.Context;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The library's context, read by a library lambda merged into the app (SqliteEventStoreTask). */
    public Context a;
    private final Executor initExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });
    private boolean autoInit;
    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** The library's token store, reached only through that merged lambda; not served. */
    public static Object d(Context context) {
        throw new UnsupportedOperationException("FirebaseMessaging token store");
    }

    public synchronized boolean isAutoInitEnabled() {
        return autoInit;
    }

    public synchronized void setAutoInitEnabled(boolean enable) {
        autoInit = enable;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        initExecutor.execute(() -> source.setResult(blockingGetToken()));
        return source.getTask();
    }

    private synchronized String blockingGetToken() {
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
        return token;
    }
}
