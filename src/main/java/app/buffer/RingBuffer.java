/*
 * Holds bytes in a fixed circular array where readIndex chases writeIndex, and equal indices mean
 * empty. Reads and writes move a whole request or nothing, returning the count or 0, and split the
 * copy in two when it passes the array end. writeShorts also stamps each byte slot with a nanoTime
 * value that readWithTimestamps reports for the first byte read.
 */
package app.buffer;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Arrays;

public class RingBuffer {
    public int capacity = 0;
    public int readIndex = 0;
    public int writeIndex = 0;
    public byte[] data = null;
    public long[] timestamps = null;

    /**
     * A capacity of zero or less leaves the arrays null and capacity 0, so reads and writes then
     * just return 0.
     */
    public RingBuffer(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
            this.data = new byte[capacity];
            this.writeIndex = 0;
            this.readIndex = 0;
            this.timestamps = new long[capacity];
            Arrays.fill(this.timestamps, 0L);
        }
    }

    /**
     * Only the indices reset; old bytes and stamps stay in the arrays.
     */
    public void clear() {
        this.readIndex = 0;
        this.writeIndex = 0;
    }

    /**
     * With capacity 8, read 6 and write 2 this gives 2 + 8 - 6 = 4 readable bytes.
     */
    public int getAvailable() {
        int end = this.writeIndex;
        int start = this.readIndex;
        if (end < start) {
            end += this.capacity;
        }
        return end - start;
    }

    /**
     * Moves readIndex back, making already-read bytes readable again: capacity 8, index 1 and size
     * 3 give 1 - 3 + 8 = 6.
     */
    public void skip(int size) {
        int current = this.readIndex;
        int moved = current - size;
        this.readIndex = current - size < 0 ? moved + this.capacity : moved;
    }

    public int read(byte[] dstBuf, int size) {
        MethodTracer.i(68593);
        int end = this.writeIndex;
        int start = this.readIndex;
        if (end < start) {
            end += this.capacity;
        }
        if (size <= 0 || end - start < size) {
            MethodTracer.o(68593);
            return 0;
        } else if (start + size < this.capacity) {
            System.arraycopy(this.data, start, dstBuf, 0, size);
            this.readIndex += size;
            MethodTracer.o(68593);
            return size;
        } else {
            // With capacity 8, readIndex 6 and size 4 this copies bytes 6 and 7, then 0 and 1, and
            // sets readIndex to 2.
            System.arraycopy(this.data, start, dstBuf, 0, this.capacity - start);
            byte[] buffer = this.data;
            int cap = this.capacity;
            int readPos = this.readIndex;
            System.arraycopy(buffer, 0, dstBuf, cap - readPos, size - (cap - readPos));
            this.readIndex = (this.readIndex + size) - this.capacity;
            MethodTracer.o(68593);
            return size;
        }
    }

    public int readWithTimestamps(byte[] dstBuf, int size, long[] timestampOut) {
        MethodTracer.i(68594);
        int end = this.writeIndex;
        int start = this.readIndex;
        if (end < start) {
            end += this.capacity;
        }
        if (size <= 0 || end - start < size) {
            MethodTracer.o(68594);
            return 0;
        }
        if (start + size < this.capacity) {
            System.arraycopy(this.data, start, dstBuf, 0, size);
            this.readIndex += size;
        } else {
            System.arraycopy(this.data, start, dstBuf, 0, this.capacity - start);
            byte[] buffer = this.data;
            int cap = this.capacity;
            int readPos = this.readIndex;
            System.arraycopy(buffer, 0, dstBuf, cap - readPos, size - (cap - readPos));
            this.readIndex = (this.readIndex + size) - this.capacity;
        }
        // start is the index before the read, so the stamp is that of the first returned byte; a
        // zero stamp leaves timestampOut unchanged, and write never sets stamps.
        long[] stamps = this.timestamps;
        if (stamps[start] != 0) {
            timestampOut[0] = stamps[start];
        }
        MethodTracer.o(68594);
        return size;
    }

    public int write(byte[] srcBuf, int size) {
        MethodTracer.i(68595);
        int end = this.writeIndex;
        int start = this.readIndex;
        int used = end >= start ? end - start : (this.capacity + end) - start;
        // The strict limit keeps one slot free so a full buffer never looks empty: capacity 8 with
        // 5 bytes stored accepts 2 bytes and rejects 3.
        if (size > 0 && used + size < this.capacity) {
            int writePos = this.writeIndex;
            if (writePos + size < this.capacity) {
                System.arraycopy(srcBuf, 0, this.data, writePos, size);
                this.writeIndex += size;
            } else {
                System.arraycopy(srcBuf, 0, this.data, writePos, this.capacity - writePos);
                int cap = this.capacity;
                int currentWrite = this.writeIndex;
                System.arraycopy(srcBuf, cap - currentWrite, this.data, 0, size - (cap - currentWrite));
                this.writeIndex = (this.writeIndex + size) - this.capacity;
            }
            MethodTracer.o(68595);
            return size;
        }
        MethodTracer.o(68595);
        return 0;
    }

    public int writeShorts(short[] srcBuf, int size) {
        MethodTracer.i(68597);
        // Each short needs two bytes, hence the same one-free-slot rule on size * 2.
        if (size > 0 && getAvailable() + (size * 2) < this.capacity) {
            // One stamp covers the whole batch; each short is stored low byte first, so 0x1234
            // becomes 0x34 then 0x12.
            long nanoTime = System.nanoTime();
            for (int i = 0; i < size; i++) {
                byte[] lowBuffer = this.data;
                int lowPos = this.writeIndex;
                lowBuffer[lowPos] = (byte) (srcBuf[i] & 255);
                this.timestamps[lowPos] = nanoTime;
                this.writeIndex = (lowPos + 1) % this.capacity;
                byte[] highBuffer = this.data;
                int highPos = this.writeIndex;
                highBuffer[highPos] = (byte) ((srcBuf[i] >> 8) & 255);
                this.timestamps[highPos] = nanoTime;
                this.writeIndex = (highPos + 1) % this.capacity;
            }
            MethodTracer.o(68597);
            return size;
        }
        MethodTracer.o(68597);
        return 0;
    }
}
