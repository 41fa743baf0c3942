// Stand-in for the face verification SDK's FileUploadManager: queues uploads; the stand-in has no upload service, so starting reports every queued file as failed, then onFinish(0, total).
package com.dtf.face.network.upload;

import android.content.Context;

import com.dtf.face.config.OSSConfig;

import java.util.ArrayList;
import java.util.List;

public class FileUploadManager {
    /** One queued upload: a index, b bucket, c target file name, d bytes, e storage settings. */
    public static class b_2 {
        public int a;
        public String b;
        public String c;
        public byte[] d;
        public OSSConfig e;

        public b_2(int index, String bucket, String target, byte[] bytes, OSSConfig ossConfig) {
            this.a = index;
            this.b = bucket;
            this.c = target;
            this.d = bytes;
            this.e = ossConfig;
        }
    }

    /** Told of each upload's outcome and of the end of the batch. */
    public interface IUploadListener {
        boolean onUploadSuccess(int index, String bucket, String fileName);

        boolean onUploadError(int index, String bucket, String fileName, String errorMsg);

        void onFinish(int success, int total);
    }

    private static final FileUploadManager INSTANCE = new FileUploadManager();

    private final List<b_2> queue = new ArrayList<b_2>();
    private int nextIndex;

    public static FileUploadManager e() {
        return INSTANCE;
    }

    /** Clears the queue. */
    public synchronized void h() {
        queue.clear();
    }

    /** Queues an upload. */
    public synchronized void c(b_2 upload) {
        if (upload != null) {
            queue.add(upload);
        }
    }

    /** A fresh upload index. */
    public synchronized int d() {
        return nextIndex++;
    }

    /** Starts the queued uploads: each fails at once, then onFinish(0, total); the queue is emptied. */
    public void i(Context context, IUploadListener listener) {
        List<b_2> batch;
        synchronized (this) {
            batch = new ArrayList<b_2>(queue);
            queue.clear();
        }
        if (listener == null) {
            return;
        }
        for (b_2 upload : batch) {
            listener.onUploadError(upload.a, upload.b, upload.c, "no upload service");
        }
        listener.onFinish(0, batch.size());
    }
}
