// Stand-in for the Tiny image compressor's FileBatchCallback: told whether every file was
// compressed and the paths of the compressed files, in the order of the sources.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfiles);
}
