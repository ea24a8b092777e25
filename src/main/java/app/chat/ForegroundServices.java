/*
 * Starts and stops SshForegroundService while keeping two shared counters in step. Each start
 * attempt takes a new number from startGeneration and sends it as an intent extra.
 * stoppedThroughGeneration only ever rises; a failed start and every stop raise it. The start path
 * rethrows failures unless isForegroundStartBlocked matches them.
 */
package app.chat;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import app.syvara.mobile.SshForegroundService;
import compat.ServiceErrors;
import kotlin.ResultKt;
import internal.Intrinsics;

public final class ForegroundServices {

    /**
     * True when the API 31 check matches, when the class name matches, or for any
     * IllegalStateException or SecurityException; any other RuntimeException gives false.
     */
    public static boolean isForegroundStartBlocked(RuntimeException err) {

        Intrinsics.checkParameter(err, "err");

        if (Build.VERSION.SDK_INT >= 31 && ServiceErrors.isStartNotAllowed(err)) {
            return true;
        }
        if (err.getClass().getName().equals("android.app.ForegroundServiceStartNotAllowedException")) {
            return true;
        }
        if (!(err instanceof IllegalStateException) && !(err instanceof SecurityException)) {
            return false;
        }
        return true;
    }

    public static void startService(Application application) {
        long gen = SshForegroundService.startGeneration.incrementAndGet();
        try {
            Intent intent = new Intent(application, SshForegroundService.class);
            application.startForegroundService(intent.putExtra("app.syvara.mobile.SSH_FGS_GENERATION", gen));
        } catch (RuntimeException throwable) {
            // The start failed, so mark this generation as already stopped
            long existSub;
            // Compare-and-set loop that only raises the counter: stopped 5 and gen 7 gives 7,
            // stopped 8 stays 8. It retries when another thread changed the value between get and
            // compareAndSet.
            do {
                existSub = SshForegroundService.stoppedThroughGeneration.get();
                if (existSub >= gen) {
                    break;
                }
            } while (!SshForegroundService.stoppedThroughGeneration.compareAndSet(existSub, gen));
            // The generation is marked stopped before deciding, so even a rethrown failure leaves
            // it marked.
            if (!isForegroundStartBlocked(throwable)) {
                throw throwable;
            }
        }
    }

    public static void stopService(Application application) {

        // Snapshot of the latest start; a start that takes its number after this read is not
        // covered by this stop.
        long startedThrough = SshForegroundService.startGeneration.get();
        long existSub;
        do {
            existSub = SshForegroundService.stoppedThroughGeneration.get();
            if (existSub >= startedThrough) {
                break;
            }
        } while (!SshForegroundService.stoppedThroughGeneration.compareAndSet(existSub, startedThrough));
        try {
            Intent intent = new Intent(application, SshForegroundService.class);
            application.stopService(intent);
        } catch (Throwable throwable) {
            // The failure is wrapped and the wrapper discarded, so a failing stopService never
            // reaches the caller.
            ResultKt.createFailure(throwable);
        }
    }

}
