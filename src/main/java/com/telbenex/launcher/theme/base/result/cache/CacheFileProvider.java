/*
 * A Volley disk cache that stores each response in its own file under rootDir, a DiskCacheEntry
 * header followed by the body. The entries map holds each key's header and file size in memory,
 * and totalSize is their sum. initialize rebuilds the map from the files; get re-reads a file and
 * touches its modification time; put prunes first and then writes. Integers and longs are written
 * little-endian, and strings as a length followed by UTF-8 bytes, which is how the header is laid
 * out. Every public operation is synchronized, since the map, totalSize and the files must change
 * together.
 */
package com.telbenex.launcher.theme.base.result.cache;

import android.util.Pair;

import com.android.volley.Cache;
import com.android.volley.VolleyLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Volley cache keeping each response in a file of its own under the root directory, a header
 * (DiskCacheEntry) before the data; when over its size, the least recently used files go first.
 */
public class CacheFileProvider implements Cache {
    /**
     * 5 MiB limit on the summed file sizes; prune trims down to 90% of it.
     */
    private static final int MAX_BYTES = 5 * 1024 * 1024;

    private final Map<String, DiskCacheEntry> entries = new HashMap<String, DiskCacheEntry>();
    private final File rootDir;
    private long totalSize = 0;

    public CacheFileProvider(File rootDir) {
        this.rootDir = rootDir;
    }

    @Override
    public synchronized void initialize() {
        // A folder that is only now created has no files to read.
        if (!rootDir.exists()) {
            rootDir.mkdirs();
            return;
        }
        File[] files = rootDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                InputStream in = new BufferedInputStream(new FileInputStream(file));
                try {
                    // Only the header is read here; the body stays on disk until get, and the size
                    // comes from the file's length.
                    DiskCacheEntry entry = DiskCacheEntry.readFrom(in);
                    entry.size = file.length();
                    putEntry(entry.key, entry);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                // A file whose header cannot be read is deleted instead of being indexed.
                file.delete();
            }
        }
    }

    @Override
    public synchronized Entry get(String key) {
        DiskCacheEntry entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        File file = getFileForKey(key);
        try {
            CountingInputStream in = new CountingInputStream(new BufferedInputStream(new FileInputStream(file)));
            try {
                DiskCacheEntry.readFrom(in);
                // The body is the file minus the header: a 1,000-byte file whose header took 120
                // bytes has a 880-byte body.
                byte[] data = new byte[(int) (file.length() - in.bytesRead)];
                readFully(in, data);
                // Touching the file marks it recently used, since prune orders files by
                // modification time.
                file.setLastModified(System.currentTimeMillis());
                return entry.toResponseData(data);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            VolleyLog.d("%s: %s", file.getAbsolutePath(), e.toString());
            // An unreadable file is dropped from both the disk and the map, and the caller sees a
            // miss.
            remove(key);
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Entry value) {
        // Space is made before writing, using the body length as the estimate of what the new file
        // needs.
        prune(value.data.length);
        File file = getFileForKey(key);
        try {
            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            try {
                DiskCacheEntry entry = new DiskCacheEntry(key, value);
                if (!entry.writeTo(out)) {
                    throw new IOException("header not written");
                }
                out.write(value.data);
                out.flush();
                // The file's length, header included, is what totalSize counts.
                entry.size = file.length();
                putEntry(key, entry);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // The partial file is deleted so that a later initialize does not index it.
            file.delete();
        }
    }

    @Override
    public synchronized void invalidate(String key, boolean fullExpire) {
        // Expiry works by re-reading the entry, zeroing its soft TTL (and its hard TTL on full
        // expiry), then writing it back through put.
        Entry entry = get(key);
        if (entry != null) {
            entry.softTtl = 0;
            if (fullExpire) {
                entry.ttl = 0;
            }
            put(key, entry);
        }
    }

    @Override
    public synchronized void remove(String key) {
        getFileForKey(key).delete();
        // totalSize falls only for keys that were indexed; deleting a file that has no entry
        // changes nothing else.
        DiskCacheEntry entry = entries.remove(key);
        if (entry != null) {
            totalSize -= entry.size;
        }
    }

    @Override
    public synchronized void clear() {
        File[] files = rootDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        entries.clear();
        totalSize = 0;
    }

    private File getFileForKey(String key) {
        int half = key.length() / 2;
        // The file name joins the hash codes of the key's two halves: "abcd" gives "ab" 3105 and
        // "cd" 3169, so the file is "31053169".
        return new File(rootDir, String.valueOf(key.substring(0, half).hashCode())
                + String.valueOf(key.substring(half).hashCode()));
    }

    private void putEntry(String key, DiskCacheEntry entry) {
        // Replacing a key adds only the size difference, so totalSize stays the sum of the indexed
        // files.
        DiskCacheEntry old = entries.put(key, entry);
        totalSize += entry.size - (old == null ? 0 : old.size);
    }

    /** Deletes the files used longest ago until the new data fits in 90% of the limit. */
    private void prune(int neededSpace) {
        // Nothing is removed while the new data still fits under the limit.
        if (totalSize + neededSpace < MAX_BYTES) {
            return;
        }
        List<Pair<Long, String>> byTime = new ArrayList<Pair<Long, String>>();
        for (String key : entries.keySet()) {
            byTime.add(Pair.create(getFileForKey(key).lastModified(), key));
        }
        Collections.sort(byTime, new PairTimeComparator(this));
        // Removes from the end of the sorted list until the total falls below 90%. For example,
        // with 4.9 MiB stored and 0.2 MiB needed, files go until the stored total is under about
        // 4.3 MiB.
        for (int i = byTime.size() - 1; i >= 0 && totalSize + neededSpace >= MAX_BYTES * 0.9f; i--) {
            remove(byTime.get(i).second);
        }
    }

    private static void readFully(InputStream in, byte[] data) throws IOException {
        int pos = 0;
        // read may return fewer bytes than asked for, so it loops until the array is full; an
        // early end of stream throws.
        while (pos < data.length) {
            int n = in.read(data, pos, data.length - pos);
            if (n == -1) {
                throw new EOFException();
            }
            pos += n;
        }
    }

    private static int read(InputStream is) throws IOException {
        int b = is.read();
        if (b == -1) {
            throw new EOFException();
        }
        return b;
    }

    /**
     * Lowest byte first: 258 is written as 2, 1, 0, 0.
     */
    public static void writeInt(OutputStream os, int n) throws IOException {
        for (int shift = 0; shift < 32; shift += 8) {
            os.write((n >> shift) & 0xff);
        }
    }

    public static int readInt(InputStream is) throws IOException {
        int n = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            n |= read(is) << shift;
        }
        return n;
    }

    public static void writeLong(OutputStream os, long n) throws IOException {
        for (int shift = 0; shift < 64; shift += 8) {
            // The unsigned shift keeps the sign bit from spreading; write keeps only the low 8
            // bits of each shifted value.
            os.write((byte) (n >>> shift));
        }
    }

    public static long readLong(InputStream is) throws IOException {
        long n = 0;
        for (int shift = 0; shift < 64; shift += 8) {
            // Each byte is masked to 0 to 255 before shifting so it sets only its own 8 bits.
            n |= ((long) read(is) & 0xffL) << shift;
        }
        return n;
    }

    public static void writeString(OutputStream os, String s) throws IOException {
        byte[] b = s.getBytes("UTF-8");
        // The length counts UTF-8 bytes, not characters, and is written as 8 bytes.
        writeLong(os, b.length);
        os.write(b, 0, b.length);
    }

    public static String readString(InputStream is) throws IOException {
        // The stored length is cast to int, so it must be below 2^31.
        byte[] b = new byte[(int) readLong(is)];
        readFully(is, b);
        return new String(b, "UTF-8");
    }

    public static void writeStringStringMap(Map<String, String> map, OutputStream os) throws IOException {
        // A null map is written as size 0 and so is read back as an empty map.
        if (map == null) {
            writeInt(os, 0);
            return;
        }
        writeInt(os, map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            writeString(os, entry.getKey());
            writeString(os, entry.getValue());
        }
    }

    public static Map<String, String> readStringStringMap(InputStream is) throws IOException {
        int size = readInt(is);
        // An empty map comes back as the shared immutable empty map; others come back as a HashMap
        // with interned keys and values.
        Map<String, String> result = size == 0 ? Collections.<String, String>emptyMap()
                : new HashMap<String, String>(size);
        for (int i = 0; i < size; i++) {
            result.put(readString(is).intern(), readString(is).intern());
        }
        return result;
    }
}
