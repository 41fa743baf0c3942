// Stand-in for the Tiny image compressor's CompressEngine: takes the source (a Bitmap, a file or
// several files) and hands out the engine that compresses it to JPEG files.
package com.zxy.tiny.core;

import android.graphics.Bitmap;

import java.io.File;

public class CompressEngine {
    Bitmap bitmap;
    File[] files;

    public CompressEngine c(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public CompressEngine d(File file) {
        this.files = new File[]{file};
        return this;
    }

    public CompressEngine e(File[] files) {
        this.files = files;
        return this;
    }

    /** Compresses the source to one file. */
    public FileCompressEngine asFile() {
        return new FileCompressEngine(this);
    }

    /** Compresses each source file to its own file. */
    public FileBatchCompressEngine asBatchFile() {
        return new FileBatchCompressEngine(this);
    }
}
