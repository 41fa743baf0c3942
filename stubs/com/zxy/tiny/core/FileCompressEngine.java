// Stand-in for the Tiny image compressor's single-file engine: compresses the source on a worker
// thread and calls back on the main thread.
package com.zxy.tiny.core;

import com.zxy.tiny.callback.FileCallback;

public class FileCompressEngine {
    private final CompressEngine source;
    private Object options;

    FileCompressEngine(CompressEngine source) {
        this.source = source;
    }

    /** options: an object with public fields quality, config, width, height, outputPath. */
    public FileCompressEngine withOptions(Object options) {
        this.options = options;
        return this;
    }

    public void compress(final FileCallback callback) {
        Compressor.run(() -> {
            String out = source.bitmap != null
                    ? Compressor.compress(source.bitmap, options, null)
                    : source.files != null && source.files.length > 0 ? Compressor.compress(null, options, source.files[0]) : null;
            Compressor.post(() -> {
                if (callback != null) {
                    callback.callback(out != null, out);
                }
            });
        });
    }
}
