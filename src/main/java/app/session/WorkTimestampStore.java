/*
 * The kind field picks one of several unrelated roles, and first and second hold whatever that
 * role needs. The roles are timestamp maps, base64 tables, a reference list with its queue,
 * break-iterator text navigation, model-node factories, a runner factory, preference database
 * access and a dialog pairing. Each method casts first and second to the types its role expects,
 * so it works only on an instance built for that role. The timestamp methods share two maps and
 * are synchronized on the instance, so reads, updates and removals never interleave.
 */
package app.session;

import app.auth.AuthHolder;

import app.chat.ThreadItemKey;

import kotlin.jvm.internal.Intrinsics;
import app.inject.InstanceSource;
import app.inset.InsetValues;
import app.dialog.DialogHost;
import app.limit.Limiter;
import app.model.FactorySource;
import app.model.ModelContext;
import app.model.ModelNode;
import app.model.PublicKeyJwkFactory;
import app.model.ResultCallback;
import app.monitor.Monitor;
import app.provide.StoreSource;
import app.queue.TaskQueue;
import app.ref.ReferenceList;
import app.runner.Runner;
import app.runner.RunnerOptions;
import app.runner.RunnerStore;
import app.scope.ScopedNode;
import app.segment.SegmentFinder;
import app.text.BreakIteratorWrapper;

import android.app.AlertDialog;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase_Impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.text.BreakIterator;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class WorkTimestampStore implements SegmentFinder, FactorySource, InstanceSource {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * The given objects are stored as they are, and kind alone decides which methods may use them.
    */
   public WorkTimestampStore(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Any kind other than 7 or 11 gets two empty LinkedHashMaps, which are the maps isNewer,
    * recordTimestamp, removeThread and clearAll cast first and second to.
    */
   public WorkTimestampStore(int kind) {
      this.kind = kind;
      switch(this.kind) {
      case 7:
         // base64 alphabet and its reverse lookup table (-1 marks invalid characters)
         this.first = new byte[]{65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
         this.second = new byte[128];

         // Every slot is filled with -1 before the alphabet is mapped, so any character outside it
         // looks up a negative value that decodeBase64 rejects.
         for(int i = 0; i < ((byte[])this.second).length; ++i) {
            ((byte[])this.second)[i] = -1;
         }

         // Each alphabet byte's slot is then overwritten with its position, 0 to 63.
         for(int i = 0; i < ((byte[])this.first).length; ++i) {
            ((byte[])this.second)[((byte[])this.first)[i]] = (byte)i;
         }
         break;
      case 11:
         this.first = new ReferenceList(new Reference[16]);
         this.second = new ReferenceQueue();
         break;
      default:
         this.first = new LinkedHashMap();
         this.second = new LinkedHashMap();
      }

   }

   /**
    * Passing an empty item makes this check and recordFor share one key per thread and family.
    */
   public static boolean checkNewerFor(app.session.WorkTimestampStore store, String thread, String family, long timestamp) {
      return store.isNewer(timestamp, thread, family, "");
   }

   /**
    * Only these four characters count, which is narrower than the Character.isWhitespace test used
    * by the boundary methods.
    */
   public static boolean isSpace(char ch) {
      boolean result;
      if (ch != '\n' && ch != '\r' && ch != '\t' && ch != ' ') {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Returns end when everything from start onward is a space, and never goes past end.
    */
   public static int skipSpaces(int start, int end, String text) {
      while(start < end && isSpace(text.charAt(start))) {
         ++start;
      }

      return start;
   }

   public static void recordFor(app.session.WorkTimestampStore store, String thread, String family, long timestamp) {
      store.recordTimestamp(timestamp, thread, family, "");
   }

   /**
    * Steps back through the break positions and skips any position whose own character is
    * whitespace. A -1 from preceding means no earlier boundary exists.
    */
   @Override
   public int previousBoundary(int offset) {
      int ch;
      do {
         ((BreakIteratorWrapper)this.second).checkOffset(offset);
         offset = ((BreakIterator)((BreakIteratorWrapper)this.second).iterator).preceding(offset);
         if (offset == -1) {
            return -1;
         }

         ch = ((CharSequence)this.first).charAt(offset);
      } while(Character.isWhitespace(ch));

      return offset;
   }

   /**
    * Tests the character just before the boundary, so a boundary that closes a run of whitespace
    * is skipped.
    */
   @Override
   public int nextBoundary(int offset) {
      int ch;
      do {
         ((BreakIteratorWrapper)this.second).checkOffset(offset);
         offset = ((BreakIterator)((BreakIteratorWrapper)this.second).iterator).following(offset);
         if (offset == -1) {
            return -1;
         }

         ch = ((CharSequence)this.first).charAt(offset - 1);
      } while(Character.isWhitespace(ch));

      return offset;
   }

   @Override
   public int nextNonSpace(int offset) {
      while(true) {
         ((BreakIteratorWrapper)this.second).checkOffset(offset);
         offset = ((BreakIterator)((BreakIteratorWrapper)this.second).iterator).following(offset);
         if (offset == -1) {
            return -1;
         }

         // The text length is a valid boundary with no character at it, so reaching it means no
         // non-space boundary follows.
         if (offset == ((CharSequence)this.first).length()) {
            return -1;
         }

         if (!Character.isWhitespace(((CharSequence)this.first).charAt(offset))) {
            return offset;
         }
      }
   }

   @Override
   public PublicKeyJwkFactory obtain(PublicKeyJwkFactory previous) {
      // Kind 3 builds or reuses a ResultCallback from the template in first. Every other kind
      // builds or reuses a ScopedNode from the HolderScope in first.
      switch(this.kind) {
      case 3:
         ResultCallback reused = null;
         if (previous instanceof ResultCallback) {
            reused = (ResultCallback)previous;
         }

         int capacity = ((ResultCallback)this.first).capacity;
         int length = ((ResultCallback)this.first).nodes.length;
         // reuse the previous copy when its arrays are large enough
         if (reused != null && reused.capacity >= capacity && reused.nodes != null && reused.nodes.length >= length && reused.copies != null && reused.copies.length >= length) {
            // The counter is decremented only while positive, so it never goes below zero.
            if (reused.counter > 0) {
               --reused.counter;
            }

            previous = reused;
         } else {
            ResultCallback created = new ResultCallback();
            created.counter = ((ResultCallback)this.first).counter;
            if (((ResultCallback)this.first).head != null) {
               created.head = ((ResultCallback)this.first).head.bind((ModelContext)((AuthHolder)this.second).value);
            }

            created.nodes = new ModelNode[((ResultCallback)this.first).nodes.length];

            // Each template node is bound to the context held in second, and the copies array is
            // then filled index by index from these bound nodes.
            for(int i = 0; i < ((ResultCallback)this.first).nodes.length; ++i) {
               created.nodes[i] = ((ResultCallback)this.first).nodes[i].bind((ModelContext)((AuthHolder)this.second).value);
            }

            created.capacity = capacity;
            created.copies = new ModelNode[length];

            for(int i = 0; i < length; ++i) {
               created.copies[i] = created.nodes[i].copy();
            }

            previous = created;
         }

         return previous;
      default:
         ScopedNode scoped = null;
         if (previous instanceof ScopedNode) {
            scoped = (ScopedNode)previous;
         }

         HolderScope scope = (HolderScope)this.first;
         // A previous node is reused only when it belongs to this same scope object and still
         // holds a node. Otherwise the node in second is bound to the scope's context.
         if (scoped == null || scoped.scope != scope || scoped.node == null) {
            ModelContext context = (ModelContext)((AuthHolder)scope.holder).value;
            ModelNode node = ((ModelNode)this.second).bind(context);
            scoped = new ScopedNode();
            scoped.scope = scope;
            scoped.node = node;
         }

         return scoped;
      }
   }

   @Override
   public int previousNonSpace(int offset) {
      do {
         ((BreakIteratorWrapper)this.second).checkOffset(offset);
         offset = ((BreakIterator)((BreakIteratorWrapper)this.second).iterator).preceding(offset);
         // Offset 0 is treated as no result because no character precedes it to test.
         if (offset == -1 || offset == 0) {
            return -1;
         }
      } while(Character.isWhitespace(((CharSequence)this.first).charAt(offset - 1)));

      return offset;
   }

   @Override
   public Object get() {
      // Each call creates a new Runner with its own queue and a limit of 8, and fetches the store
      // from first again.
      TaskQueue taskQueue = new TaskQueue();
      Limiter limiter = new Limiter(8);
      RunnerOptions options = RunnerOptions.DEFAULT;
      Object store = ((StoreSource)this.first).get();
      return new Runner(taskQueue, limiter, options, (RunnerStore)store, (Monitor)this.second);
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 6:
         return "Bounds{lower=" + (InsetValues)this.first + " upper=" + (InsetValues)this.second + "}";
      default:
         return super.toString();
      }
   }

   /**
    * Kind 8 pairs a dialog with its host.
    */
   public WorkTimestampStore(DialogHost host, AlertDialog dialog) {
      this.kind = 8;
      this.second = host;
      this.first = dialog;
   }

   /**
    * Kind 0 uses first as the database and second as an inserter over that same database.
    */
   public WorkTimestampStore(WorkDatabase_Impl database) {
      EntityInserter inserter = new EntityInserter(database, 1);
      this.kind = 0;
      this.first = database;
      this.second = inserter;
   }

   public synchronized void clearAll() {
      ((LinkedHashMap)this.first).clear();
      ((LinkedHashMap)this.second).clear();
   }

   /**
    * Decodes every group of four significant characters except the last in the main loop, writing
    * output 54 bytes at a time. It then decodes the last group with its padding rules and returns
    * the number of bytes written.
    */
   public int decodeBase64(String data, ByteArrayOutputStream out) throws IOException {
      byte[] buffer = new byte[54];
      int end = data.length();

      // Trailing spaces are trimmed first. Empty or all-space input returns 0 and writes nothing.
      while(end > 0 && isSpace(data.charAt(end - 1))) {
         --end;
      }

      if (end == 0) {
         return 0;
      } else {
         int count = 0;

         // the last four significant characters are decoded separately because of padding
         int finish;
         // Walking back until four non-space characters are counted leaves finish at the start of
         // the last group. For eight characters with no spaces, finish ends at 4.
         for(finish = end; finish > 0; --finish) {
            if (count == 4) {
               break;
            }

            if (!isSpace(data.charAt(finish - 1))) {
               ++count;
            }
         }

         int pos = skipSpaces(0, finish, data);
         int bufferLength = 0;
         int decoded = 0;
         byte[] table = (byte[])this.second;

         // Each pass reads four significant characters, so the characters before finish are
         // expected to come in whole groups of four.
         while(pos < finish) {
            byte b0 = table[data.charAt(pos)];
            pos = skipSpaces(pos + 1, finish, data);
            byte b1 = table[data.charAt(pos)];
            pos = skipSpaces(pos + 1, finish, data);
            byte b2 = table[data.charAt(pos)];
            pos = skipSpaces(pos + 1, finish, data);
            byte b3 = table[data.charAt(pos)];
            // Any invalid character looks up -1, which makes the OR of the four values negative.
            if ((b0 | b1 | b2 | b3) < 0) {
               throw new IOException("invalid characters encountered in base64 data");
            }

            // Four 6-bit values, 24 bits in all, are split into three bytes.
            buffer[bufferLength] = (byte)(b0 << 2 | b1 >> 4);
            buffer[bufferLength + 1] = (byte)(b1 << 4 | b2 >> 2);
            buffer[bufferLength + 2] = (byte)(b3 | b2 << 6);
            bufferLength += 3;
            decoded += 3;
            // 54 bytes is 18 full groups, and the buffer is flushed each time it fills.
            if (bufferLength == 54) {
               out.write(buffer);
               bufferLength = 0;
            }

            pos = skipSpaces(pos + 1, finish, data);
         }

         if (bufferLength > 0) {
            out.write(buffer, 0, bufferLength);
         }

         // The last group also needs four significant characters, found by skipping spaces up to
         // end.
         int pos0 = skipSpaces(pos, end, data);
         int pos1 = skipSpaces(pos0 + 1, end, data);
         int pos2 = skipSpaces(pos1 + 1, end, data);
         int pos3 = skipSpaces(pos2 + 1, end, data);
         char c0 = data.charAt(pos0);
         char c1 = data.charAt(pos1);
         char c2 = data.charAt(pos2);
         char c3 = data.charAt(pos3);
         // The tail byte count starts at 2 for the case where only the fourth character is
         // padding.
         int tail = 2;
         // A padded third character is accepted only when the fourth is padding too, and that
         // group yields one byte.
         if (c2 == '=') {
            if (c3 != '=') {
               throw new IOException("invalid characters encountered at end of base64 data");
            }

            byte b0 = table[c0];
            byte b1 = table[c1];
            if ((b0 | b1) < 0) {
               throw new IOException("invalid characters encountered at end of base64 data");
            }

            out.write(b0 << 2 | b1 >> 4);
            tail = 1;
         } else if (c3 == '=') {
            byte b0 = table[c0];
            byte b1 = table[c1];
            byte b2 = table[c2];
            if ((b0 | b1 | b2) < 0) {
               throw new IOException("invalid characters encountered at end of base64 data");
            }

            out.write(b0 << 2 | b1 >> 4);
            out.write(b1 << 4 | b2 >> 2);
         } else {
            byte b0 = table[c0];
            byte b1 = table[c1];
            byte b2 = table[c2];
            byte b3 = table[c3];
            if ((b0 | b1 | b2 | b3) < 0) {
               throw new IOException("invalid characters encountered at end of base64 data");
            }

            out.write(b0 << 2 | b1 >> 4);
            out.write(b1 << 4 | b2 >> 2);
            out.write(b3 | b2 << 6);
            tail = 3;
         }

         // For eight unpadded characters the result is 3 + 3 = 6. If the last group ends in two
         // padding characters, it is 3 + 1 = 4.
         return decoded + tail;
      }
   }

   /**
    * Encodes the bytes in chunks of up to 54, each producing up to 72 characters in the buffer,
    * and returns the encoded length. A negative length returns 0.
    */
   public int encodeBase64(byte[] data, int offset, int length, ByteArrayOutputStream out) throws IOException {
      if (length < 0) {
         return 0;
      } else {
         byte[] encoded = new byte[72];
         int remaining = length;
         int start = offset;

         while(remaining > 0) {
            int chunk = Math.min(54, remaining);
            int chunkEnd = start + chunk;
            // Setting the limit two short of the chunk end lets the loop take only whole groups of
            // three bytes.
            int limit = chunkEnd - 2;
            int outLength = 0;
            int pos = start;
            byte[] table = (byte[])this.first;

            for(; pos < limit; pos += 3) {
               byte b1 = data[pos];
               int v2 = data[pos + 1] & 255;
               byte b3 = data[pos + 2];
               // Masking with 63 removes the sign-extended bits of a negative byte, so every table
               // index stays between 0 and 63.
               encoded[outLength] = table[b1 >>> 2 & 63];
               encoded[outLength + 1] = table[(b1 << 4 | v2 >>> 4) & 63];
               encoded[outLength + 2] = table[(v2 << 2 | (b3 & 255) >>> 6) & 63];
               encoded[outLength + 3] = table[b3 & 63];
               outLength += 4;
            }

            // left is 0, 1 or 2. One or two leftover bytes make a final group that is padded to
            // four characters.
            int left = chunk - (pos - start);
            switch(left) {
            case 1:
               int single = data[pos] & 255;
               encoded[outLength] = table[single >>> 2 & 63];
               encoded[outLength + 1] = table[single << 4 & 63];
               encoded[outLength + 2] = 61;
               encoded[outLength + 3] = 61;
               outLength += 4;
               break;
            case 2:
               int v1 = data[pos] & 255;
               int v2 = data[pos + 1] & 255;
               encoded[outLength] = table[v1 >>> 2 & 63];
               encoded[outLength + 1] = table[(v1 << 4 | v2 >>> 4) & 63];
               encoded[outLength + 2] = table[v2 << 2 & 63];
               encoded[outLength + 3] = 61;
               outLength += 4;
               break;
            default:
               break;
            }

            out.write(encoded, 0, outLength);
            remaining -= chunk;
            start = chunkEnd;
         }

         // The result is the padded length. For 5 bytes, (5 + 2) / 3 * 4 = 8, and 0 bytes gives 0.
         return (length + 2) / 3 * 4;
      }
   }

   public Long getLongPreference(String key) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
      query.bindString(1, key);
      ((WorkDatabase_Impl)this.first).assertNotMainThread();
      Cursor cursor = ((WorkDatabase_Impl)this.first).query(query, null);

      try {
         // Returns null both when no row matches the key and when the stored value is null.
         return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
      } finally {
         // The cursor is closed and the query released even if reading throws.
         cursor.close();
         query.release();
      }
   }

   public void insert(PreferenceEntry entry) {
      ((WorkDatabase_Impl)this.first).assertNotMainThread();
      ((WorkDatabase_Impl)this.first).beginTransaction();

      // The insert runs between beginTransaction() and endTransaction(). endTransaction() is in
      // finally, so it runs even if the insert throws, and setTransactionSuccessful() is reached
      // only when the insert succeeds.
      try {
         ((EntityInserter)this.second).insert(entry);
         ((WorkDatabase_Impl)this.first).setTransactionSuccessful();
      } finally {
         ((WorkDatabase_Impl)this.first).endTransaction();
      }

   }

   /**
    * A missing key counts as 0, and an equal timestamp counts as newer. If 100 is stored, 100
    * returns true and 99 returns false.
    */
   public synchronized boolean isNewer(long timestamp, String thread, String family, String item) {
      Intrinsics.checkNotNull(thread, "thread");
      Intrinsics.checkNotNull(family, "family");
      Intrinsics.checkNotNull(item, "item");
      ThreadItemKey key = new ThreadItemKey(thread, family, item);
      Long stored = (Long)((LinkedHashMap)this.first).get(key);
      boolean newer;
      if (timestamp >= (stored != null ? stored : 0L)) {
         newer = true;
      } else {
         newer = false;
      }

      return newer;
   }

   /**
    * Updates the per-item map and then the per-thread map, keeping the maximum in each, so a
    * stored value never decreases. If 100 is stored, recording 50 leaves 100.
    */
   public synchronized void recordTimestamp(long timestamp, String thread, String family, String item) {
      Intrinsics.checkNotNull(thread, "thread");
      Intrinsics.checkNotNull(family, "family");
      Intrinsics.checkNotNull(item, "item");
      ThreadItemKey key = new ThreadItemKey(thread, family, item);
      LinkedHashMap timestamps = (LinkedHashMap)this.first;
      Long stored = (Long)timestamps.get(key);
      long latest = 0L;
      if (stored != null) {
         latest = stored;
      }

      timestamps.put(key, Math.max(latest, timestamp));
      // The second map is keyed by the thread string alone and holds the latest timestamp across
      // all of its families and items.
      timestamps = (LinkedHashMap)this.second;
      Long storedForThread = (Long)timestamps.get(thread);
      latest = 0L;
      if (storedForThread != null) {
         latest = storedForThread;
      }

      timestamps.put(thread, Math.max(latest, timestamp));
   }

   /**
    * Removes every key for the thread through the iterator so that the map is not changed under
    * the loop, and then removes the thread's entry from the second map.
    */
   public synchronized void removeThread(String thread) {
      Intrinsics.checkNotNull(thread, "thread");
      Iterable keys = (Iterable)((LinkedHashMap)this.first).keySet();
      Intrinsics.checkNotNull(keys, "<this>");
      Iterator iterator = keys.iterator();

      while(iterator.hasNext()) {
         ThreadItemKey key = (ThreadItemKey)iterator.next();
         Intrinsics.checkNotNull(key, "it");
         if (Intrinsics.areEqual(key.thread, thread)) {
            iterator.remove();
         }
      }

      ((LinkedHashMap)this.second).remove(thread);
   }
}
