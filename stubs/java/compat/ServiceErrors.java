package compat;

/* Stands for the API 31 outline class (the Api31Impl pattern) that tells whether a failed service start is Android's
 * ForegroundServiceStartNotAllowedException. Callers check SDK_INT >= 31 first. */
public final class ServiceErrors {
    private ServiceErrors() {
    }

    public static boolean isStartNotAllowed(RuntimeException err) {
        return err instanceof android.app.ForegroundServiceStartNotAllowedException;
    }
}
