/*
 * Collects one snapshot of runtime tampering signals into a RuntimeHardeningFindings. The signals
 * are: a connected debugger, a tracer pid, a debuggable flag, injection-related environment
 * variables, injection library names in memory-map text, a local-port probe, and a package-name
 * comparison. collectIntegrityStatus evaluates each provider once, in a fixed order, and builds
 * the result from them. readProcMaps and readTracerPid read files under /proc/self, and
 * isFridaServerListening probes loopback ports. These three swallow their own failures and return
 * null, 0 or false, so an unreadable file or an unreachable port counts as nothing found.
 */
package oauth;

import app.chat.AppInfoProbe;

import android.content.Context;
import android.os.Debug;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class RuntimeIntegrityChecker {
    public static final List FRIDA_PORTS;
    public static final RuntimeIntegrityChecker INSTANCE = new RuntimeIntegrityChecker();
    /**
     * Environment variable names that count only when their value is non-empty.
     */
    public static final Set blockedEnvKeys = V2.C_2.o1(new String[]{"LD_PRELOAD", "DYLD_INSERT_LIBRARIES", "FRIDA_SERVER", "FRIDA_AGENT", "XPOSED_BRIDGE", "LSP_BRIDGE"});
    /**
     * Matches a whole line such as "TracerPid:\t512" in multi-line text and captures the digits as
     * group 1.
     */
    public static final q3.m_2 tracerPidPattern;

    static {
        V2.C_2.o1(new String[]{"frida", "gum-js-loop", "gmain", "linjector", "xposed", "lsposed", "substrate"});
        FRIDA_PORTS = V2.m_2.g0(new Integer[]{27042, 27043});
        tracerPidPattern = new q3.m_2("(?m)^TracerPid:\\s*(\\d+)\\s*$");
    }

    /**
     * A null expectedPackageName turns off the package check. context goes to both AppInfoProbe
     * providers as given, even when it is null.
     */
    public static RuntimeHardeningFindings collectIntegrityStatus(Context context, String expectedPackageName) {
        RuntimeIntegrityChecker checker = INSTANCE;
        h3.a_2 packageNameProvider = new AppInfoProbe(context, 2);
        Map<String, String> env = System.getenv();
        h3.a_2 debuggerCheck = new A.q0_2(0, checker, RuntimeIntegrityChecker.class, "isDebuggerAttached", "isDebuggerAttached()Z", 0, 12);
        h3.a_2 tracerPidProvider = new G3.i_2(23);
        h3.a_2 debuggableProvider = new AppInfoProbe(context, 3);
        h3.a_2 procMapsProvider = new G3.i_2(24);
        // Built with enabled false, so the port probe never runs from here and the port finding is
        // always false.
        h3.a_2 socketCheck = new FridaPortCheck(false);

        // These three results are cast and unboxed without null checks, so each provider must
        // return a non-null value or collection throws.
        boolean debuggerAttached = (Boolean) debuggerCheck.a();
        int tracerPid = ((Number) tracerPidProvider.a()).intValue();
        boolean appDebuggable = (Boolean) debuggableProvider.a();

        // Injection-related variables with a non-blank value
        boolean suspiciousEnv = false;
        Iterator<Map.Entry<String, String>> it = env.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> envEntry = it.next();
            String key = envEntry.getKey();
            String value = envEntry.getValue();
            // Locale.ROOT keeps upper-casing independent of the device language, so ld_preload
            // upper-cases to LD_PRELOAD in every locale.
            String upperKey = q3.o_2.X0(key).toString().toUpperCase(Locale.ROOT);
            // A key can match through blockedEnvKeys or through the FRIDA test, but in both cases
            // only with a non-empty value. The first match sets the flag and ends the scan.
            if (blockedEnvKeys.contains(upperKey) && q3.o_2.X0(value).toString().length() > 0
                    || q3.o_2.t0(upperKey, "FRIDA", false) && q3.o_2.X0(value).toString().length() > 0) {
                suspiciousEnv = true;
                break;
            }
        }

        String procMaps = (String) procMapsProvider.a();
        boolean suspiciousMaps = false;
        // Null or empty map text leaves suspiciousMaps false.
        if (procMaps != null && procMaps.length() != 0) {
            Locale locale = Locale.ROOT;
            String mapsLower = b.m_2.p(locale, "ROOT", procMaps, locale, "toLowerCase(...)");
            // The first listed name found in mapsLower sets the flag and stops the search.
            Iterator it2 = V2.m_2.g0(new String[]{"frida", "gum-js-loop", "linjector", "xposed", "lsposed", "substrate"}).iterator();
            while (it2.hasNext()) {
                if (q3.o_2.t0(mapsLower, (String) it2.next(), false)) {
                    suspiciousMaps = true;
                    break;
                }
            }
        }
        boolean suspiciousPort = (Boolean) socketCheck.a();
        String observedPackageName = (String) packageNameProvider.a();
        // A null expected name never counts as a mismatch.
        boolean packageNameMismatch = expectedPackageName != null && !q3.o_2.E0(expectedPackageName) && !i3.j_2.a(observedPackageName, expectedPackageName);
        return new RuntimeHardeningFindings(debuggerAttached, tracerPid, appDebuggable, suspiciousEnv, suspiciousMaps, suspiciousPort, packageNameMismatch, observedPackageName, expectedPackageName);
    }

    // True while a Java debugger is connected to the process.
    public final boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected();
    }

    /**
     * Each port gets a 50 ms connect timeout. The first successful connect returns true, and any
     * exception moves on to the next port, so a full miss can wait about 100 ms on timeouts.
     */
    public static boolean isFridaServerListening() {
        Iterator it = FRIDA_PORTS.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            int port = ((Number) it.next()).intValue();
            try {
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress("127.0.0.1", port), 50);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        j0.c_2.q(socket, th);
                        throw th2;
                    }
                }
                j0.c_2.q(socket, null);
                return true;
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Returns null for a missing or unreadable file or any failure while reading. Otherwise it
     * returns at most the first 2097152 bytes, so a 3 MiB map yields only its first 2 MiB,
     * possibly cut mid-line.
     */
    public static String readProcMaps() {
        File file = new File("/proc/self/maps");
        try {
            if (!file.isFile() || !file.canRead()) {
                return null;
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Read at most 2 MiB
                int remaining = 2097152;
                while (remaining > 0) {
                    int read = fileInputStream.read(buffer, 0, Math.min(8192, remaining));
                    if (read < 0) {
                        break;
                    }
                    // A zero-byte read neither writes nor counts against the cap. The loop ends
                    // only at end of stream or when remaining reaches 0.
                    if (read != 0) {
                        byteArrayOutputStream.write(buffer, 0, read);
                        remaining -= read;
                    }
                }
                String string = byteArrayOutputStream.toString(q3.a_2.a.name());
                i3.j_2.d(string, "toString(...)");
                j0.c_2.q(fileInputStream, null);
                return string;
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    j0.c_2.q(fileInputStream, th);
                    throw th2;
                }
            }
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Returns 0 when the file is unreadable or empty, has no TracerPid line, holds digits that do
     * not parse, or any exception occurs. A traced process shows a nonzero value:
     * "TracerPid:\t512" yields 512.
     */
    public static int readTracerPid() {
        File file = new File("/proc/self/status");
        int tracerPid = 0;
        try {
            if (file.isFile() && file.canRead()) {
                String text = f3.d_2.o0(file, q3.a_2.a);
                if (text.length() != 0) {
                    kotlin.text.MatchResult match = tracerPidPattern.a(0, text);
                    if (match != null) {
                        String group = (String) V2.l_2.w0(1, match.getGroupValues());
                        if (group != null) {
                            Integer intOrNull = q3.v_2.r0(group);
                            if (intOrNull != null) {
                                tracerPid = intOrNull;
                            }
                        }
                    }
                }
            }
        } catch (Throwable unused) {
        }
        return tracerPid;
    }
}
