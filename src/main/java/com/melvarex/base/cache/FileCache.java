/*
 * Stores byte arrays and serialized objects as files in one directory, one file per key. Entries
 * can carry an optional expiry, and when a size or count limit is passed the least recently
 * written or read entry is evicted. open and openWithLimits hand out one FileCache per directory
 * path and process id. Each write untracks the old file, writes it, then re-tracks it through
 * DiskStore, which evicts until the limits hold. ExpiryCodec prepends a time and TTL header and is
 * checked on every read, which deletes the entry once it has expired.
 */
package com.melvarex.base.cache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FileCache {

  /**
   * Entries are never removed, so each FileCache lives as long as the process.
   */
  private static Map<String, FileCache> instances = new HashMap<String, FileCache>();

  private DiskStore store;

  /**
   * Opens the cache instance for the provided cache directory.
   */
  public static FileCache open(File cacheDirectory) {
    // The default limits are 100,000,000 bytes and effectively no count limit.
    return openWithLimits(cacheDirectory, 100 * 1000 * 1000, Integer.MAX_VALUE);
  }

  public static FileCache openWithLimits(File cacheDirectory, long maxSize, int maxCount){
    // The limits apply only when the instance is first created. A later call for the same
    // directory returns the existing cache and ignores the new maxSize and maxCount.
    FileCache cache = instances.get(cacheDirectory.getAbsoluteFile() + processSuffix());
    if (cache == null) {
      cache = new FileCache(cacheDirectory, maxSize, maxCount);
      instances.put(cacheDirectory.getAbsolutePath() + processSuffix(), cache);
    }
    return cache;
  }

  /**
   * @return a suffix that keys cached instances by the current process id.
   */
  private static String processSuffix() {
    return "_"+android.os.Process.myPid();
  }

  private FileCache(File cacheDirectory, long maxSize, int maxCount) {
    if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
      throw new RuntimeException("can't make dirs in " + cacheDirectory.getAbsolutePath());
    }

    this.store = new DiskStore(cacheDirectory, maxSize, maxCount);
  }

  public void writeBytes(String key, byte[] data) {
    // Subtracts the old file's size and count before overwriting, so re-tracking it afterwards
    // does not count it twice.
    File file = store.fileFor(key);
    store.untrack(file);

    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file);
      fos.write(data);
    } catch (Exception fnfe) {
      fnfe.printStackTrace();
    } finally {
      try {
        if (fos != null) {
          fos.flush();
          fos.close();
        }
      } catch (IOException ex) {
        ex.printStackTrace();
      }
      // This runs even after a failed write, so whatever file is left on disk, possibly empty, is
      // counted and timestamped.
      store.trackFile(file);
    }
  }

  public void writeBytesWithTtl(String key, byte[] data, int ttlSeconds) {
    writeBytes(key, ExpiryCodec.wrapWithTimestamp(ttlSeconds, data));
  }

  public byte[] readBytes(String key) {
    byte[] result = null;
    RandomAccessFile rf = null;
    boolean expired = false;
    try {
      // touch refreshes the file's timestamp, which makes this entry the newest for eviction even
      // if it turns out to be expired.
      File file = store.touch(key);

      if (!file.exists())
        return result;

      rf = new RandomAccessFile(file, "r");
      byte[] data = new byte[(int) rf.length()];
      rf.read(data);
      // An expired entry yields null, and it is deleted in the finally block only after the file
      // handle is closed.
      if (ExpiryCodec.isExpired(data)) {
        expired = true;
        return result;
      }
      result = ExpiryCodec.unwrap(data);
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      try {
        if (rf != null)
          rf.close();
      } catch (IOException ex) {
        ex.printStackTrace();
      }
      if (expired) {
        remove(key);
      }
    }
    return result;
  }

  public void putObject(String key, Serializable obj) {
    // -1 is the marker for no expiry. Any other value, including 0, adds a header.
    putObjectWithTtl(key, obj, -1);
  }

  public void putObjectWithTtl(String key, Serializable obj, int ttlSeconds) {
    ObjectOutputStream ous = null;
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ous = new ObjectOutputStream(bos);
      ous.writeObject(obj);

      byte[] data = bos.toByteArray();
      if(ttlSeconds != -1){
        writeBytesWithTtl(key, data, ttlSeconds);
      } else {
        writeBytes(key, data);
      }

    } catch (Exception fnfe) {
      fnfe.printStackTrace();
    } finally {
      try {
        ous.close();
      } catch (IOException ex) {
      }
    }
  }

  public Object getObject(String key) {
    Object result = null;
    byte[] data = readBytes(key);
    if (data != null) {
      ObjectInputStream ois = null;
      ByteArrayInputStream bis = null;
      try {
        bis = new ByteArrayInputStream(data);
        ois = new ObjectInputStream(bis);
        // Class-not-found or corrupt data also leads to a null result, the same as a missing key.
        result = ois.readObject();
      } catch (Exception cnf) {
        cnf.printStackTrace();
      } finally {
        try {
          if (bis != null) {
            bis.close();
          }
        } catch (IOException ex) {
          ex.printStackTrace();
        }
        try {
          if (ois != null) {
            ois.close();
          }
        } catch (IOException ex) {
          ex.printStackTrace();
        }
      }
    }
    return result;
  }

  public boolean remove(String key) {
    return store.delete2(key);
  }

  public void clear(){
    store.clearAll();
  }

  public class DiskStore {

    /**
     * This is a synchronized map, but iteration over it must still hold its lock, as evictOldest
     * does.
     */
    private final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
    protected File directory;
    private final long maxSize;
    private final int maxCount;
    private final AtomicLong totalSize;
    private final AtomicInteger fileCount;

    private DiskStore(File directory, long maxSize, int maxCount) {
      this.directory = directory;
      this.maxSize = maxSize;
      this.maxCount = maxCount;
      this.totalSize = new AtomicLong();
      this.fileCount = new AtomicInteger();
      loadExistingFiles();
    }

    private void loadExistingFiles() {
      // Scans the directory on a background thread, so right after open the totals can be lower
      // than what is on disk. The results are added rather than set, so writes made in the
      // meantime are kept.
      new Thread(new Runnable() {
        @Override
        public void run() {
          int size = 0;
          int count = 0;
          File[] files = directory.listFiles();
          if(files != null) {
            for (File f : files) {
              size += sizeOf(f);
              count += 1;
              fileTimes.put(f, f.lastModified());
            }
            totalSize.addAndGet(size);
            fileCount.addAndGet(count);
          }
        }
      }).start();

    }

    private void trackFile(File file) {
      // The count limit is applied first. For example, with maxCount 3 and 3 files tracked, 3+1 >
      // 3 evicts one file, leaving 2, and the increment below brings the count back to 3.
      while (fileCount.get() + 1 > maxCount) {
        long bytesFreed = evictOldest();
        totalSize.addAndGet(-bytesFreed);
        fileCount.addAndGet(-1);
      }
      fileCount.addAndGet(1);

      long fileSize = sizeOf(file);
      long usedSize = totalSize.get();
      // The size limit comes next: the oldest files are evicted until used bytes plus the new file
      // fit. For example, with maxSize 100, 80 bytes used and a 30-byte file, evicting a 20-byte
      // file gives 60+30=90. Once the map is empty the loop stops, so a file larger than maxSize
      // is still stored.
      while (usedSize + fileSize > maxSize && !fileTimes.isEmpty()) {
        long bytesFreed = evictOldest();
        usedSize = totalSize.addAndGet(-bytesFreed);
      }
      totalSize.addAndGet(fileSize);

      Long now = System.currentTimeMillis();
      file.setLastModified(now);
      fileTimes.put(file, now);
    }

    private File touch(String key) {
      File file = fileFor(key);

      Long now = System.currentTimeMillis();
      if (file.exists()) {
        file.setLastModified(now);
        fileTimes.put(file, now);
      }
      return file;
    }

    private void untrack(File file) {
      // Only files present in the map change the totals, so untracking an unknown or
      // already-removed file does nothing.
      if (fileTimes.remove(file) != null) {
        totalSize.addAndGet(-sizeOf(file));
        fileCount.addAndGet(-1);
      }
    }

    private File fileFor(String key) {
      // The file name is the key's hashCode, so keys with equal hash codes share one file and
      // overwrite each other.
      return new File(directory, "" + key.hashCode());
    }

    private boolean delete2(String key) {
      File file = fileFor(key);
      untrack(file);
      return file.delete();
    }

    private void clearAll(){
      fileTimes.clear();
      totalSize.set(0);
      fileCount.set(0);
      File[] files = directory.listFiles();
      if (files != null) {
        for(int i = 0; i < files.length; i++){
          files[i].delete();
        }
      }
    }

    private long evictOldest() {
      long bytesFreed = 0;
      // An empty map frees nothing, which ends the size loop in trackFile.
      if (fileTimes.isEmpty()) {
        return bytesFreed;
      }

      File oldestFile = null;
      Long oldestFileTime = null;
      Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();
      synchronized (fileTimes) {
        for (Map.Entry<File, Long> entry : entries) {
          if (oldestFile == null) {
            oldestFile = entry.getKey();
            oldestFileTime = entry.getValue();
          } else {
            Long storedTime = entry.getValue();
            if (storedTime < oldestFileTime) {
              oldestFile = entry.getKey();
              oldestFileTime = storedTime;
            }
          }
        }
      }
      // The size is read before deletion, and the entry leaves the map only when the delete
      // succeeds.
      bytesFreed = sizeOf(oldestFile);
      if (oldestFile.delete()) {
        fileTimes.remove(oldestFile);
      }
      return bytesFreed;
    }

    private long sizeOf(File file) {
      return file.length();
    }
  }

  // Entries with a TTL start with a header: 13-digit store time in millis, '-', TTL in seconds, ' '.
  private static class ExpiryCodec {
    /**
     * Data without a header never expires. For example, the header 1000000000000-60 expires once
     * the clock passes 1000000000000 + 60*1000 = 1000000060000.
     */
    private static boolean isExpired(byte[] data){
      long currentTime = System.currentTimeMillis();
      String[] parts = parseHeader(data);
      if (parts != null && parts.length == 2) {
        String timestampStr = parts[0];
        while (timestampStr.startsWith("0")) {
          timestampStr = timestampStr.substring(1, timestampStr.length());
        }
        long storedAt = Long.valueOf(timestampStr);
        long ttl = Long.valueOf(parts[1]);

        if (currentTime > (storedAt + (ttl * 1000))) {
          return true;
        }
      }
      return false;
    }

    private static byte[] wrapWithTimestamp(int ttlSeconds, byte[] data) {
      byte[] header = timestampHeader(ttlSeconds).getBytes();

      byte[] result = new byte[header.length + data.length];
      System.arraycopy(header, 0, result, 0, header.length);
      System.arraycopy(data, 0, result, header.length, data.length);
      return result;
    }

    private static byte[] unwrap(byte[] data) {

      if (hasHeader(data)) {
        int firstSpaceIndex = indexOf(data, ' ');
        data = copyRange(data, firstSpaceIndex + 1, data.length);
      }

      return data;
    }

    private static boolean hasHeader(byte[] data) {
      // A header needs more than 15 bytes, a '-' at index 13 and its first space after index 14.
      // For example, 1000000000000-60 followed by a space puts the '-' at 13 and the space at 16.
      return data != null && data.length > 15 && data[13] == '-' && indexOf(data, ' ') > 14;
    }

    private static String[] parseHeader(byte[] data) {
      String[] result = null;
      if (hasHeader(data)) {
        int firstSpaceIndex = indexOf(data, ' ');
        String header = new String(copyRange(data, 0, 13));
        String ttl = new String(copyRange(data, 14, firstSpaceIndex));
        result = new String[]{header, ttl};
      }
      return result;
    }

    private static int indexOf(byte[] data, char ch) {
      for(int i = 0; i < data.length; i++){
        if(data[i] == ch)
          return i;
      }
      return -1;
    }

    private static byte[] copyRange(byte[] data, int from, int to) {
      int length = to - from;
      if (length < 0) {
        throw new IllegalArgumentException(from + " > " + to);
      }

      byte[] result = new byte[length];

      // Copies at most what remains after from, and any extra length stays zero-filled.
      System.arraycopy(data, from, result, 0,
              Math.min(data.length - from, length));
      return result;
    }

    private static String timestampHeader(int ttlSeconds) {
      String paddedStoredAt = "" + System.currentTimeMillis();
      // Left-pads the current millis to 13 digits so that the '-' always falls at index 13.
      while (paddedStoredAt.length() < 13) {
        paddedStoredAt = "0" + paddedStoredAt;
      }
      return paddedStoredAt + "-" + ttlSeconds + " ";
    }
  }
}
