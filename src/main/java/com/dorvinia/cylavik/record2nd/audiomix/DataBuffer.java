/*
 * Holds PCM samples in a short array sized from free heap, and spills samples to a file in app
 * storage through native file calls. Work is driven by messages to a dedicated handler thread:
 * what 1 appends to the file at writePos, and what 2 copies pending file data into the array at
 * bufferPos. readPos trails writePos, and samples between them exist only on disk.
 */
package com.dorvinia.cylavik.record2nd.audiomix;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AppContextHolder;
import com.dorvinia.cylavik.audio.AudioLogger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

public class DataBuffer implements Handler.Callback {
    public int bufferPos;
    public File cacheFile;
    public int channelCount;
    public short[] encodeBuffer;
    public int fileHandle = -1;
    public int readPos;
    public Handler writeHandler;
    public HandlerThread writeThread;
    public int writePos;

    public DataBuffer(int channelCount) {
        this.channelCount = channelCount;
        try {
            // Example: a 256m heap gives 268435456 bytes; with 104857600 dirty bytes the
            // difference over 4 is 40894464, and over 2 channels 20447232, above 8192, so the
            // 262144-element array is chosen. A failed heap read yields zero and a negative
            // result, which picks 8192.
            if (getFreeBufferSize() > 8192) {
                this.encodeBuffer = new short[262144];
            } else {
                this.encodeBuffer = new short[8192];
            }
        } catch (OutOfMemoryError e) {
            AudioLogger.logError("DataBuffer", e.toString());
            try {
                this.encodeBuffer = new short[8192];
            } catch (OutOfMemoryError e2) {
                AudioLogger.logError("DataBuffer", e.toString());
            }
        }
        if (this.encodeBuffer == null) {
            throw new IllegalStateException("mEncodeArray is null!");
        }
        // The thread is started before its looper is read, so getLooper returns a live looper;
        // this object handles the messages.
        this.writeThread = new HandlerThread("record_write_thread");
        this.writeThread.start();
        this.writeHandler = new Handler(this.writeThread.getLooper(), this);
    }

    public native void nativeClose(int fileHandle);

    public native int nativeOpenFile(String path);

    public native boolean nativeReadFile(int fileHandle, int position, short[] buffer, int offset, int length);

    public native boolean nativeWriteFile(int fileHandle, int position, short[] buffer, int offset, int length);

    public int getHeapSizeBytes() {
        MethodTracer.i(69258);
        int heapSize = 0;
        try {
            // dalvik.vm.heapsize is read via reflection, e.g. "256m"
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getDeclaredMethod("get", new Class[]{String.class});
            String heapsizeStr = (String) get.invoke(clazz, new Object[]{"dalvik.vm.heapsize"});
            // Everything before the first m is parsed; a value without m makes indexOf return -1,
            // substring throws, and the catch leaves heapSize at zero.
            heapsizeStr = heapsizeStr.substring(0, heapsizeStr.indexOf("m"));
            heapSize = Integer.parseInt(heapsizeStr);
        } catch (Exception e) {
            AudioLogger.logError("DataBuffer", e.toString());
        }
        int heapSizeBytes = heapSize * 1048576;
        MethodTracer.o(69258);
        return heapSizeBytes;
    }

    public final int getFreeBufferSize() {
        MethodTracer.i(69257);
        // Subtracts this process's private dirty bytes from the heap limit, divides by 4, then by
        // channelCount; a channelCount of zero throws ArithmeticException.
        int buffer = (getHeapSizeBytes() - getProcessDirtyMemory(android.os.Process.myPid())) / 4;
        int freeBufferSize = buffer / this.channelCount;
        MethodTracer.o(69257);
        return freeBufferSize;
    }

    public final int getProcessDirtyMemory(int progressID) {
        MethodTracer.i(69259);
        int dirtyMemorty = 0;
        Context context = AppContextHolder.getContext();
        AppContextHolder.getContext();
        Debug.MemoryInfo[] memoryInfos = ((ActivityManager) context.getSystemService("activity")).getProcessMemoryInfo(new int[]{progressID});
        if (memoryInfos[0] != null) {
            // getTotalPrivateDirty reports kilobytes, turned into bytes here.
            dirtyMemorty = memoryInfos[0].getTotalPrivateDirty() * 1024;
        }
        MethodTracer.o(69259);
        return dirtyMemorty;
    }

    public final void readFromCache() {
        MethodTracer.i(69262);
        if (this.cacheFile == null) {
            MethodTracer.o(69262);
        } else if (this.readPos == this.writePos) {
            MethodTracer.o(69262);
        } else if (this.fileHandle < 0) {
            this.fileHandle = nativeOpenFile(this.cacheFile.getAbsolutePath());
            if (this.fileHandle < 0) {
                MethodTracer.o(69262);
                return;
            }
            // Reads the smaller of pending data and free space after bufferPos: with writePos
            // 10000, readPos 2000, an 8192 array and bufferPos 4000, that is min(8000, 4192) =
            // 4192, and both positions advance by it.
            int bytesToRead = Math.min(this.writePos - this.readPos, this.encodeBuffer.length - this.bufferPos);
            nativeReadFile(this.fileHandle, this.readPos, this.encodeBuffer, this.bufferPos, bytesToRead);
            this.readPos += bytesToRead;
            this.bufferPos += bytesToRead;
            MethodTracer.o(69262);
        } else {
            int bytesToRead2 = Math.min(this.writePos - this.readPos, this.encodeBuffer.length - this.bufferPos);
            nativeReadFile(this.fileHandle, this.readPos, this.encodeBuffer, this.bufferPos, bytesToRead2);
            this.readPos += bytesToRead2;
            this.bufferPos += bytesToRead2;
            MethodTracer.o(69262);
        }
    }

    public final void writeToCache(short[] pcm, int offset, int length) {
        MethodTracer.i(69261);
        if (this.cacheFile == null) {
            try {
                // An existing file is deleted and recreated, so each instance's first write starts
                // from an empty file; cacheFile is set before creation, so even after an
                // IOException the open below is tried.
                this.cacheFile = new File(AppContextHolder.getContext().getFilesDir(), "recording_cache.dat");
                if (this.cacheFile.exists()) {
                    this.cacheFile.delete();
                }
                this.cacheFile.createNewFile();
            } catch (IOException e) {
                AudioLogger.logError("DataBuffer", e.toString());
            }
        }
        if (this.fileHandle < 0 && this.cacheFile != null) {
            this.fileHandle = nativeOpenFile(this.cacheFile.getAbsolutePath());
            if (this.fileHandle < 0) {
                MethodTracer.o(69261);
                return;
            }
        }
        // writePos moves only when the native write reports success, so a failed write leaves the
        // next one aimed at the same position.
        if (nativeWriteFile(this.fileHandle, this.writePos, pcm, offset, length)) {
            this.writePos += length;
            MethodTracer.o(69261);
            return;
        }
        MethodTracer.o(69261);
    }

    @Override
    public boolean handleMessage(Message msg) {
        MethodTracer.i(69263);
        switch (msg.what) {
            case 1:
                // For what 1, obj must be a short array, arg1 the offset and arg2 the length.
                writeToCache((short[]) msg.obj, msg.arg1, msg.arg2);
                break;
            case 2:
                readFromCache();
                break;
        }
        MethodTracer.o(69263);
        return false;
    }
}
