package app.syvara.mobile;

import app.chat.AppInfoProbe;
import app.chat.ContextActionHandler;
import app.chat.NotificationHelper;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;
import androidx.work.Data;

/**
 * Worker for processing push notifications in the background.
 * This thin wrapper delegates the actual logic to NotificationHelper.
 */
public final class PushNotificationWorker extends CoroutineWorker {

    public PushNotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Builds new probes and handlers on every run and hands the continuation straight to
     * NotificationHelper, so the helper's result is this worker's result. The run attempt count
     * lets the helper see retries.
     */
    @Override
    public Object doWork(Continuation continuation) {
        Context ctx = getApplicationContext();
        Data inputData = getInputData();

        // Delegate to NotificationHelper with context-bound callbacks
        return NotificationHelper.processNotification(
                ctx,
                inputData,
                getRunAttemptCount(),
                new AppInfoProbe(ctx, 0),
                // processNotification takes the account check before the client factory.
                (kotlin.jvm.functions.Function1) new ContextActionHandler(ctx, 1),
                (kotlin.jvm.functions.Function1) new ContextActionHandler(ctx, 0),
                new AppInfoProbe(ctx, 1),
                continuation
        );
    }

}
