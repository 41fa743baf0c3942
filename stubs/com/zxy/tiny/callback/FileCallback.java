// Stand-in for the Tiny image compressor's FileCallback: told whether the compression worked and
// the path of the compressed file.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile);
}
