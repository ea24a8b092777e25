/*
 * Holds the outcome of runtime tamper checks as immutable values and reports them two ways:
 * collectReasons lists a fixed code for each raised flag, and hasFindings says whether any flag is
 * raised. Both test the same seven conditions, so hasFindings is true exactly when collectReasons
 * adds at least one code. The two package names are carried for reporting, but neither method
 * reads them. equals, hashCode and toString cover all nine fields.
 */
package oauth;

import java.util.Objects;

/**
 * Runtime tamper/hardening findings (debugger, instrumentation, package mismatch, etc.).
 */
public final class RuntimeHardeningFindings {
    public final boolean debuggerAttached;
    /**
     * Only a positive value counts as a finding; zero and negative values mean no tracer.
     */
    public final int tracerPid;
    public final boolean appDebuggable;
    public final boolean suspiciousEnvironment;
    public final boolean suspiciousMaps;
    public final boolean fridaPortOpen;
    public final boolean packageNameMismatch;
    /**
     * Kept for diagnostics; a mismatch is reported only through packageNameMismatch, and these
     * names are not compared here.
     */
    public final String observedPackageName;
    public final String expectedPackageName;

    public RuntimeHardeningFindings(boolean debuggerAttached, int tracerPid, boolean appDebuggable, boolean suspiciousEnvironment, boolean suspiciousMaps, boolean fridaPortOpen, boolean packageNameMismatch, String observedPackageName, String expectedPackageName) {
        this.debuggerAttached = debuggerAttached;
        this.tracerPid = tracerPid;
        this.appDebuggable = appDebuggable;
        this.suspiciousEnvironment = suspiciousEnvironment;
        this.suspiciousMaps = suspiciousMaps;
        this.fridaPortOpen = fridaPortOpen;
        this.packageNameMismatch = packageNameMismatch;
        this.observedPackageName = observedPackageName;
        this.expectedPackageName = expectedPackageName;
    }

    public final kotlin.collections.builders.ListBuilder collectReasons() {
        // Codes are added in field order, e.g. debuggerAttached with tracerPid 1234 yields
        // debugger_attached then tracer_pid_nonzero; the capacity of 10 covers all seven possible
        // codes.
        kotlin.collections.builders.ListBuilder reasons = new kotlin.collections.builders.ListBuilder(10);
        if (this.debuggerAttached) {
            reasons.add("debugger_attached");
        }
        if (this.tracerPid > 0) {
            reasons.add("tracer_pid_nonzero");
        }
        if (this.appDebuggable) {
            reasons.add("app_debuggable");
        }
        if (this.suspiciousEnvironment) {
            reasons.add("suspicious_instrumentation_env");
        }
        if (this.suspiciousMaps) {
            reasons.add("suspicious_instrumentation_maps");
        }
        if (this.fridaPortOpen) {
            reasons.add("frida_port_open");
        }
        if (this.packageNameMismatch) {
            reasons.add("package_name_mismatch");
        }
        return w1.C_2.o(reasons);
    }

    public final boolean hasFindings() {
        // Must test the same conditions as collectReasons, or the two would disagree about whether
        // anything was found.
        return this.debuggerAttached || this.tracerPid > 0 || this.appDebuggable || this.suspiciousEnvironment || this.suspiciousMaps || this.fridaPortOpen || this.packageNameMismatch;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeHardeningFindings)) {
            return false;
        }
        RuntimeHardeningFindings that = (RuntimeHardeningFindings) other;
        if (this.debuggerAttached != that.debuggerAttached) {
            return false;
        }
        if (this.tracerPid != that.tracerPid) {
            return false;
        }
        if (this.appDebuggable != that.appDebuggable) {
            return false;
        }
        if (this.suspiciousEnvironment != that.suspiciousEnvironment) {
            return false;
        }
        if (this.suspiciousMaps != that.suspiciousMaps) {
            return false;
        }
        if (this.fridaPortOpen != that.fridaPortOpen) {
            return false;
        }
        if (this.packageNameMismatch != that.packageNameMismatch) {
            return false;
        }
        // Objects.equals lets two null package names compare equal.
        if (!Objects.equals(this.observedPackageName, that.observedPackageName)) {
            return false;
        }
        if (!Objects.equals(this.expectedPackageName, that.expectedPackageName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A 31-multiplier chain over the same nine fields as equals, with null names contributing
        // 0, so equal objects hash alike.
        int result = Boolean.hashCode(this.debuggerAttached) * 31;
        int i = (result + Integer.hashCode(this.tracerPid)) * 31;
        int result2 = (i + Boolean.hashCode(appDebuggable)) * 31;
        int result3 = (result2 + Boolean.hashCode(suspiciousEnvironment)) * 31;
        int result4 = (result3 + Boolean.hashCode(suspiciousMaps)) * 31;
        int result5 = (result4 + Boolean.hashCode(fridaPortOpen)) * 31;
        int i2 = (result5 + Boolean.hashCode(packageNameMismatch)) * 31;
        String str = this.observedPackageName;
        int result7 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.expectedPackageName;
        return result7 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        // Three flags are labelled with names ending in Detected that differ from their field
        // names, e.g. suspiciousEnvironment appears as suspiciousEnvironmentDetected.
        StringBuilder sb = new StringBuilder("RuntimeHardeningFindings(debuggerAttached=").append(this.debuggerAttached).append(", tracerPid=").append(this.tracerPid).append(", appDebuggable=").append(appDebuggable).append(", suspiciousEnvironmentDetected=").append(suspiciousEnvironment).append(", suspiciousMapsDetected=").append(suspiciousMaps).append(", fridaPortDetected=").append(fridaPortOpen).append(", packageNameMismatch=").append(packageNameMismatch).append(", observedPackageName=").append(observedPackageName).append(", expectedPackageName=");
        return sb.append(expectedPackageName).append(")").toString();
    }
}
