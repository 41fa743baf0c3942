// Stand-in for the Tiny image compressor's batch engine: compresses each source file on a worker
// thread and calls back on the main thread with the outputs in source order.
package com.zxy.tiny.core;

import com.zxy.tiny.callback.FileBatchCallback;

public class FileBatchCompressEngine {
    private final CompressEngine source;
    private Object options;

    FileBatchCompressEngine(CompressEngine source) {
        this.source = source;
    }

    /** options: an object with public fields quality, config, width, height, outputPath. */
    public FileBatchCompressEngine withOptions(Object options) {
        this.options = options;
        return this;
    }

    public void batchCompress(final FileBatchCallback callback) {
        Compressor.run(() -> {
            java.io.File[] files = source.files == null ? new java.io.File[0] : source.files;
            String[] outs = new String[files.length];
            boolean ok = files.length > 0;
            for (int i = 0; i < files.length; i++) {
                outs[i] = Compressor.compress(null, options, files[i]);
                ok &= outs[i] != null;
            }
            final boolean success = ok;
            Compressor.post(() -> {
                if (callback != null) {
                    callback.callback(success, outs);
                }
            });
        });
    }
}
