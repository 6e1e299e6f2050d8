package com.meltatec;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Download state persisted by DownloadDao; the three block maps are keyed by block index and
 * stored as JSON text.
 */
public class DownloadEntry implements Serializable {
    /**
     * ID
     */
    public String id;
    /**
     * download URL
     */
    public String url;
    /**
     * file store location
     */
    public String filePath;

    /**
     * Length of Content
     */
    public long contentLength;
    /**
     * Current downloaded length
     */
    public long currentLength;

    /**
     * Number of block task
     */
    public int downloadThreadSize;
    /**
     * Range of block tasks
     */
    public HashMap<Integer, Pair2<Long, Long>> blockRanges;
    /**
     * Length of block task loading
     */
    public HashMap<Integer, Long> blockDownloadedRanges;
    /**
     * Completion status of the block task
     */
    public HashMap<Integer, Boolean> blockCompletions;
    /**
     *Support for Range Resume
     */
    public boolean isRangeSupported;

    public long blockLength;

    public int blockCount;

    public long downloadElapsedTime;

    public String lastDownloadPeriod;


    private DownloadEntry(String id, String url) {
        this.id = id;
        this.url = url;
        blockRanges = new HashMap<>();
        blockDownloadedRanges = new HashMap<>();
        blockCompletions = new HashMap<>();
    }

    public static DownloadEntry obtain(String id, String url) {
        return new DownloadEntry(id, url);
    }


    /**
     * Equality rests on id; a null or non-entry obj is not equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof DownloadEntry && id.equals(((DownloadEntry) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Clears progress and block ranges but leaves the downloaded and completion maps as they were;
     * blockRanges is null afterwards.
     */
    public void reset() {
        currentLength = 0;
        blockRanges = null;
    }

    @Override
    public String toString() {
        return id + " is " + currentLength + "/" + contentLength;
    }
}
