/*
 * Downloads a URL into a file in a cache directory, either blocking through downloadFile or in the
 * background through downloadAsync, which runs downloadFile on AsyncTaskRunner. downloadAsync
 * keeps one callback list per URL in pendingCallbacks, so concurrent requests for the same URL
 * share one download and all of them are notified when it ends. The class lock guards both adding
 * to and removing from that map. downloadFile writes into a temporary file in the target
 * directory, can check its MD5, then renames it to the final name, retrying when something is
 * thrown. Results travel as a Pair of the file, or null on failure, and a string.
 */
package app.download;

import android.text.TextUtils;
import android.util.Pair;

import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;
import com.zentezo.component.tekiapm.http.urlconnection.TekiUrlConnection;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import task.AsyncTaskRunner;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileDownloader2 {

    /**
     * Maps each URL with a download in flight to the CopyOnWriteArrayList of callbacks waiting on
     * it. The entry exists from the first downloadAsync call for that URL until the worker removes
     * it just before notifying.
     */
    public static Map pendingCallbacks = new ConcurrentHashMap();

    public static Map getPendingCallbacks() {
        return pendingCallbacks;
    }


    /**
     * Returns at once, and callbacks run later on the worker thread. The exception is the
     * NULL-PARAMS error, which is reported synchronously on the caller's thread. A null callback
     * is allowed: the download still runs, but nobody is notified.
     */
    public static void downloadAsync(final String url, final String cacheDir, final String fileName, final String md5, final int retries, APICallback callback) {
        MethodTracer.i(137641);
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(cacheDir)) {
            synchronized(FileDownloader2.class) {
                // 缓存请求回调函数
                if (pendingCallbacks.get(url) != null) {
                    // A download for this URL is already running, so this caller only joins its
                    // callback list and starts no second task.
                    if (callback != null) {
                        ((CopyOnWriteArrayList)pendingCallbacks.get(url)).add(callback);
                    }
                    MethodTracer.o(137641);
                    return;
                }

                CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();
                if (callback != null) {
                    callbacks.add(callback);
                }

                // Putting the list inside the lock makes the check above and this put one atomic
                // step, so two racing callers cannot both start a download.
                pendingCallbacks.put(url, callbacks);
            }

            AsyncTaskRunner.execute(new Runnable() {
                public void run() {
                    MethodTracer.i(137637);
                    String error = "UNKNOWN";
                    // If fileName is empty, this path is the directory itself and isFile is false.
                    // downloadFile then derives the name from the URL with MediaUtils.getMd5.
                    File file = new File(cacheDir + File.separator + fileName);
                    Pair fileInfo = null;
                    // When the file already exists, nothing is downloaded and fileInfo stays null,
                    // so callbacks get onSuccess(null) rather than a Pair.
                    if (!file.isFile()) {
                        fileInfo = FileDownloader2.downloadFile(url, cacheDir, fileName, md5, retries);
                        if (fileInfo != null) {
                            file = (File)fileInfo.first;
                            // On failure downloadFile returns a Pair whose first is null, so file
                            // becomes null and its string (MD5-ERROR or RETRY-OVER) becomes the
                            // error code.
                            error = (String)fileInfo.second;
                        } else {
                            file = null;
                        }
                    }

                    synchronized(FileDownloader2.class) {
                        // The entry is removed under the same lock downloadAsync uses, so a
                        // request arriving after this point starts a fresh download instead of
                        // joining a list that is no longer read. Callbacks are invoked while this
                        // lock is held.
                        CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList)FileDownloader2.getPendingCallbacks().remove(url);
                        Iterator iterator;
                        APICallback callback;
                        if (file != null) {
                            iterator = callbacks.iterator();

                            while(iterator.hasNext()) {
                                callback = (APICallback)iterator.next();
                                callback.onSuccess(fileInfo);
                            }
                        } else {
                            iterator = callbacks.iterator();

                            while(iterator.hasNext()) {
                                callback = (APICallback)iterator.next();
                                // The same error code is passed as both of the first two
                                // arguments.
                                callback.onError(error, error, null);
                            }
                        }
                    }
                    MethodTracer.o(137637);

                }
            });
            MethodTracer.o(137641);
        } else {
            if (callback != null) {
                callback.onError("NULL-PARAMS", null, null);
            }

            MethodTracer.o(137641);
        }
    }

    /**
     * Calls downloadFile on the calling thread, so a missing file is fetched before this returns.
     * True means a file came back; false covers empty arguments, an MD5 mismatch and exhausted
     * retries.
     */
    public static boolean isDownloaded(String url, String cacheDir, String fileName, String md5, int retries) {
        MethodTracer.i(137642);
        Pair downloadPair = downloadFile(url, cacheDir, fileName, md5, retries);
        if (downloadPair != null && downloadPair.first != null) {
            MethodTracer.o(137642);
            return true;
        } else {
            MethodTracer.o(137642);
            return false;
        }
    }

    /**
     * Returns null only when url or dirPath is empty. Otherwise it returns one of three Pairs:
     * (file, absolute path) when the file already exists, (file, url) after a successful download,
     * or (null, error code) on failure.
     */
    public static Pair downloadFile(String url, String dirPath, String fileName, String md5, int maxRetryCount) {
        MethodTracer.i(137643);
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(dirPath)) {
            if (TextUtils.isEmpty(fileName)) {
                // Without a name, the file is named with MediaUtils.getMd5 of the URL bytes, so
                // the same URL maps to the same cache file on every call.
                fileName = MediaUtils.getMd5(url.getBytes());
            }

            File tryExistsFile = new File(dirPath + File.separator + fileName);
            // An existing file is returned as is, without checking md5.
            if (tryExistsFile.exists()) {
                Pair retryCount = new Pair(tryExistsFile, tryExistsFile.getAbsolutePath());
                MethodTracer.o(137643);
                return retryCount;
            } else {
                File retryFile = tryExistsFile;
                InputStream inputStream = null;
                OutputStream outputStream = null;

                // retryCount starts at -1, so the first attempt is not counted. With maxRetryCount
                // 3, failures raise it to 0, 1, 2 and 3, giving four attempts before RETRY-OVER.
                // With 0, one attempt is made and its failure returns RETRY-OVER.
                int retryCount = -1;
                while(true) {
                    while(true) {
                        if (retryCount < maxRetryCount) {
                            try {
                                File dir = new File(dirPath);
                                if (!dir.exists()) {
                                    FileUtils2.ensureDirectory(dir);
                                }

                                URL httpUrl = new URL(url);
                                HttpURLConnection conn = (HttpURLConnection) TekiUrlConnection.openConnection(httpUrl);
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                conn.setReadTimeout(10000);
                                conn.setRequestProperty("Charset", "UTF-8");
                                conn.connect();
                                // The temp file sits in the target directory, so the final
                                // renameTo stays within one directory and a partial download never
                                // appears under the final name.
                                retryFile = File.createTempFile("download", null, dir);
                                // a second connection is opened but left unused; the data is read from conn
                                TekiUrlConnection.openConnection(httpUrl);
                                inputStream = new BufferedInputStream(conn.getInputStream());
                                outputStream = new FileOutputStream(retryFile);
                                // Copies the body in 1024-byte chunks until read returns -1 at end
                                // of stream.
                                short bufferSize = 1024;
                                byte[] bufferOut = new byte[bufferSize];

                                int bytes;
                                while((bytes = inputStream.read(bufferOut)) != -1) {
                                    outputStream.write(bufferOut, 0, bytes);
                                }

                                if (!TextUtils.isEmpty(md5)) {
                                    String fileMd5 = MediaUtils.getFileMd5(retryFile.getAbsolutePath());
                                    // A mismatch deletes the temp file and returns at once; unlike
                                    // thrown errors, it is not retried.
                                    if (!md5.equals(fileMd5)) {
                                        FileUtils2.deleteFile(retryFile);
                                        Pair md5Error = new Pair(null, "MD5-ERROR");
                                        MethodTracer.o(137643);
                                        return md5Error;
                                    }
                                }

                                // Closed before the rename so the file handle is released. The
                                // finally block closes it again, which has no effect on an already
                                // closed FileOutputStream.
                                outputStream.close();
                                File target = new File(dirPath + File.separator + fileName);
                                if (!retryFile.renameTo(target)) {
                                    throw new IOException("rename failed");
                                }
                                retryFile = target;
                                Pair fileInfo = new Pair(retryFile, url);
                                MethodTracer.o(137643);
                                return fileInfo;
                            } catch (Throwable e) {
                                // Any Throwable is recorded, including a malformed URL, a timeout
                                // or a failed rename, and the current temp file is deleted before
                                // the next try.
                                RecordService.getInstance().recordException(e);
                                FileUtils2.deleteFile(retryFile);
                                ++retryCount;
                                if (retryCount >= maxRetryCount) {
                                    Pair retryOver = new Pair(null, "RETRY-OVER");
                                    MethodTracer.o(137643);
                                    return retryOver;
                                }
                                continue;
                            } finally {
                                // Runs on every exit from the try, including the returns, so each
                                // attempt's streams get closed. Close errors are only recorded.
                                try {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                    if (outputStream != null) {
                                        outputStream.close();
                                    }

                                } catch (Throwable closeError) {
                                    RecordService.getInstance().recordException(closeError);
                                }

                            }
                        }

                        // only reached when maxRetryCount is below zero, so no attempt was made
                        Pair fallback = new Pair(retryFile, retryFile.getAbsolutePath());
                        MethodTracer.o(137643);
                        return fallback;
                    }
                }
            }
        } else {
            MethodTracer.o(137643);
            return null;
        }
    }
}
