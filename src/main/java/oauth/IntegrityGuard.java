/*
 * Keeps the latest RuntimeHardeningFindings for the whole process in STATE. initialize should run
 * first: it saves a weak reference to the application context in REGISTRY_ENTRIES and the expected
 * package name in CHANGE_LISTENER, then takes the first snapshot. verifyIntegrity collects again
 * using those two saved values, merges the result with the previous snapshot, stores it, and
 * throws SecurityViolationException if anything is flagged. isCompromised and
 * describeIntegrityFailure only read STATE. Called before initialize, verifyIntegrity passes a
 * null context and a null expected name.
 */
package oauth;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public final class IntegrityGuard {
    public static final AtomicReference STATE = new AtomicReference(null);
    // STATE under the names the activity, the application and the view-model actions read it by.
    public static final AtomicReference state = STATE;
    public static final AtomicReference currentStatus = STATE;
    public static final AtomicReference REGISTRY_ENTRIES = new AtomicReference(null);
    public static final AtomicReference CHANGE_LISTENER = new AtomicReference(null);

    /**
     * If getApplicationContext throws, the given context is used instead. A null context throws
     * inside the try, so the saved reference becomes null. The WeakReference keeps this static
     * field from holding the context alive.
     */
    public static void initialize(Context context) {
        Context applicationContext;
        try {
            applicationContext = context.getApplicationContext();
        } catch (Throwable unused) {
            applicationContext = context;
        }
        if (applicationContext != null) {
            context = applicationContext;
        }
        WeakReference ref = context != null ? new WeakReference(context) : null;
        REGISTRY_ENTRIES.set(ref);
        CHANGE_LISTENER.set("app.syvara.mobile");
        STATE.set(RuntimeIntegrityChecker.collectIntegrityStatus(context, "app.syvara.mobile"));
    }

    /**
     * Returns false until a snapshot exists; after that it reflects the stored findings, including
     * any that verifyIntegrity merged in.
     */
    public static boolean isCompromised() {
        RuntimeHardeningFindings status = (RuntimeHardeningFindings) STATE.get();
        return status != null && status.hasFindings();
    }

    public static String describeIntegrityFailure() {
        RuntimeHardeningFindings status = (RuntimeHardeningFindings) STATE.get();
        // Returns null both before initialize and when nothing is flagged; otherwise a fixed
        // message prefix followed by the reasons text.
        if (status == null || !status.hasFindings()) return null;
        String joined = V2.l_2.z0(status.collectReasons(), ", ", null, null, null, 62);
        return "检测到不安全的运行时环境，已阻止云端认证与远程控制：" + joined;
    }

    public static void verifyIntegrity() {
        RuntimeHardeningFindings prev = (RuntimeHardeningFindings) STATE.get();
        RuntimeIntegrityChecker checker = RuntimeIntegrityChecker.INSTANCE;
        WeakReference contextRef = (WeakReference) REGISTRY_ENTRIES.get();
        // If the garbage collector has cleared the context, this check runs with a null context.
        RuntimeHardeningFindings curr = RuntimeIntegrityChecker.collectIntegrityStatus(
                contextRef != null ? (Context) contextRef.get() : null, (String) CHANGE_LISTENER.get());
        if (prev != null) {
            // Findings stick once seen; newer values win where present
            boolean mergedDbg = prev.debuggerAttached || curr.debuggerAttached;
            // Example: a previous tracer pid of 1234 and a current 0 keeps 1234, while any
            // positive current pid replaces the old one.
            int mergedTracer = curr.tracerPid > 0 ? curr.tracerPid : prev.tracerPid;
            boolean mergedDebuggable = prev.appDebuggable || curr.appDebuggable;
            boolean mergedEnv = prev.suspiciousEnvironment || curr.suspiciousEnvironment;
            boolean mergedMaps = prev.suspiciousMaps || curr.suspiciousMaps;
            boolean mergedFrida = prev.fridaPortOpen || curr.fridaPortOpen;
            boolean mergedPkg = prev.packageNameMismatch || curr.packageNameMismatch;
            String mergedObs = curr.observedPackageName != null ? curr.observedPackageName : prev.observedPackageName;
            String mergedExp = curr.expectedPackageName != null ? curr.expectedPackageName : prev.expectedPackageName;

            curr = new RuntimeHardeningFindings(mergedDbg, mergedTracer, mergedDebuggable, mergedEnv, mergedMaps, mergedFrida, mergedPkg, mergedObs, mergedExp);
        }
        // The merged snapshot is stored before the throw, so isCompromised and
        // describeIntegrityFailure see it even when verifyIntegrity fails.
        STATE.set(curr);
        if (curr.hasFindings()) {
            String reasons = V2.l_2.z0(curr.collectReasons(), ",", null, null, null, 62);
            throw new SecurityViolationException("Runtime integrity check failed: ".concat(reasons));
        }
    }
}
