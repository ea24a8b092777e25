/*
 * Checks an SSH server key during connection against the fingerprint saved in an SshProfile, or
 * asks the user when none is saved. verify fails at once when the session manager's generation no
 * longer equals expectedGeneration or the cancellation job is inactive, so a superseded connect
 * attempt is rejected. The fingerprint is SHA256: followed by the unpadded base64 of the SHA-256
 * of the key's SSH encoding. For an unknown key, verify runs ConfirmHostKeyTask through t3.x_2.A
 * and waits for its answer. It saves the fingerprint through sessionRepository only if the user
 * accepted while the attempt was still current. findExistingAlgorithms reports no known
 * algorithms.
 */
package app.chat;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CancellationException;

import net.schmizz.sshj.common.Buffer;
import net.schmizz.sshj.transport.verification.HostKeyVerifier;

public final class FingerprintHostKeyVerifier implements HostKeyVerifier {
   public final SshSessionManager client;
   public final long expectedGeneration;
   public final kotlinx.coroutines.Job cancellation;
   public final SshProfile hostEntry;

   public FingerprintHostKeyVerifier(SshSessionManager client, long expectedGeneration, kotlinx.coroutines.Job cancellation, SshProfile hostEntry) {
      this.client = client;
      this.expectedGeneration = expectedGeneration;
      this.cancellation = cancellation;
      this.hostEntry = hostEntry;
   }

   @Override
   public final List findExistingAlgorithms(String hostname, int port) {
      i3.j_2.e(hostname, "hostname");
      return kotlin.collections.EmptyList.INSTANCE;
   }

   @Override
   public final boolean verify(String hostname, int port, PublicKey key) {
      i3.j_2.e(hostname, "hostname");
      i3.j_2.e(key, "key");
      SshSessionManager client = this.client;
      long current = client.generation.get();
      long expectedGeneration = this.expectedGeneration;
      if (current == expectedGeneration) {
         kotlinx.coroutines.Job cancellation = this.cancellation;
         if (cancellation == null || cancellation.isActive()) {
            MessageDigest sha256;
            try {
               sha256 = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
               throw sneakyThrow(e);
            }

            // putPublicKey writes the key in SSH wire form and getCompactData returns just those
            // bytes, so the digest covers only the encoded key.
            byte[] digest = sha256.digest(new Buffer.PlainBuffer().putPublicKey(key).getCompactData());
            String fingerprint = A.m_2.q("SHA256:", Base64.getEncoder().withoutPadding().encodeToString(digest));
            SshProfile hostEntry = this.hostEntry;
            String knownFingerprint = hostEntry.fingerprint;
            if (knownFingerprint != null) {
               Charset charset = q3.a_2.a;
               byte[] knownBytes = knownFingerprint.getBytes(charset);
               i3.j_2.d(knownBytes, "getBytes(...)");
               byte[] actualBytes = fingerprint.getBytes(charset);
               i3.j_2.d(actualBytes, "getBytes(...)");
               // A saved fingerprint decides on its own: a mismatch returns false with no prompt.
               // MessageDigest.isEqual compares the arrays in time that does not depend on where
               // they first differ.
               return MessageDigest.isEqual(knownBytes, actualBytes);
            }

            // unknown host: ask the user to confirm the fingerprint
            String requestId = AuthJsonKt.randomUuid();
            boolean accepted;
            try {
               ConfirmHostKeyTask task = new ConfirmHostKeyTask(this.client, requestId, this.expectedGeneration, this.cancellation, hostEntry, key, fingerprint, null);
               accepted = (Boolean)t3.x_2.A(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, task);
            } catch (CancellationException e) {
               accepted = false;
            }

            // The answer can arrive after a newer connect attempt or a cancellation, so both
            // conditions are checked again. A stale accept is neither saved nor returned, and the
            // method falls through to false.
            if (client.generation.get() == expectedGeneration && (cancellation == null || cancellation.isActive())) {
               if (accepted) {
                  client.sessionRepository.saveHostFingerprint(hostEntry.id, fingerprint);
               }

               return accepted;
            }
         }
      }

      return false;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
