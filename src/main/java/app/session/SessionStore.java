/*
 * Bundles several unrelated helpers over two untyped fields, and each method casts them to the
 * types its matching constructor stored, so a method called on an instance built by another
 * constructor can fail with ClassCastException. With the Context constructor, putSecureValues
 * encrypts JSON objects under a keystore AES-GCM key and stores them Base64-encoded as IV plus
 * ciphertext, and getSecureValue reverses this. Cursors, SSH profiles and chat settings share the
 * same preferences. Other constructors back password-based private-key decryption, lookup-table
 * building in d, failing pending listeners, stopping work and dependency lookups.
 */
package app.session;

import A.L0_2;

import G.W_2;
import G.j0_2;

import app.chat.AuthJsonKt;
import app.chat.SshProfile;

import Q4.E_2;
import Q4.u_2;
import Q4.x_2;
import Q4.y_2;

import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.utils.StopWorkRunnable;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import l0.e_2;
import l0.t_2;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.BlowfishEngine;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.engines.RC2Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.modes.CFBBlockCipher;
import org.bouncycastle.crypto.modes.OFBBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.RC2Parameters;

import p0.F_2;

import r0.D_2;

// Holds two values whose meaning depends on the constructor used.
public final class SessionStore implements x_2 {
    /**
     * Its role is set by the constructor: the preferences, the algorithm name, the Room database,
     * the owner, the processor, the first argument, or an int[16] or map; methods cast it without
     * checking.
     */
    public final Object prefs;
    /**
     * Partner value: the password holder, the installation id, the b_2 built from the database,
     * the value from G.d_2.L, the task executor, the second argument, or the twin array or map.
     */
    public final Object extra;

    /**
     * The parameter order is crossed: the algorithm name lands in prefs and the provider in extra,
     * which is where decryptWithPassword reads each of them.
     */
    public SessionStore(L0_2 provider, String algorithm) {
        this.prefs = algorithm;
        this.extra = provider;
    }

    /**
     * d needs first to be a Q4.i_2 and second a Q4.s_2; every other method casts the fields as
     * listed for its own constructor.
     */
    public SessionStore(Object first, Object second) {
        this.prefs = first;
        this.extra = second;
    }

    /**
     * Opens the "oria.mobile" preferences in mode 0 (private) and keeps them in prefs, while extra
     * gets an installation id that stays stable across instances.
     */
    public SessionStore(android.content.Context context) {
        i3.j_2.e(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("oria.mobile", 0);
        this.prefs = sharedPreferences;
        String string = sharedPreferences.getString("installation_id", null);
        // On first run no id is stored, so a random UUID is made and committed synchronously, and
        // any later instance reads back that same value.
        String randomUuid = string == null ? AuthJsonKt.randomUuid() : string;
        if (string == null) {
            sharedPreferences.edit().putString("installation_id", randomUuid).commit();
        }
        this.extra = randomUuid;
    }

    public SessionStore(WorkDatabase_Impl database) {
        this.prefs = database;
        this.extra = new b_2(database, 0);
    }

    public SessionStore(D_2 owner, F_2 scope) {
        this.prefs = owner;
        this.extra = G.d_2.L(scope, W_2.g);
    }

    public SessionStore(Processor processor, TaskExecutor workTaskExecutor) {
        i3.j_2.e(processor, "processor");
        i3.j_2.e(workTaskExecutor, "workTaskExecutor");
        this.prefs = processor;
        this.extra = workTaskExecutor;
    }

    /**
     * Only two kinds are special: 4 gives two int[16] arrays, 7 gives synchronized weak-key maps
     * for notifyListeners, and every other value gives plain LinkedHashMaps.
     */
    public SessionStore(int kind) {
        switch (kind) {
            case 4:
                prefs = new int[16];
                extra = new int[16];
                return;
            case 7:
                // Keys are held weakly, so an entry disappears once its key is otherwise
                // unreachable; each wrapper is also the lock that notifyListeners takes.
                prefs = Collections.synchronizedMap(new WeakHashMap<>());
                extra = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            default:
                prefs = new LinkedHashMap<>();
                extra = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Entering the monitor again in putSecureValues is allowed because Java locks are reentrant,
     * so the single pair is written in one synchronized step.
     */
    public final synchronized void setSecureValue(String name, kotlinx.serialization.json.JsonObject value) {
        i3.j_2.e(name, "name");
        i3.j_2.e(value, "value");
        putSecureValues(V2.A_2.U(new kotlin.Pair(name, value)));
    }

    /**
     * Writes every entry through one editor and one commit, so the whole map lands together or the
     * call throws; a null value deletes its "secure." key instead of storing it.
     */
    public final synchronized void putSecureValues(Map map) {
        try {
            android.content.SharedPreferences.Editor edit = ((SharedPreferences) this.prefs).edit();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                kotlinx.serialization.json.JsonObject value = (kotlinx.serialization.json.JsonObject) entry.getValue();
                if (value == null) {
                    edit.remove("secure." + key);
                } else {
                    // A fresh cipher for each value; mode 1 is encrypt, and because no IV is
                    // supplied the cipher chooses one, which getIV reads back below.
                    javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(1, getOrCreateSecretKey());
                    String serialized = value.toString();
                    byte[] bytes = serialized.getBytes(q3.a_2.a);
                    i3.j_2.d(bytes, "getBytes(...)");
                    byte[] encrypted = cipher.doFinal(bytes);
                    byte[] iv = cipher.getIV();
                    i3.j_2.d(iv, "getIV(...)");
                    i3.j_2.b(encrypted);
                    // Stored layout: IV followed by ciphertext and tag.
                    byte[] combined = java.util.Arrays.copyOf(iv, iv.length + encrypted.length);
                    System.arraycopy(encrypted, 0, combined, iv.length, encrypted.length);
                    i3.j_2.b(combined);
                    String prefKey = "secure." + key;
                    // Flag 2 is NO_WRAP, giving a single-line string that getSecureValue decodes
                    // with the same flag.
                    String encoded = android.util.Base64.encodeToString(combined, 2);
                    edit.putString(prefKey, encoded);
                }
            }
            // A false commit means nothing was persisted, so it is turned into an
            // IllegalStateException.
            if (edit.commit()) {
                return;
            }
            throw new IllegalStateException("\u65e0\u6cd5\u6301\u4e45\u4fdd\u5b58\u672c\u673a\u6536\u636e\uff0c\u64cd\u4f5c\u672a\u5f00\u59cb");
        } catch (Throwable thrown) {
            // The catch also receives that IllegalStateException and the checked keystore and
            // cipher errors, and all of them leave unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Tries a synchronous commit first; if commit reports failure, the same removal is queued with
     * apply, and the caller never learns its outcome.
     */
    public final synchronized void removeSecureValue(String name) {
        i3.j_2.e(name, "name");
        if (((SharedPreferences) this.prefs).edit().remove("secure." + name).commit()) {
            return;
        }
        ((SharedPreferences) this.prefs).edit().remove("secure." + name).apply();
    }

    /**
     * Encryption and decryption both need the same key under alias "oria.mobile.session.v1", so a
     * key is generated only when that alias yields no SecretKey.
     */
    public static SecretKey getOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException {
        java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
        // Loading with null is the initialisation the AndroidKeyStore requires before any lookup.
        keyStore.load(null);
        java.security.Key key = keyStore.getKey("oria.mobile.session.v1", null);
        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 allows both encrypt (1) and decrypt (2); block mode GCM with no padding
        // matches the "AES/GCM/NoPadding" transformation the cipher calls use.
        keyGenerator.init(new android.security.keystore.KeyGenParameterSpec.Builder("oria.mobile.session.v1", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        SecretKey generateKey = keyGenerator.generateKey();
        i3.j_2.d(generateKey, "generateKey(...)");
        return generateKey;
    }

    // The thread and decision readers take their stored JSON through this name.
    public final kotlinx.serialization.json.JsonObject readJson(String name) {
        return getSecureValue(name);
    }

    /**
     * A missing key gives null, and so does JSON that parses to something other than an object;
     * any other failure becomes IllegalStateException without the original cause.
     */
    public final synchronized kotlinx.serialization.json.JsonObject getSecureValue(String name) {
        i3.j_2.e(name, "name");
        String string = ((SharedPreferences) this.prefs).getString("secure." + name, null);
        if (string == null) {
            return null;
        }
        try {
            // The first 12 bytes are the GCM IV, the rest is ciphertext and tag.
            byte[] decoded = android.util.Base64.decode(string, 2);
            // 28 is 12 IV bytes plus a 16-byte tag, so the shortest accepted payload holds empty
            // plaintext; 27 decoded bytes, for example, are rejected.
            if (decoded.length < 28) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 2 is decrypt with a 128-bit tag; a different key, a different IV or altered
            // bytes make doFinal fail, which lands in the catch below.
            cipher.init(2, getOrCreateSecretKey(), new javax.crypto.spec.GCMParameterSpec(128, V2.k_2.V(0, decoded, 12)));
            kotlinx.serialization.json.Json json = AuthJsonKt.json;
            // Everything after the IV, tag included, goes to doFinal, which checks the tag before
            // returning plaintext.
            byte[] plain = cipher.doFinal(V2.k_2.V(12, decoded, decoded.length));
            i3.j_2.d(plain, "doFinal(...)");
            String text = new String(plain, q3.a_2.a);
            kotlinx.serialization.json.JsonElement element = json.parseToJsonElement(text);
            kotlinx.serialization.json.JsonObject result = element instanceof kotlinx.serialization.json.JsonObject ? (kotlinx.serialization.json.JsonObject) element : null;
            if (result != null) {
                return result;
            }
            return null;
        } catch (Exception exception) {
            throw new IllegalStateException("\u672c\u673a\u52a0\u5bc6\u72b6\u6001\u65e0\u6cd5\u9a8c\u8bc1\uff1b\u5df2\u505c\u6b62\u64cd\u4f5c\u4ee5\u9632\u91cd\u653e\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u6216\u68c0\u67e5\u8bbe\u5907\u5b58\u50a8");
        }
    }

    // The profile editor saves through this name.
    public final void saveProfiles(String namespace, ArrayList profiles) {
        saveSshProfiles(namespace, profiles);
    }

    /**
     * Replaces the whole text stored under "ssh_profiles." plus namespace with one JSON object per
     * profile, in list order, and throws if the commit fails.
     */
    public final void saveSshProfiles(String namespace, ArrayList profiles) {
        i3.j_2.e(namespace, "namespace");
        ArrayList entries = new ArrayList<>(V2.n_2.l0(profiles, 10));
        for (SshProfile profile : (ArrayList<SshProfile>) profiles) {
            kotlinx.serialization.json.JsonPrimitive idValue = AuthJsonKt.jsonString(profile.id);
            kotlin.Pair idPair = new kotlin.Pair("id", idValue);
            kotlinx.serialization.json.JsonPrimitive nameValue = AuthJsonKt.jsonString(profile.name);
            kotlin.Pair namePair = new kotlin.Pair("name", nameValue);
            kotlinx.serialization.json.JsonPrimitive hostValue = G3.h_2.c(profile.host);
            kotlin.Pair hostPair = new kotlin.Pair("host", hostValue);
            kotlinx.serialization.json.JsonPrimitive portValue = AuthJsonKt.jsonNumber(profile.port);
            kotlin.Pair portPair = new kotlin.Pair("port", portValue);
            kotlinx.serialization.json.JsonPrimitive usernameValue = AuthJsonKt.jsonString(profile.username);
            kotlin.Pair usernamePair = new kotlin.Pair("username", usernameValue);
            String fingerprint = profile.fingerprint;
            // A null fingerprint still adds the "fingerprint" key, paired with null rather than
            // with a JSON primitive.
            kotlinx.serialization.json.JsonPrimitive fingerprintValue = fingerprint != null ? G3.h_2.c(fingerprint) : null;
            entries.add(AuthJsonKt.jsonObjectOf(idPair, namePair, hostPair, portPair, usernamePair, new kotlin.Pair("fingerprint", fingerprintValue)));
        }
        // The entries are joined with "," as separator and "[" and "]" as the bounds, then written
        // in a single commit.
        android.content.SharedPreferences.Editor putString = ((SharedPreferences) this.prefs).edit().putString("ssh_profiles." + namespace, V2.l_2.z0(entries, ",", "[", "]", null, 56));
        if (!putString.commit()) {
            throw new IllegalStateException("Check failed.");
        }
    }

    /**
     * Uses apply, so the write is asynchronous and unconfirmed, unlike the committed secure
     * values.
     */
    public final void setCursor(String account, long cursor) {
        i3.j_2.e(account, "account");
        ((SharedPreferences) this.prefs).edit().putLong("cursor." + account, cursor).apply();
    }

    /**
     * Returns null when the account has no cursor, which keeps a stored 0 distinct from absence;
     * getCursor folds both cases into 0.
     */
    public final Long findCursor(String account) {
        i3.j_2.e(account, "account");
        String key = "cursor." + account;
        SharedPreferences sharedPreferences = (SharedPreferences) this.prefs;
        if (sharedPreferences.contains(key)) {
            return Long.valueOf(sharedPreferences.getLong("cursor." + account, 0L));
        }
        return null;
    }

    /**
     * Scans the list in field b of extra in order; the first element whose field a matches id
     * under l0.q_2.a decides and returns its h, and no match gives false.
     */
    public final boolean isFlagged(long id) {
        Object candidate;
        ArrayList arrayList = (ArrayList) ((e_2) this.extra).b;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i < size) {
                candidate = arrayList.get(i);
                if (l0.q_2.a(((t_2) candidate).a, id)) {
                    break;
                }
                i++;
            } else {
                candidate = null;
                break;
            }
        }
        t_2 change = (t_2) candidate;
        if (change != null) {
            return change.h;
        }
        return false;
    }

    public final long getCursor(String account) {
        i3.j_2.e(account, "account");
        return ((SharedPreferences) this.prefs).getLong("cursor." + account, 0L);
    }

    /**
     * Returns "xhigh" for a null or empty scope, for no stored value, and for a stored value not
     * in effortLevels; for example, a stored "bogus" returns "xhigh".
     */
    public final String getThinkingQuality(String scope) {
        if (scope != null && scope.length() != 0) {
            String key = "thinking_quality." + scope;
            SharedPreferences sharedPreferences = (SharedPreferences) this.prefs;
            String string = sharedPreferences.getString(key, "xhigh");
            // Mapping null to "" keeps the membership check on a non-null string, which then falls
            // through to the default.
            if (string == null) {
                string = "";
            }
            String quality = AuthJsonKt.effortLevels.contains(string) ? string : null;
            if (quality != null) {
                return quality;
            }
        }
        return "xhigh";
    }

    /**
     * Same rules as getThinkingQuality, using queueModes and the default "steer"; for example,
     * scope "" always yields "steer".
     */
    public final String getFollowupBehavior(String scope) {
        if (scope != null && scope.length() != 0) {
            String key = "followup_behavior." + scope;
            SharedPreferences sharedPreferences = (SharedPreferences) this.prefs;
            String string = sharedPreferences.getString(key, "steer");
            if (string == null) {
                string = "";
            }
            String behavior = AuthJsonKt.queueModes.contains(string) ? string : null;
            if (behavior != null) {
                return behavior;
            }
        }
        return "steer";
    }

    /**
     * Writes for a null or empty scope, or for a value outside queueModes, are dropped without
     * notice, so the getter can read back any value accepted here; the write is asynchronous.
     */
    public final void setFollowupBehavior(String scope, String value) {
        i3.j_2.e(value, "value");
        if (scope != null && scope.length() != 0 && AuthJsonKt.queueModes.contains(value)) {
            ((SharedPreferences) this.prefs).edit().putString("followup_behavior." + scope, value).apply();
        }
    }

    /**
     * The algorithm name in prefs picks the engine, key length and mode, while iv serves both as
     * cipher IV and as the salt passed with the password to b5.a_2.a. Example: "AES-256-CBC" with
     * a 16-byte iv derives 32 key bytes from the first 8 iv bytes, then decrypts with CBC, PKCS7
     * and the full iv.
     */
    public final byte[] decryptWithPassword(byte[] data, byte[] iv) {
        try {
            byte[] salt = iv;
            char[] password = (char[]) ((L0_2) this.extra).a;
            // A null password fails with a5.c_2 before any cipher work starts.
            if (password == null) {
                throw new a5.c_2("Password is null, but a password is required");
            }
            int defaultKeySize = b5.a_2.a;
            PKCS7Padding padding = new PKCS7Padding();
            String algorithm = (String) this.prefs;
            boolean isCfb = algorithm.endsWith("-CFB");
            PKCS7Padding effectivePadding = null;
            String mode;
            // CFB runs without padding, so its padding is dropped; CBC with PKCS7 is the default.
            if (isCfb) {
                mode = "CFB";
                padding = null;
            } else {
                mode = "CBC";
            }
            byte[] cipherIv;
            // Names ending in "-ECB", plus the bare "DES-EDE" and "DES-EDE3", use ECB with no IV,
            // and PKCS7 padding is kept for them.
            if (!algorithm.endsWith("-ECB") && !"DES-EDE".equals(algorithm) && !"DES-EDE3".equals(algorithm)) {
                cipherIv = salt;
            } else {
                mode = "ECB";
                cipherIv = null;
            }
            // OFB leaves effectivePadding null; every other mode takes the padding chosen above,
            // which is null for CFB.
            if (algorithm.endsWith("-OFB")) {
                mode = "OFB";
            } else {
                effectivePadding = padding;
            }
            KeyParameter keyParameter;
            BlockCipher engine;
            if (algorithm.startsWith("DES-EDE")) {
                // Names starting "DES-EDE" but not "DES-EDE3" pass true, while "DES-EDE3" names
                // pass false; both ask for 24 key bytes.
                keyParameter = b5.a_2.a(password, 24, iv, !algorithm.startsWith("DES-EDE3"));
                engine = new DESedeEngine();
            } else if (algorithm.startsWith("DES-")) {
                keyParameter = b5.a_2.a(password, 8, iv, false);
                engine = new DESEngine();
            } else if (algorithm.startsWith("BF-")) {
                keyParameter = b5.a_2.a(password, 16, iv, false);
                engine = new BlowfishEngine();
            } else {
                // For RC2 the key length comes from the name: "RC2-40-" gives 5 bytes, "RC2-64-"
                // gives 8, and any other gives 128 bits or 16 bytes; RC2Parameters also carries
                // the bit count.
                boolean isRc2 = algorithm.startsWith("RC2-");
                int keyBits = 128;
                if (isRc2) {
                    if (algorithm.startsWith("RC2-40-")) {
                        keyBits = 40;
                    } else if (algorithm.startsWith("RC2-64-")) {
                        keyBits = 64;
                    }
                    RC2Parameters rc2Parameters = new RC2Parameters(b5.a_2.a(password, keyBits / 8, iv, false).getKey(), keyBits);
                    engine = new RC2Engine();
                    keyParameter = rc2Parameters;
                } else {
                    if (!algorithm.startsWith("AES-")) {
                        // Any prefix other than DES-EDE, DES-, BF-, RC2- and AES- ends here with
                        // a5.a_2.
                        throw new a5.a_2("unknown encryption with private key: ".concat(algorithm));
                    }
                    // AES key derivation uses only the first 8 bytes as salt.
                    if (iv.length > 8) {
                        salt = new byte[8];
                        System.arraycopy(iv, 0, salt, 0, 8);
                    }
                    // AES-128 keeps keyBits at 128 (16 bytes), AES-192 and AES-256 give 24 and 32
                    // bytes, and any other AES size is rejected.
                    if (!algorithm.startsWith("AES-128-")) {
                        if (algorithm.startsWith("AES-192-")) {
                            keyBits = 192;
                        } else {
                            if (!algorithm.startsWith("AES-256-")) {
                                throw new a5.a_2("unknown AES encryption with private key: ".concat(algorithm));
                            }
                            keyBits = 256;
                        }
                    }
                    keyParameter = b5.a_2.a(password, keyBits / 8, salt, false);
                    engine = AESEngine.newInstance();
                }
            }
            // ECB matches none of these branches and uses the bare engine.
            if (mode.equals("CBC")) {
                engine = CBCBlockCipher.newInstance(engine);
            } else if (mode.equals("CFB")) {
                // The feedback size equals the block size in bits, for example 64 for DES and
                // Blowfish and 128 for AES.
                engine = CFBBlockCipher.newInstance(engine, engine.getBlockSize() * 8);
            } else if (mode.equals("OFB")) {
                engine = new OFBBlockCipher(engine, engine.getBlockSize() * 8);
            }
            try {
                // The padded cipher strips PKCS7 bytes in doFinal and throws on invalid padding;
                // CFB and OFB use the plain buffered cipher.
                BufferedBlockCipher bufferedCipher = effectivePadding == null ? new BufferedBlockCipher(engine)
                        : new PaddedBufferedBlockCipher(engine, effectivePadding);
                if (cipherIv == null) {
                    // false selects decryption, and ECB gets the bare key because it takes no IV.
                    bufferedCipher.init(false, keyParameter);
                } else {
                    bufferedCipher.init(false, new ParametersWithIV(keyParameter, cipherIv));
                }
                // getOutputSize is an upper bound, and fewer bytes may be written once padding is
                // removed; for example, a 32-byte AES-CBC input ending in 4 padding bytes yields
                // 28, which are copied into a trimmed array.
                int outputSize = bufferedCipher.getOutputSize(data.length);
                byte[] output = new byte[outputSize];
                int written = bufferedCipher.processBytes(data, 0, data.length, output, 0);
                int total = written + bufferedCipher.doFinal(output, written);
                if (total != outputSize) {
                    byte[] trimmed = new byte[total];
                    System.arraycopy(output, 0, trimmed, 0, total);
                    output = trimmed;
                }
                return output;
            } catch (Exception e) {
                a5.a_2 error = new a5.a_2("exception using cipher - please check password and data.");
                error.a = e;
                throw error;
            }
        } catch (Throwable thrown) {
            // Passes checked and unchecked throwables through unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns info unchanged when it is a u_2 whose table already has at least 2^width entries;
     * otherwise it builds a new u_2 holding a table of 2^width entries, the point from v, and
     * width in c. Example: if E_2.d gives 256, width is 6, with 64 entries and 43 rows.
     */
    @Override
    public y_2 d(y_2 info) {
        u_2 existing;
        if (info instanceof u_2) {
            existing = (u_2) info;
        } else {
            existing = null;
        }
        Q4.i_2 curve = (Q4.i_2) this.prefs;
        int combSize = E_2.d(curve);
        int width;
        // The threshold is strict: 250 keeps width 5, while 251 selects 6.
        if (combSize > 250) {
            width = 6;
        } else {
            width = 5;
        }
        int tableSize = 1 << width;
        if (existing != null) {
            E_2 table = existing.b;
            // A cached table at least this large is reused, so repeated calls skip the rebuild.
            if (table != null && table.f() >= tableSize) {
                return existing;
            }
        }
        // This is ceiling division: 250 with width 5 gives 50 rows, and 256 with width 6 gives
        // (256+5)/6 = 43.
        int rows = (combSize + width - 1) / width;
        int pow2Count = width + 1;
        Q4.s_2[] pow2Table = new Q4.s_2[pow2Count];
        pow2Table[0] = (Q4.s_2) this.extra;
        // Each entry is the previous one passed through x(rows), starting from the point held in
        // extra.
        for (int index = 1; index < width; index++) {
            pow2Table[index] = pow2Table[index - 1].x(rows);
        }
        pow2Table[width] = pow2Table[0].v(pow2Table[1]);
        // Both arrays go through curve.p before use: the small one here, and the full table after
        // it is filled.
        curve.p(pow2Table, 0, pow2Count, null);
        Q4.s_2[] lookupTable = new Q4.s_2[tableSize];
        lookupTable[0] = pow2Table[0];
        // The descending bit order makes sure position - step is already filled. Entry p equals
        // entry 0 combined through a() with pow2Table[i] for each set bit i of p; for example,
        // entry 6 is entry 4 (bit 2) combined with pow2Table[1].
        for (int index = width - 1; index >= 0; index--) {
            Q4.s_2 pow2 = pow2Table[index];
            int step = 1 << index;
            for (int position = step; position < tableSize; position += step << 1) {
                lookupTable[position] = lookupTable[position - step].a(pow2);
            }
        }
        curve.p(lookupTable, 0, tableSize, null);
        // The fields are reset to null, null and -1 before being set, so c holds width only after
        // the table is built.
        u_2 result = new u_2();
        result.a = null;
        result.b = null;
        result.c = -1;
        result.b = curve.b(lookupTable, tableSize);
        result.a = pow2Table[width];
        result.c = width;
        return result;
    }

    /**
     * Reads the value from extra on every call instead of caching it.
     */
    public final F_2 getScope() {
        return (F_2) ((j0_2) this.extra).getValue();
    }

    /**
     * Works on snapshots taken under each map's own lock, which for the kind-7 maps is the
     * wrapper's own lock, so both loops run without holding either lock; no entry is ever removed
     * from the maps.
     */
    public final void notifyListeners(boolean includeAll, Status status) {
        HashMap pendingResults;
        synchronized ((Map) this.prefs) {
            pendingResults = new HashMap<>((Map) this.prefs);
        }
        HashMap completionSources;
        synchronized ((Map) this.extra) {
            completionSources = new HashMap<>((Map) this.extra);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            // An entry is selected when includeAll is true or its Boolean value is true.
            if (includeAll || (Boolean) entry.getValue()) {
                // Keys of this map cannot be handled here; reaching one always fails.
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // Runs only after the first loop finishes; each selected source is failed with an
        // ApiException carrying status, and trySetException leaves any already completed source
        // unchanged.
        for (Map.Entry entry : (Set<Map.Entry>) completionSources.entrySet()) {
            if (!includeAll && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
        }
    }

    /**
     * Posts a StopWorkRunnable, built from the token, the flag false and stopReason, to the task
     * executor's thread and returns without waiting for it.
     */
    public final void enqueueWork(StartStopToken workSpecId, int stopReason) {
        i3.j_2.e(workSpecId, "workSpecId");
        StopWorkRunnable stopRunnable = new StopWorkRunnable((Processor) this.prefs, workSpecId, false, stopReason);
        ((TaskExecutor) this.extra).executeOnTaskThread(stopRunnable);
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id matches, in cursor
     * order, or an empty list when none match.
     */
    public final ArrayList getDependentWorkSpecIds(String prerequisiteId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        query.bindString(1, prerequisiteId);
        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.prefs;
        // Room rejects this query on the main thread, so callers must run it on a background
        // thread.
        workDatabase_Impl.assertNotMainThread();
        Cursor cursor = workDatabase_Impl.query(query, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The finally closes the cursor and releases the query even when reading throws.
            cursor.close();
            query.release();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as it is; callers
        // write "throw rethrow(x)" so the compiler treats the call as ending the path.
        throw (T) thrown;
    }
}
