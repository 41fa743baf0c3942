// Stand-in for the Qiniu upload SDK's UploadManager: a small working replacement that copies the
// file into a local folder instead of sending it, then reports its key to the handler as success.
// The folder is UploadManager.localFolder (default: <java.io.tmpdir>/qiniu-uploads; an app may point
// it at its files dir). Before copying it asks the options' cancellation signal and reports progress.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UploadManager {
    /** Where uploaded files are copied to (one file per key). */
    public static volatile File localFolder =
            new File(System.getProperty("java.io.tmpdir"), "qiniu-uploads");

    private final Configuration configuration;

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        String usedKey = key != null ? key : file.getName();
        ResponseInfo info;
        JSONObject response = null;
        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            info = new ResponseInfo(ResponseInfo.STATUS_CANCELLED, usedKey, "cancelled by user");
        } else {
            try {
                File target = copy(file, new File(localFolder, usedKey));
                if (options != null && options.progressHandler != null) {
                    options.progressHandler.progress(usedKey, 1.0);
                }
                response = new JSONObject();
                response.put("key", usedKey);
                response.put("path", target.getAbsolutePath());
                info = new ResponseInfo(ResponseInfo.STATUS_OK, usedKey, null);
            } catch (IOException | JSONException e) {
                response = null;
                info = new ResponseInfo(ResponseInfo.STATUS_LOCAL_IO_ERROR, usedKey, String.valueOf(e.getMessage()));
            }
        }
        if (handler != null) {
            handler.complete(usedKey, info, response);
        }
    }

    private static File copy(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }
}
