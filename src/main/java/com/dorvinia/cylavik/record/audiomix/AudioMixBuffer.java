package com.dorvinia.cylavik.record.audiomix;

/**
 * A FIFO of 16-bit PCM samples between a producer and a consumer running at their own pace
 * (recorder and mixer, mixer and player). It holds at most its capacity: a write that does not fit
 * drops the oldest unread samples, so the delay stays bounded. A read takes what is there and
 * fills the rest of the requested length with silence. All methods are synchronized.
 */
public class AudioMixBuffer {

    private short[] data;
    private int readIndex;
    private int unread;

    public AudioMixBuffer(int capacity) {
        data = new short[Math.max(capacity, 0)];
    }

    /**
     * Appends the first len samples of src; returns how many were written.
     */
    public synchronized int write(short[] src, int len) {
        int capacity = data.length;
        if (src == null || len <= 0 || capacity == 0) {
            return 0;
        }
        len = Math.min(len, src.length);
        int offset = 0;
        // Only the newest capacity samples of an oversized write can be kept.
        if (len > capacity) {
            offset = len - capacity;
            len = capacity;
        }
        int overflow = unread + len - capacity;
        if (overflow > 0) {
            readIndex = (readIndex + overflow) % capacity;
            unread -= overflow;
        }
        int writeIndex = (readIndex + unread) % capacity;
        int first = Math.min(len, capacity - writeIndex);
        System.arraycopy(src, offset, data, writeIndex, first);
        if (len > first) {
            System.arraycopy(src, offset + first, data, 0, len - first);
        }
        unread += len;
        return len;
    }

    /**
     * Moves up to len samples into dst and returns how many there were; the rest of the first len
     * samples of dst is set to silence.
     */
    public synchronized int read(short[] dst, int len) {
        if (dst == null || len <= 0) {
            return 0;
        }
        len = Math.min(len, dst.length);
        int count = Math.min(len, unread);
        int capacity = data.length;
        if (count > 0) {
            int first = Math.min(count, capacity - readIndex);
            System.arraycopy(data, readIndex, dst, 0, first);
            if (count > first) {
                System.arraycopy(data, 0, dst, first, count - first);
            }
            readIndex = (readIndex + count) % capacity;
            unread -= count;
        }
        for (int i = count; i < len; i++) {
            dst[i] = 0;
        }
        return count;
    }

    /**
     * Number of unread samples.
     */
    public synchronized int size() {
        return unread;
    }

    public synchronized int getUnreadLen() {
        return unread;
    }

    public synchronized int available() {
        return unread;
    }

    /**
     * Drops every unread sample.
     */
    public synchronized void clear() {
        readIndex = 0;
        unread = 0;
    }

    public synchronized void clean() {
        clear();
    }

    /**
     * Drops the samples and the storage; later writes keep nothing.
     */
    public synchronized void release() {
        clear();
        data = new short[0];
    }
}
