package device;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import app.syvara.mobile.MainActivity;
import app.syvara.mobile.OriaFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import host.Backend;
import host.Providers;
import host.SshHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import platform.ComposeView;

/**
 * The start: the device (Robolectric with the AndroidKeyStore stand-in), the stand-in servers on 127.0.0.1, then
 * OriaApplication and MainActivity, driven by a script of lines with the screen tree printed after each:
 * {@code mvn -q test -Dtest=Device -Ddevice.script=FILE}. The tests start the app through {@link #start()} and
 * drive it through {@link #run(String)} too.
 *
 * Script lines: dump; click TEXT; type LABEL TEXT; toggle LABEL; intent URI (an oria-auth:// or other view URI, or an
 * intent: URI such as a share); push KEY=VALUE ... (an FCM data message; the push work it queues runs); ask KIND {request}
 * (the open thread's agent asks a question); computer ID NAME (a computer of the account comes online); allow (the permission the app asked
 * for last is allowed); tap (the newest notification); wait MS; back; restart (a new MainActivity on the same app data). The placeholders {backend}, {providers},
 * {ssh.port} and {ssh.fingerprint} in a line become the stand-in servers' addresses.
 */
@RunWith(DeviceTestRunner.class)
public class Device {
    public Backend backend;
    public Providers providers;
    public SshHost ssh;
    public ActivityController<MainActivity> controller;

    /** Starts the servers, points the app's backend setting at the stand-in, then starts MainActivity. */
    public static Device start() throws Exception {
        Path sshRoot = Files.createTempDirectory("ssh-home");
        Device device = new Device();
        device.backend = new Backend().start();
        device.providers = new Providers().start();
        device.ssh = new SshHost(sshRoot).start();
        System.setProperty("oria.origin", device.backend.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        freshViewModels();
        // The installed app carries a signing certificate, as a signed APK does (device attestation sends its digest).
        android.content.pm.SigningInfo signing = org.robolectric.util.ReflectionHelpers.callConstructor(android.content.pm.SigningInfo.class);
        ((org.robolectric.shadows.ShadowSigningInfo) org.robolectric.shadow.api.Shadow.extract(signing)).setSignatures(
                new android.content.pm.Signature[]{new android.content.pm.Signature("oria-device-signing-certificate".getBytes())});
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(Device::decode);
        device.controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        device.idle();
        return device;
    }

    /**
     * The device's audio decoder as MediaPlayer sees it: the length of a WAV file (data bytes over its byte rate) or of
     * an MPEG-1 Layer III file (its bytes over the first frame's bit rate); anything else cannot be played.
     */
    static org.robolectric.shadows.ShadowMediaPlayer.MediaInfo decode(org.robolectric.shadows.util.DataSource source) {
        try {
            java.lang.reflect.Field path = source.getClass().getDeclaredField("dataSource");
            path.setAccessible(true);
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(Files.readAllBytes(Path.of((String) path.get(source)))).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            if (b.limit() > 44 && b.getInt(0) == 0x46464952) {
                return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) ((b.limit() - 44) * 1000L / b.getInt(28)), 0);
            }
            int[] kbps = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
            int rate = b.limit() > 4 ? (b.get(2) & 0xFF) >> 4 : 0;
            if ((b.get(0) & 0xFF) == 0xFF && (b.get(1) & 0xFE) == 0xFA && rate > 0 && rate < 15) {
                return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) (b.limit() * 8L / kbps[rate]), 0);
            }
        } catch (Exception e) {
            // Not a file this device can read.
        }
        return null;
    }

    /**
     * The sandbox keeps statics between tests: AndroidViewModelFactory's cached instance holds the application of the
     * first test, so view models would read that test's files. A test that starts MainActivity itself calls this first.
     */
    public static void freshViewModels() throws ReflectiveOperationException {
        java.lang.reflect.Field cached = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    public MainActivity activity() {
        return controller.get();
    }

    /** MainActivity's ComposeView. */
    public ComposeView screen() {
        return find(activity().getWindow().getDecorView());
    }

    private static ComposeView find(View view) {
        if (view instanceof ComposeView) {
            return (ComposeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ComposeView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper and the pending recomposition. */
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = screen();
        if (view != null) {
            view.flush();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (network, SSH) run for ms while the main looper keeps running. */
    public void waitFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            idle();
            Thread.sleep(20);
            // The main looper's clock moves with the time that passed, so delays posted to it come due.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
        idle();
    }

    /** Finishes MainActivity and starts a new one (with a new view model) on the same app data. */
    public void restart() {
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        idle();
    }

    /** Runs one script line and returns the screen tree after it. */
    public String run(String line) throws Exception {
        line = line.replace("{backend}", backend.baseUrl()).replace("{providers}", providers.baseUrl())
                .replace("{ssh.port}", String.valueOf(ssh.port())).replace("{ssh.fingerprint}", ssh.hostKeyFingerprint()).trim();
        String[] parts = line.split(" ", 2);
        String rest = parts.length > 1 ? parts[1] : "";
        boolean done = true;
        switch (parts[0]) {
            case "dump":
            case "":
                break;
            case "click":
                done = screen().click(rest);
                break;
            case "type": {
                String[] field = splitLabel(rest);
                done = screen().type(field[0], field[1]);
                break;
            }
            case "toggle":
                done = screen().toggle(rest);
                break;
            case "intent":
                controller.newIntent(rest.startsWith("intent:") ? Intent.parseUri(rest, Intent.URI_INTENT_SCHEME)
                        : new Intent(Intent.ACTION_VIEW, Uri.parse(rest)));
                break;
            case "push": {
                Bundle data = new Bundle();
                for (String pair : rest.split(" ")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        data.putString(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
                Robolectric.buildService(OriaFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
                // The device is online: the queued push work's network constraint is met, so it runs.
                Application app = RuntimeEnvironment.getApplication();
                for (androidx.work.WorkInfo work : androidx.work.WorkManager.getInstance(app).getWorkInfosByTag("oria.push.notification").get()) {
                    if (work.getState() == androidx.work.WorkInfo.State.ENQUEUED) {
                        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
                    }
                }
                break;
            }
            case "ask": {
                // The open thread's agent asks the user: ask KIND {request} (as Backend.addQuestion).
                String[] ask = rest.split(" ", 2);
                backend.addQuestion(activity().getModel().uiState.getValue().selected.id, ask[0], host.J.parse(ask[1].getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                break;
            }
            case "computer": {
                // A computer of the account comes online: computer ID NAME.
                String[] computer = rest.split(" ", 2);
                backend.addComputer(computer[0], computer[1], true, null, null);
                break;
            }
            case "allow": {
                // The user allows, in the system's dialog, the permission the app asked for last.
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity()).getLastRequestedPermission();
                done = asked != null;
                if (done) {
                    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                    int[] granted = new int[asked.requestedPermissions.length]; // each PERMISSION_GRANTED (0)
                    activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                }
                break;
            }
            case "tap": {
                // The user taps the newest notification: its content intent reaches MainActivity.
                List<android.app.Notification> posted = Shadows.shadowOf(RuntimeEnvironment.getApplication()
                        .getSystemService(android.app.NotificationManager.class)).getAllNotifications();
                done = !posted.isEmpty();
                if (done) controller.newIntent(Shadows.shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent());
                break;
            }
            case "wait":
                waitFor(Long.parseLong(rest.trim()));
                break;
            case "restart":
                restart();
                break;
            case "back":
                if (!screen().dismiss()) {
                    activity().getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown line: " + line);
        }
        idle();
        if (!done) {
            throw new IllegalStateException("nothing on the screen for: " + line);
        }
        return screen().dump();
    }

    /** "LABEL TEXT": a label in quotes may hold spaces; the rest of the line is the text. */
    private static String[] splitLabel(String rest) {
        if (rest.startsWith("\"")) {
            int end = rest.indexOf('"', 1);
            return new String[]{rest.substring(1, end), rest.substring(end + 1).trim()};
        }
        String[] p = rest.split(" ", 2);
        return new String[]{p[0], p.length > 1 ? p[1] : ""};
    }

    @Test
    public void script() throws Exception {
        String file = System.getProperty("device.script");
        List<String> lines = file == null ? List.of("dump") : Files.readAllLines(Path.of(file));
        Device device = start();
        try {
            System.out.println("== start\n" + device.screen().dump());
            for (String line : lines) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("== " + line);
                try {
                    System.out.println(device.run(line));
                } catch (Exception e) {
                    System.out.println("!! " + e + "\n" + device.screen().dump());
                    if (System.getProperty("device.trace") != null) e.printStackTrace(System.out);
                }
            }
        } finally {
            device.stop();
        }
    }

    public void stop() throws Exception {
        controller.pause().stop().destroy();
        backend.stop();
        providers.stop();
        ssh.stop();
    }
}
