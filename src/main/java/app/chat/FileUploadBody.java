/*
 * Streams a StudioUpload as an okhttp request body while enforcing size limits and hashing the
 * bytes. The caller shares bytesWritten and sha256, which c resets at its start and fills as it
 * copies. stillCurrent is checked before the source is opened and before each read, so a changed
 * conversation aborts the upload. a reports the expected byte count, or -1 when it is unknown, and
 * b uses the upload's mime type or application/octet-stream when okhttp cannot parse it. The
 * digest is stored in sha256 only after a complete copy whose size matches.
 */
package app.chat;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

public final class FileUploadBody extends L3.A_2 {
   public final StudioUpload upload;
   public final h3.a_2 stillCurrent;
   public final AtomicLong bytesWritten;
   public final AtomicReference sha256;
   public final long maxBytes;
   public final StateUpdateTask progressListener;

   public FileUploadBody(StudioUpload upload, h3.a_2 stillCurrent, AtomicLong bytesWritten, AtomicReference sha256, long maxBytes, StateUpdateTask progressListener) {
      this.upload = upload;
      this.stillCurrent = stillCurrent;
      this.bytesWritten = bytesWritten;
      this.sha256 = sha256;
      this.maxBytes = maxBytes;
      this.progressListener = progressListener;
   }

   @Override
   public final long a() {
      Long size = this.upload.bytes;
      return size != null ? size.longValue() : -1L;
   }

   @Override
   public final okhttp3.MediaType b() {
      Pattern pattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
      String mime = this.upload.mime;
      okhttp3.MediaType type = null;

      try {
         type = okhttp3.MediaType.get(mime);
      } catch (IllegalArgumentException e) {
         // invalid mime type: fall back to octet-stream below
      }

      return type == null ? okhttp3.MediaType.get("application/octet-stream") : type;
   }

   @Override
   public final void c(okio.BufferedSink sink) throws IOException, NoSuchAlgorithmException {
      h3.a_2 stillCurrent = this.stillCurrent;
      // A failure here throws IllegalStateException before the source is opened; inside the loop
      // the same condition throws IOException instead.
      if (!(Boolean)stillCurrent.a()) {
         throw new IllegalStateException("对话已改变，上传已取消");
      }

      AtomicLong bytesWritten = this.bytesWritten;
      // Resetting both shared values makes a repeated write, such as a retry, start counting and
      // hashing from zero.
      bytesWritten.set(0L);
      AtomicReference sha256 = this.sha256;
      sha256.set(null);
      MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
      StudioUpload upload = this.upload;
      Closeable closeable = (Closeable)upload.open.invoke();
      StateUpdateTask progressListener = this.progressListener;
      long total = 0L;

      try {
         InputStream stream = (InputStream)closeable;
         byte[] buffer = new byte[32768];

         while (true) {
            if (!(Boolean)stillCurrent.a()) {
               throw new IOException("对话已改变，上传已取消");
            }

            int read = stream.read(buffer);
            if (read < 0) {
               break;
            }

            if (read != 0) {
               Long expected = upload.bytes;
               long count = read;
               // Both limits are checked before the chunk is written. With maxBytes 100, total 90
               // and a 32-byte read, 32 exceeds the 10 bytes left, so the chunk is rejected and
               // none of it reaches the sink.
               if (count > this.maxBytes - total) {
                  throw new IOException("文件超过原上传目标的上限");
               }

               // A stream longer than the expected size fails here, on the chunk that would pass
               // that size.
               if (expected != null && count > expected - total) {
                  throw new IOException("选择的文件大小已变化");
               }

               sink.write(buffer, 0, read);
               messageDigest.update(buffer, 0, read);
               total += count;
               bytesWritten.set(total);
               progressListener.onProgress(total);
            }
         }
      } catch (Throwable e) {
         j0.c_2.q(closeable, e);
         throw e;
      }

      j0.c_2.q(closeable, null);
      Long expected = upload.bytes;
      // Rejects an empty stream and one shorter than expected. With bytes 1000 and total 900 this
      // throws, and the digest is never published.
      if (total <= 0L || expected != null && total != expected.longValue()) {
         throw new IllegalArgumentException("选择的文件大小已变化或为空");
      }

      byte[] hash = messageDigest.digest();
      i3.j_2.d(hash, "digest(...)");
      sha256.set(V2.k_2.d0(hash, new ChatLambda(1)));
   }
}
