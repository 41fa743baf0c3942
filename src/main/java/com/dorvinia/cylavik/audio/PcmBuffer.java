package com.dorvinia.cylavik.audio;

/**
 * A ring of 16-bit PCM samples: write appends, read takes from the front. A write that does not
 * fit keeps what fits and drops the rest.
 */
public class PcmBuffer {
    private final short[] data;
    private int readIndex = 0;
    private int count = 0;

    public PcmBuffer(int capacity) {
        this.data = new short[capacity];
    }

    /** Samples waiting to be read. */
    public synchronized int size() {
        return count;
    }

    /** Appends up to length samples of src; returns how many were kept. */
    public synchronized int write(short[] src, int length) {
        int toWrite = Math.min(length, data.length - count);
        int writeIndex = (readIndex + count) % data.length;
        for (int i = 0; i < toWrite; i++) {
            data[writeIndex] = src[i];
            writeIndex = (writeIndex + 1) % data.length;
        }
        count += toWrite;
        return toWrite;
    }

    /** Moves up to length samples into dst; returns how many were read. */
    public synchronized int read(short[] dst, int length) {
        int toRead = Math.min(Math.min(length, count), dst.length);
        for (int i = 0; i < toRead; i++) {
            dst[i] = data[readIndex];
            readIndex = (readIndex + 1) % data.length;
        }
        count -= toRead;
        return toRead;
    }
}
