/*
 * Keeps one untyped field, value, and each method casts it to the type that method needs, so one
 * instance can act as any of these: a one-slot pending file selection, JSON storage for a
 * registration file, a provider-bound JCA factory and hybrid ML-KEM-768/X25519 key pair generator,
 * a selection controller helper, a tag and length byte writer over an OutputStream, an integer
 * heap, a multimap over MutableScatterMap, an OkHttp callback that resumes a coroutine, a
 * draw-transform helper, or a view focus and keyboard helper. The int constructor picks which
 * container to store, and the other constructors store a given value or nothing. A method whose
 * cast does not match what value holds throws, either a ClassCastException or, for null cast to a
 * non-null type, a NullPointerException. Only the pending-selection methods and getFile's recheck
 * take the instance monitor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import android.os.Build
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import app.chat.ChatViewModel
import app.chat.PendingEntry
import app.chat.SuspendHandler
import app.chat.randomUuid
import oauth.Base64UrlCodec
import graphics.DrawContext as EventSource
import kotlin.coroutines.resume
import K1.ActiveHttpResponse
import kotlinx.coroutines.CancellableContinuation
import crypto.CryptoProviders
import dispatch.PendingDispatch
import encoding.CodedWriter
import encoding.ProtoGroup
import encoding.ProtoMessage
import encoding.StreamWriter
import gates.GateCallback
import gates.ImmediateGate
import geometry.PackedOffset
import geometry.height
import geometry.width
import okhttp3.Call as HttpCall
import http.TimeoutConfig
import hybrid.HybridPrivateKey
import hybrid.HybridPublicKey
import installation.Registration
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import locks.StampedLockAdapter
import monitors.MonitorLockAdapter
import okhttp3.Response as HttpResponse
import okhttp3.Callback as ResponseListener
import oauth.CloudTargetBlockedException
import oauth.SecurityViolationException
import org.bouncycastle.crypto.AsymmetricCipherKeyPair
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator
import org.bouncycastle.crypto.KeyGenerationParameters
import org.bouncycastle.crypto.digests.SHAKEDigest
import org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyPairGenerator
import org.bouncycastle.crypto.generators.X25519KeyPairGenerator
import org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyGenerationParameters
import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPublicKeyParameters
import org.bouncycastle.crypto.params.X25519KeyGenerationParameters
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters
import org.bouncycastle.crypto.params.X25519PublicKeyParameters
import org.bouncycastle.crypto.prng.FixedSecureRandom
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.resumeWithException
import ranges.isCursor
import runtime.Gate
import runtime.StatePolicies
import runtime.constraintViolations
import runtime.createState
import selection.SelectionMode
import sizes.pack
import spans.ResolvedSpan
import startup.ColdStartGate
import status.StatusCodes
import okhttp3.internal.concurrent.TaskRunner as TaskScheduler
import ui.FocusRunnable

/**
 * Each override depends on value holding the matching object: init must run before
 * generateKeyPair, and a File must be stored before the registration methods are used.
 */
class AuthHolder : SelectionTarget, AsymmetricCipherKeyPairGenerator, SuspendHandler, ResponseListener, CryptoProviders {
    /**
     * The only state of the holder; it is public and untyped, so nothing checks it against the
     * role a caller uses it for.
     */
    @JvmField var value: Any? = null

    /** Creates an empty holder. */
    constructor()

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * Marker 8 stores a ConcurrentHashMap, 9 a SparseArray, 5 an ArrayList used by pushValue and
     * pollMinValue, 16 a TimeoutConfig, 10 a MutableScatterMap used by the multimap methods, and
     * 19 a LinkedHashSet; any other marker stores StampedLockAdapter on SDK 28 or later and
     * MonitorLockAdapter below that.
     */
    constructor(marker: Int) {
        value =
            when (marker) {
                8 -> ConcurrentHashMap<Any, Any>(16)
                9 -> SparseArray<Any?>(10)
                5 -> ArrayList<Any?>()
                16 -> TimeoutConfig(TaskScheduler.INSTANCE, TimeUnit.MINUTES)
                10 -> MutableScatterMap<Any?, Any?>()
                19 -> LinkedHashSet<Any?>()
                else -> if (Build.VERSION.SDK_INT >= 28) StampedLockAdapter(1) else MonitorLockAdapter(2)
            }
    }

    /** Starts a new pending file selection and returns its id. */
    fun beginFile(target: Any?): String =
        synchronized(this) {
            // Only one selection may be pending: while an entry exists, launched or not, check
            // throws IllegalStateException, so the slot must first be emptied by takeCompleted,
            // clearPending or removeById.
            check((value as PendingEntry?) == null) { "\u8bf7\u5148\u5b8c\u6210\u6216\u53d6\u6d88\u5f53\u524d\u6587\u4ef6\u9009\u62e9" }
            val id = randomUuid()
            value = PendingEntry(target, id)
            id
        }

    /** Reads the stored registration; an unreadable file counts as an empty one. */
    fun readRegistration(): Registration {
        // The whole file is read into memory in 16384-byte chunks before parsing; a negative read
        // count marks end of stream.
        val stream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject =
            try {
                // getFile runs inside the try, but its NullPointerException is not an IOException,
                // so a holder with no file still throws here.
                FileInputStream(getFile()).use { input ->
                    while (true) {
                        val read = input.read(buffer, 0, 16384)
                        if (read < 0) break
                        stream.write(buffer, 0, read)
                    }
                    JSONObject(stream.toString())
                }
            } catch (e: IOException) {
                // A missing or unreadable file and malformed JSON both fall back to an empty
                // object, so every field below takes its default: null strings, status index 0 and
                // zero times.
                JSONObject()
            } catch (e: JSONException) {
                JSONObject()
            }
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // The stored Status is used as an index into StatusCodes.codes(5), and a resulting code of
        // 0 is rejected with NullPointerException.
        val registrationStatus = StatusCodes.codes(5)[statusIndex]
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (registrationStatus == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return Registration(fid, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
    }

    /** Builds the JSON form of the registration and writes it to the registration file. */
    fun onRegistrationUpdated(registration: Registration) {
        // The whole object is built before the file's contents are replaced with writeText; JSON
        // and IO errors are swallowed, so the caller gets no signal that the save failed, while a
        // NullPointerException from getFile still escapes.
        try {
            val `object` = JSONObject()
            `object`.put("Fid", registration.fid)
            `object`.put("Status", StatusCodes.toCode(registration.status))
            `object`.put("AuthToken", registration.authToken)
            `object`.put("RefreshToken", registration.refreshToken)
            `object`.put("TokenCreationEpochInSecs", registration.tokenCreationEpochInSecs)
            `object`.put("ExpiresInSecs", registration.expiresInSecs)
            `object`.put("FisError", registration.fisError)
            getFile().writeText(`object`.toString())
        } catch (e: JSONException) {
            return
        } catch (e: IOException) {
            return
        }
    }

    /**
     * The create methods all pass value as the JCA provider, so lookups resolve only against that
     * BouncyCastleProvider; getInstance with a null provider throws IllegalArgumentException.
     */
    override fun createMessageDigest(algorithm: String): MessageDigest {
        return MessageDigest.getInstance(algorithm, value as BouncyCastleProvider?)
    }

    @Synchronized
    fun clearPending() {
        // An entry is dropped only before takeById has launched it; once it is launched, only
        // takeCompleted or removeById clears the slot.
        val entry = value as PendingEntry?
        if (entry != null && !entry.launched) value = null
    }

    override fun createCertificateFactory(type: String): CertificateFactory {
        return CertificateFactory.getInstance(type, value as BouncyCastleProvider?)
    }

    override fun createMac(algorithm: String): Mac {
        return Mac.getInstance(algorithm, value as BouncyCastleProvider?)
    }

    override fun createKeyFactory(algorithm: String): KeyFactory {
        return KeyFactory.getInstance(algorithm, value as BouncyCastleProvider?)
    }

    override fun createSecureRandom(): SecureRandom {
        val provider = value as BouncyCastleProvider?
        val algorithm = "DEFAULT"
        return SecureRandom.getInstance(algorithm, provider)
    }

    override fun trySelectAt(
        m: Long,
        codec: Base64UrlCodec?,
    ): Boolean {
        // Each guard returns false without touching the selection: controller not ready, empty
        // span text, or a missing model or model text. Otherwise the current span is selected at m
        // without committing.
        val controller = value as SelectionController
        if (!controller.isReady) return false
        val span = controller.currentSpan()
        if (span.range.text.isEmpty()) return false
        val model = controller.model
        if (model == null || model.text() == null) return false
        selectAt(controller.currentSpan(), m, false, codec)
        return true
    }

    override fun generateKeyPair(): AsymmetricCipherKeyPair {
        // A single 32-byte seed from the SecureRandom stored by init determines the whole hybrid
        // key pair; without init the cast of value fails.
        val seedlen = 32
        val seed = ByteArray(seedlen)
        (value as SecureRandom).nextBytes(seed)

        val hashLen = 32
        // SHAKE256 stretches the seed to 96 bytes: bytes 0 to 63 feed ML-KEM-768 and bytes 64 to
        // 95 feed X25519, each from its own slice of the same output.
        val hashSource = ByteArray(64 + hashLen)
        val d = SHAKEDigest(256)
        d.update(seed, 0, seed.size)
        d.doOutput(hashSource, 0, hashSource.size)
        val mlKemSource = hashSource.copyOfRange(0, 64)
        val x25519Source = hashSource.copyOfRange(64, hashSource.size)
        // FixedSecureRandom hands out exactly the supplied bytes, so each generator gives the same
        // key for the same seed.
        val mlKemRandom = FixedSecureRandom(mlKemSource)
        val mlKemKeyPairGen = MLKEMKeyPairGenerator()
        val x = MLKEMParameters.ml_kem_768
        mlKemKeyPairGen.init(MLKEMKeyGenerationParameters(mlKemRandom, x))
        val mlKemKeyPair = mlKemKeyPairGen.generateKeyPair()
        val mlkemPubParam = mlKemKeyPair.getPublic() as MLKEMPublicKeyParameters
        val mlKemPrivParam = mlKemKeyPair.getPrivate() as MLKEMPrivateKeyParameters

        val random = FixedSecureRandom(x25519Source)
        val params = X25519KeyGenerationParameters(random)
        val x25519KeyPairGen = X25519KeyPairGenerator()
        x25519KeyPairGen.init(params)
        val x25519KeyPair = x25519KeyPairGen.generateKeyPair()
        val x25519Pub = x25519KeyPair.getPublic() as X25519PublicKeyParameters
        val x25519Priv = x25519KeyPair.getPrivate() as X25519PrivateKeyParameters
        val hybridPub = HybridPublicKey(mlkemPubParam, x25519Pub)
        // Besides both private keys and the X25519 public key, the private half carries the raw
        // seed.
        val hybridPriv = HybridPrivateKey(seed, mlKemPrivParam, x25519Priv, x25519Pub)
        return AsymmetricCipherKeyPair(hybridPub, hybridPriv)
    }

    override fun createSecretKeyFactory(algorithm: String): SecretKeyFactory {
        return SecretKeyFactory.getInstance(algorithm, value as BouncyCastleProvider?)
    }

    override fun createCipher(algorithm: String): Cipher {
        return Cipher.getInstance(algorithm, value as BouncyCastleProvider?)
    }

    override fun createAlgorithmParameters(algorithm: String): AlgorithmParameters {
        return AlgorithmParameters.getInstance(algorithm, value as BouncyCastleProvider?)
    }

    override fun createSignature(algorithm: String): Signature {
        return Signature.getInstance(algorithm, value as BouncyCastleProvider?)
    }

    override fun release() {
    }

    /**
     * Returns null when no selection is pending, whether launched or not.
     */
    @Synchronized
    fun currentId(): String? = (value as PendingEntry?)?.id

    @Synchronized
    fun removeById(id: String): Boolean {
        // The slot is cleared only when the id matches, in either launched state; a stale id
        // leaves a newer pending entry untouched.
        val entry = value as PendingEntry? ?: return false
        if (entry.id != id) return false
        value = null
        return true
    }

    override fun commitSelectAt(
        m: Long,
        codec: Base64UrlCodec,
    ): Boolean {
        // Same guards as trySelectAt. Then any pending job on the controller is cancelled, the
        // anchor is set to m with anchorIndex -1, and refresh(true) runs. The span is read again
        // after refresh, so selectAt commits against the updated span and the stored anchor.
        val controller = value as SelectionController
        if (!controller.isReady) return false
        val span = controller.currentSpan()
        if (span.range.text.isEmpty()) return false
        val model = controller.model
        if (model == null || model.text() == null) return false
        controller.pending?.cancel()
        controller.anchor = m
        controller.anchorIndex = -1
        controller.refresh(true)
        val updated = controller.currentSpan()
        selectAt(updated, controller.anchor, true, codec)
        return true
    }

    /** 字节写出 */
    @Throws(IOException::class)
    fun writeByte(c: Int) {
        (value as OutputStream).write(c)
    }

    /**
     * Writes a tag byte; numbers of 31 and above use the multi-byte form,
     * seven bits per byte after the marker byte.
     */
    @Throws(IOException::class)
    fun writeTag(
        wireType: Int,
        fn: Int,
    ) {
        var bytes = fn
        val out = value as OutputStream
        if (bytes < 31) {
            // The short form puts the number into the low five bits beside wireType, which only
            // fits while fn is below 31.
            out.write(wireType or bytes)
        } else {
            // Digits fill a 6-byte buffer from the end: the last byte holds the low seven bits
            // with its high bit clear, earlier bytes set 0x80, and the marker byte wireType or
            // 0x1f comes first. For fn 200, b[5] is 0x48, b[4] is 0x81, b[3] is the marker, and
            // three bytes are written, matching tagSize(200).
            var position: Int
            val b = ByteArray(6)
            position = 5
            b[position] = (bytes and 0x7f).toByte()
            while (bytes > 0x7f) {
                bytes = bytes ushr 7
                --position
                b[position] = (bytes and 0x7f or 0x80).toByte()
            }
            --position
            b[position] = (wireType or 0x1f).toByte()
            out.write(b, position, b.size - position)
        }
    }

    @Throws(IOException::class)
    fun writeGroups(groups: Array<ProtoGroup>) {
        for (group in groups) {
            // Each group body writes itself back through this holder, so all output lands in the
            // same OutputStream.
            group.body().writeTo(this, true)
        }
    }

    @Throws(IOException::class)
    fun writeElement(element: ProtoMessage?) {
        // A null element throws NullPointerException before anything is written.
        element!!.writeTo(this, true)
    }

    @Throws(IOException::class)
    fun writeElements(elements: Array<ProtoMessage>) {
        for (element in elements) {
            element.writeTo(this, true)
        }
    }

    companion object {
        /**
         * Mirrors writeVarInt: one byte below 128, otherwise a count byte plus one byte per
         * significant byte. For 300, 300 ushr 8 is 1 and then 0, giving 3.
         */
        fun varIntSize(value: Int): Int {
            var value = value
            if (value < 128) return 1

            // One count byte plus the value's significant bytes.
            var varIntPopulation = 2
            while (true) {
                value = value ushr 8
                if (value == 0) break
                varIntPopulation++
            }
            return varIntPopulation
        }

        /** Size of the length prefix, the optional tag byte and the content together. */
        fun prefixedVarIntSize(
            value: Int,
            bol: Boolean,
        ): Int = varIntSize(value) + value + if (bol) 1 else 0

        /** Returns the number of bytes the tag for [fn] takes. */
        fun tagSize(fn: Int): Int {
            // Mirrors writeTag: one byte below 31, otherwise the marker byte plus one byte per
            // started group of seven bits. For fn 200, 200 ushr 7 is 1, so the result is 3.
            var tagSize: Int
            if (fn < 31) {
                tagSize = 1
            } else {
                var tagPopulation = 2
                var worker = fn ushr 7
                while (worker != 0) {
                    tagPopulation++
                    worker = worker ushr 7
                }
                tagSize = tagPopulation
            }
            return tagSize
        }
    }

    /**
     * Parents are kept at least as large as their children, so the root holds the largest value,
     * and that is what pollMinValue returns.
     */
    fun pushValue(value: Int) {
        val minHeap = this.value as MutableList<Any?>
        // The duplicate check looks only at the first and last element; an equal value anywhere
        // else is still inserted.
        if (minHeap.isNotEmpty() && ((minHeap[0] as Int) == value || (minHeap[minHeap.size - 1] as Int) == value)) {
            return
        }

        // Place the element at the next open spot.
        var pos = minHeap.size
        minHeap.add(value)

        // Up-heap sift until the new value has been inserted into its correct position.
        while (pos > 0) {
            // (pos + 1 ushr 1) - 1 is the parent index, equal to (pos - 1) / 2 for pos above 0.
            // Pushing 7 into [5, 3]: pos is 2 and the parent is 0, so 5 moves down and the list
            // becomes [7, 3, 5].
            val parent = (pos + 1 ushr 1) - 1
            val parentValue = minHeap[parent] as Int
            if (value <= parentValue) break
            minHeap[pos] = parentValue
            pos = parent
        }

        minHeap[pos] = value
    }

    /**
     * Returns the root value and removes every copy of it that reaches the root.
     */
    fun pollMinValue(): Int {
        val minHeap = value as MutableList<Any?>
        // check empty
        if (minHeap.size <= 0) {
            // An empty list is reported through constraintViolations and, if that returns, ends in
            // NullPointerException.
            constraintViolations("Set is empty")
            throw NullPointerException()
        }
        val min = minHeap[0] as Int
        // jump over duplicate items
        while (minHeap.isNotEmpty() && (minHeap[0] as Int) == min) {
            // The last element replaces the root and then sinks; with one element left this
            // empties the list and ends the loop.
            minHeap[0] = minHeap.last()
            minHeap.removeAt(minHeap.size - 1)
            // deal with minHeap
            val size = minHeap.size
            val rootIndex = 0
            val half = size ushr 1
            var i = rootIndex
            // Only indices below size / 2 have a left child, so minHeap[left] is always in range,
            // and the larger child is swapped up while it exceeds the sinking value. Polling [7,
            // 3, 5]: 5 replaces the root to give [5, 3], 3 does not exceed 5, and 7 is returned.
            while (i < half) {
                val down = minHeap[i] as Int
                val right = (i + 1) * 2
                val left = right - 1
                val shallow = minHeap[left] as Int
                // prefer the right child when it is the larger one
                if (right < size) {
                    val rightValue = minHeap[right] as Int
                    if (rightValue > shallow) {
                        if (rightValue > down) {
                            minHeap[i] = rightValue
                            minHeap[right] = down
                            i = right
                            continue
                        }
                        break
                    }
                }

                // Trickle down.
                if (shallow <= down) break
                minHeap[i] = shallow
                minHeap[left] = down
                i = left
            }
        }
        return min
    }

    /**
     * The first value for a key is stored bare. A second value that is a different instance turns
     * the slot into a MutableScatterSet holding both, later values are added to that set, and the
     * same instance again changes nothing.
     */
    fun putValue(
        key: Any,
        value: Any,
    ) {
        val map = this.value as MutableScatterMap<Any?, Any?>
        // A negative result marks an absent key; its inverse is the free slot that keys and values
        // are written to directly below.
        val index = map.findInsertIndex(key)
        val is_add = index < 0
        val old = if (is_add) null else map.values[index]
        val new: Any =
            if (old != null) {
                if (old is MutableScatterSet<*>) {
                    (old as MutableScatterSet<Any?>).add(value)
                    old
                } else if (old !== value) {
                    MutableScatterSet<Any?>().apply {
                        add(old)
                        add(value)
                    }
                } else {
                    old
                }
            } else {
                value
            }
        if (is_add) {
            val index = index.inv()
            map.keys[index] = key
            map.values[index] = new
        } else {
            map.values[index] = new
        }
    }

    /**
     * A bare value is matched with equals, and the key is dropped once its set becomes empty.
     * Returns false for an absent key or a value that does not match.
     */
    fun removeEntry(
        key: Any?,
        value: Any?,
    ): Boolean {
        val map = this.value as MutableScatterMap<Any?, Any?>
        val current = map[key]
        if (current == null) {
            return false
        } else if (current is MutableScatterSet<*>) {
            val removed = (current as MutableScatterSet<Any?>).remove(value)
            if (removed && current.isEmpty()) map.remove(key)
            return removed
        } else if (current == value) {
            map.remove(key)
            return true
        }
        return false
    }

    /**
     * Removes [value] from every stored [MutableScatterSet] and drops the entries whose set
     * is then empty or whose value is [value] itself.
     */
    fun removeScope(value: Any) {
        val map = this.value as MutableScatterMap<Any?, Any?>
        val metadata: LongArray = map.metadata
        val lastIndex = metadata.size - 2
        // Walks the metadata one Long of eight slot bytes at a time; a byte below 128 marks a
        // filled slot, whose value index is j * 8 + i.
        for (j in 0..lastIndex) {
            var slot: Long = metadata[j]

            // The mask test skips a word in which none of the eight bytes is a filled slot.
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                val bits =
                    if (j == lastIndex) {
                        // For the final word, (0).inv() ushr 31 is 1, so only 7 bytes are scanned
                        // and the loop ends after it; earlier words scan all 8.
                        8 - (j - lastIndex).inv().ushr(31)
                    } else {
                        8
                    }
                for (i in 0 until bits) {
                    if (slot and 0xFF < 128) {
                        val index = (j shl 3) + i
                        val scope = map.values[index]
                        if (scope is MutableScatterSet<*>) {
                            (scope as MutableScatterSet<Any?>).remove(value)
                            if (scope.isEmpty()) map.removeValueAt(index)
                        } else if (scope === value) {
                            map.removeValueAt(index)
                        }
                    }
                    slot = slot shr 8
                }
                if (bits != 8) break
            }
        }
    }

    @Synchronized
    fun takeById(id: String): Any? {
        // The target is handed out once: the entry must match id and not yet be launched. It then
        // stays in the slot, marked launched, until takeCompleted clears it.
        val entry = (value as PendingEntry?)?.takeIf { it.id == id && !it.launched } ?: return null
        entry.launched = true
        return entry.target
    }

    /** 完成待选文件 */
    @Synchronized
    fun takeCompleted(): Any? {
        // Returns null while the pending entry is not launched, and leaves that entry in place.
        val entry = (value as PendingEntry?)?.takeIf { it.launched } ?: return null
        value = null
        return entry.target
    }

    /**
     * Passes null as the first fetchOauthToken argument. CancellationException,
     * CloudTargetBlockedException and SecurityViolationException propagate, while any other
     * Exception becomes a null token.
     */
    override suspend fun handle(
        refresh: Boolean,
        thirdAccount: String,
    ): String? =
        try {
            (value as ChatViewModel).fetchOauthToken(null, refresh, thirdAccount) as String?
        } catch (error: CancellationException) {
            throw error
        } catch (error: CloudTargetBlockedException) {
            throw error
        } catch (error: SecurityViolationException) {
            throw error
        } catch (error: Exception) {
            null
        }

    fun selectAt(
        span: ResolvedSpan,
        pendingAnchor: Long,
        committed: Boolean,
        codec: Base64UrlCodec?,
    ) {
        // Passes false for the two remaining flags, then sets Cursor mode when the result is a
        // cursor and Selection mode otherwise.
        val controller = value as SelectionController
        val result = SelectionController.select(controller, span, pendingAnchor, committed, false, codec, false)
        val mode =
            if (isCursor(result)) {
                SelectionMode.Cursor
            } else {
                SelectionMode.Selection
            }
        controller.setMode(mode)
    }

    override fun onResponse(
        call: HttpCall,
        response: HttpResponse,
    ) {
        // While the continuation is active, the still-open response is handed over, paired with
        // its call in an ActiveHttpResponse.
        val exit = value as CancellableContinuation<Any?>
        if (!exit.isActive) {
            // Nobody waits for the response any more, so it is closed here.
            response.close()
            return
        }
        exit.resume(ActiveHttpResponse(call, response))
    }

    fun rotateAround(
        x: Float,
        y: Float,
        focus: Long,
    ) {
        // The translate, scale and translate-back sequence scales by x and y around the point
        // packed in focus rather than around the origin.
        val scale = value as EventSource
        val matrix = scale.transform()
        matrix.translate(PackedOffset.x(focus), PackedOffset.y(focus))
        matrix.scale(x, y)
        matrix.translate(-PackedOffset.x(focus), -PackedOffset.y(focus))
    }

    override fun onFailure(
        call: HttpCall,
        exception: IOException,
    ) {
        // A failure that arrives after the continuation stopped being active is dropped without
        // resuming.
        val resume = value as CancellableContinuation<Any?>
        if (resume.isActive) resume.resumeWithException(exception)
    }

    @Throws(IOException::class)
    fun writeVarInt(value: Int) {
        var value = value
        val out = this.value as OutputStream
        if (value < 128) {
            out.write(value)
            return
        }

        // Long form: a count byte with the high bit set, then the value's bytes, most significant first.
        var writerIndex = 5
        // Bytes fill the buffer from index 4 downward, and the count byte goes just before them.
        // For 300: buffer[4] is 0x2C, buffer[3] is 0x01, count byte 0x82 sits at index 2, and 3
        // bytes are written, matching varIntSize(300).
        val buffer = ByteArray(writerIndex)
        while (true) {
            val index = writerIndex - 1
            buffer[index] = value.toByte()
            value = value ushr 8
            if (value == 0) {
                writerIndex -= 2
                buffer[writerIndex] = (5 - index or 0x80).toByte()
                out.write(buffer, writerIndex, 6 - index)
                return
            }
            writerIndex = index
        }
    }

    @Throws(IOException::class)
    fun writeByteArray(
        value: ByteArray,
        wireType: Int,
        writeTag: Boolean,
    ) {
        // Order is optional tag, then the array length in writeVarInt form, then the bytes; a
        // 300-byte array gets the length prefix 0x82 0x01 0x2C.
        writeOptionalInt(wireType, writeTag)
        writeVarInt(value.size)
        writeBytes(value, 0, value.size)
    }

    @Throws(IOException::class)
    fun writeGroup(
        bool: Boolean,
        wireType: Int,
        groups: Array<ProtoGroup>,
    ) {
        // No length is written; the groups are bracketed by the 0x80 marker and the zero pair
        // instead.
        writeOptionalInt(wireType, bool)
        // length marker 0x80
        writeByte(0x8000 ushr 8)
        this.writeGroups(groups)
        // two zero terminator bytes
        writeByte(0x0000 ushr 8)
        writeByte(0x01 - 1)
    }

    /** 字节组写出 */
    @Throws(IOException::class)
    fun writeBytes(
        value: ByteArray,
        length: Int,
        bufferCap: Int,
    ) {
        (this.value as OutputStream).write(value, length, bufferCap)
    }

    @Throws(IOException::class)
    fun writeOptionalInt(
        wireType: Int,
        writeTag: Boolean,
    ) {
        // OutputStream.write(int) keeps only the low eight bits, so only that part of wireType
        // reaches the stream.
        if (writeTag) writeByte(wireType)
    }

    fun acquireLock(): Gate {
        val gate = ColdStartGate.instance()
        // In phase 1 an already open gate is returned. Otherwise a GateCallback tied to a new
        // state is registered, and that state is returned at once.
        return if (gate.currentPhase() == 1) {
            ImmediateGate(true)
        } else {
            val state = createState(false, StatePolicies.DEFAULT)
            val callback =
                GateCallback(
                    state = state,
                    host = this,
                )
            val lock = gate.lock as ReadWriteLock
            lock.writeLock().lock()
            try {
                // Under the gate's write lock, a gate in state 1 or 2 gets the callback posted
                // through its handler with that state, and any other state queues it in pending.
                // Holding the lock keeps the state check together with the add or post.
                if (gate.state != 1 && gate.state != 2) {
                    gate.pending.add(callback)
                } else {
                    gate.handler.post(
                        PendingDispatch(
                            Arrays.asList(callback),
                            gate.state,
                            null,
                        ),
                    )
                }
            } finally {
                // Unlocking in finally means a throwing post or add cannot leave the write lock
                // held.
                lock.writeLock().unlock()
            }
            state
        }
    }

    /**
     * Each call wraps value in a new writer; nothing is cached between calls.
     */
    fun newStreamWriter() = StreamWriter(value as OutputStream)

    fun newCodedWriter() = CodedWriter(value as OutputStream)

    /** Shrinks the size by the given insets and moves the origin to the top-left inset. */
    fun resizeBounds(
        newL: Float,
        newT: Float,
        newW: Float,
        newH: Float,
    ) {
        val target = value as EventSource
        val matrix = target.transform()
        // For a 100 x 80 size with newL 10, newW 5, newT 4 and newH 6, the new size is 85 x 70;
        // require throws IllegalArgumentException before any change when either side would be
        // negative.
        val anchorTopLeftX = width(target.size()) - (newL + newW)
        val anchorTopLeftY = height(target.size()) - (newT + newH)
        val packed = pack(anchorTopLeftX, anchorTopLeftY)
        require(width(packed) >= 0.0f && height(packed) >= 0.0f) {
            "Width and height must be greater than or equal to zero"
        }
        target.setSize(packed)
        // The origin moves by the left and top insets only after the new size is set.
        matrix.translate(newL, newT)
    }

    fun translate(
        x: Float,
        y: Float,
    ) {
        val matrix = (value as EventSource).transform()
        matrix.translate(x, y)
    }

    /** Focuses the editor view (or the focused view of its window) and posts a focus task to it. */
    fun focusRootView() {
        // A null view does nothing. A text editor or a view in edit mode requests focus itself;
        // any other view defers to whatever already has focus in its root, falling back to the
        // content view, and the task is posted only when that target's window has focus.
        val view = value as View? ?: return
        (if (view.isInEditMode || view.onCheckIsTextEditor()) view.also { it.requestFocus() } else view.rootView.findFocus()).let { focused ->
            val target = focused ?: view.rootView.findViewById<View>(android.R.id.content)
            if (target != null && target.hasWindowFocus()) target.post(FocusRunnable(4, target))
        }
    }

    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            // Closes the soft keyboard for the view's window token with flags 0; a null view does
            // nothing.
            val systemService = view.context.getSystemService("input_method")
            val inputMethodManager = systemService as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun getFile(): File {
        // Throws NullPointerException when no file is stored, after checking once more under the
        // monitor.
        if ((value as File?) == null) {
            synchronized(this) {
                if ((value as File?) == null) throw NullPointerException()
            }
        }
        return value as File
    }

    override fun init(keyParams: KeyGenerationParameters) {
        val params = keyParams
        // Only the SecureRandom from the parameters is kept; generateKeyPair draws its seed from
        // it.
        value = params.random
    }
}
