/*
 * Downloads a URL into a local file, resuming from the file's current length with an HTTP Range
 * request. The expected total size is kept in a sibling "<name>.prop" properties file, and a file
 * whose length equals that size counts as complete. Callers for one URL share a listener list in
 * the static pendingListeners map. A caller that finds the list empty runs up to three attempts;
 * callers that find it non-empty return false at once and get only the final 1.0 progress or the
 * failure callback. isPending and isDownloadComplete read the same map and .prop file.
 */
package com.zentezo.hy.basic.downloader;

import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import app.common.Logger2;

/**
 * A class that provide file download APIs.
 */
public class FileDownloader {
    /**
     * Raw map from URL to a List of OnDownloadListener. A URL stays a key until the cleanup after
     * a third attempt, and while its list is non-empty, new downloadFile calls for that URL skip
     * their own attempts.
     */
    public static HashMap pendingListeners = new HashMap();


    /**
     * download file from url to file
     *
     * @param url              download url
     * @param file             downloaded file
     * @param downloadListener listener of download progress
     * @return true if download success,  false if download failed
     */
    public static boolean downloadFile(String url, File file, OnDownloadListener downloadListener) {
        // A null file returns false before any listener is registered.
        if (file == null) {
            return false;
        }

        // create download dir if not exists
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // loadProperties creates an empty .prop file when none exists, which needs the parent
        // directory made just above.
        Properties properties = loadProperties(file);
        long size = -1;
        try {
            // A missing or non-numeric size leaves -1. A file length is never negative, so -1
            // never matches and a download is forced.
            size = Long.parseLong(properties.getProperty("size", "-1"));
        } catch (Exception e) {
            Logger2.logException(e);
        }

        // Check if download file is exists and is complete
        if (file.exists() && file.length() == size) {
            // The file is already complete, so the listener is neither registered nor called.
            return true;
        } else {
            List listeners = (List) pendingListeners.get(url);
            // Measured before this call's listener is added: the first caller sees a null or empty
            // list and downloads, while a second caller sees one entry, only appends itself and
            // returns false.
            boolean pending = listeners != null && listeners.size() > 0;
            if (listeners == null) {
                listeners = new ArrayList();
                pendingListeners.put(url, listeners);
            }
            // A null listener may be stored here; every loop over the list skips null entries.
            listeners.add(downloadListener);

            int i = 0;
            // The check runs with i at 0, 1 and 2, so the body runs at most three times with i
            // equal to 1, 2 and 3.
            while (i++ < 3 && !pending) {
                OutputStream os = null;
                try {
                    // Opening this stream truncates the .prop file, so it holds a size again only
                    // if this attempt stores the properties below.
                    os = new FileOutputStream(new File(file.getParent(), file.getName() + ".prop"));

                    Logger2.log("FileDownloader.downloadFile url = %s, file = %s, retry = %s",
                            url, file, i);
                    // download file
                    Map headers = new HashMap();
                    long offset = 0;
                    if (file.exists()) {
                        // Resume point: with 4096 bytes already on disk the request asks for
                        // "bytes=4096-".
                        offset = file.length();
                    }
                    Logger2.log("FileDownloader.downloadFile Range = %s - %s", offset, "##");
                    headers.put("Range", "bytes=" + offset + "-");
                    // Identity encoding keeps the body's byte count equal to Content-Length, which
                    // the offset arithmetic below relies on.
                    headers.put("Accept-Encoding", "identity");

                    try {
                        // Re-read on each attempt because an earlier failed attempt may have put
                        // the server's total size into the in-memory properties.
                        size = Long.parseLong(properties.getProperty("size", "-1"));
                    } catch (Exception e) {
                        Logger2.logException(e);
                        size = -1;
                    }
                    // Reports the resumed fraction before connecting; for example, offset 4096 of
                    // size 16384 gives 0.25, and an unknown size of zero or less gives 0 instead
                    // of a division by zero.
                    if (null != downloadListener) {
                        // 提前推一下进度条
                        downloadListener.onProgressChanged(size <= 0 ? 0 : ((float) offset * 1.0F / (float) size));
                    }


                    final long fileTotalSize = size;
                    final long finalOffset = offset;
                    final OutputStream finalOs = os;
                    // An attempt counts as successful when openUrlConnection returns without
                    // throwing; any exception lands in the catch below and leads to a retry.
                    PlatformHttpUtils.openUrlConnection(url, PlatformHttpUtils.getUserAgent("download"), headers, new PlatformHttpUtils.OnUrlConnectionOpenListener() {
                        @Override
                        public void onUrlConnnectionOpen(HttpURLConnection conn) throws Exception {
                            int statuseCode = conn.getResponseCode();

                            Logger2.log("FileDownloader.downloadFile statuseCode = %s", statuseCode);
                            // Only 200 and 206 are accepted; any other status throws and uses up
                            // one attempt.
                            if (statuseCode == 200 || statuseCode == 206) {
                                String contentRangeStr = conn.getHeaderField("Content-Range");
                                Logger2.log("FileDownloader.downloadFile Content-Range = %s", contentRangeStr);

                                long totalSize;
                                if (contentRangeStr != null) {
                                    int index = contentRangeStr.lastIndexOf('/');
                                    // For "bytes 4096-16383/16384" the text after the last '/'
                                    // gives 16384, and no '/' gives 0. A non-numeric tail such as
                                    // "*" throws NumberFormatException, which fails the attempt.
                                    totalSize = index != -1 ? Long.parseLong(contentRangeStr.substring(index + 1)) : 0;
                                } else {
                                    // Without Content-Range the total is the body length, which is
                                    // -1 when the server does not send one.
                                    totalSize = conn.getContentLength();
                                }
                                Logger2.log("FileDownloader.downloadFile totalSize = %s, contentLen = %s, fileTotalSize = %s",
                                        totalSize, conn.getContentLength(), fileTotalSize);

                                // Check if the file is changed
                                if (totalSize != finalOffset + conn.getContentLength() ||
                                        (fileTotalSize > 0 && totalSize != fileTotalSize)) {
                                    // The file counts as changed unless offset plus body length
                                    // equals the total and any stored size agrees. If a server
                                    // ignores Range and sends the full 16384 bytes with 200 while
                                    // 4096 are on disk, 4096 + 16384 differs from 16384. The new
                                    // size is stored, the partial file deleted and the attempt
                                    // fails, so the next attempt starts at offset 0.
                                    properties.put("size", String.valueOf(totalSize));
                                    properties.store(finalOs, "");
                                    finalOs.flush();
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    throw new Exception(
                                            "this url[" + url + "] download file[" + file.getAbsolutePath() + "] is changed.");
                                }

                                // A fresh download records the total size that later completeness
                                // checks compare against.
                                if (finalOffset == 0) {
                                    properties.put("size", String.valueOf(totalSize));
                                    properties.store(finalOs, "");
                                    finalOs.flush();
                                }

                                InputStream is = null;
                                RandomAccessFile randomAccessFile = null;

                                try {
                                    // When the body length is zero or unknown, nothing is written,
                                    // yet the attempt still returns true.
                                    if (conn.getContentLength() > 0) {
                                        is = conn.getInputStream();
                                        randomAccessFile = new RandomAccessFile(file, "rw");
                                        // Writes resumed bytes after the existing ones; the check
                                        // above ensures totalSize equals offset plus a positive
                                        // body length here, so the divisions below never divide by
                                        // zero.
                                        randomAccessFile.seek(finalOffset);

                                        long transLen = 0;
                                        byte[] b = new byte[1024 * 4];
                                        int len;

                                        long begin = System.currentTimeMillis();
                                        float oldProgress = ((float) finalOffset * 1.0F / (float) totalSize);

                                        while (((len = is.read(b)) > 0)) {
                                            randomAccessFile.write(b, 0, len);
                                            transLen = transLen + len;

                                            // Progress is reported to this call's own listener
                                            // only, at most about once a second unless it gains
                                            // more than 0.3 since the last report; from a baseline
                                            // of 0.25 the next forced report comes past 0.55.
                                            if (System.currentTimeMillis() - begin > 1000 || ((float) (finalOffset + transLen) * 1.0F / (float) totalSize - oldProgress) > 0.3) {
                                                begin = System.currentTimeMillis();
                                                if (transLen != 0) {
                                                    Logger2.log("FileDownloader.downloadFile before oldProgress = %s", oldProgress);
                                                    oldProgress = ((float) (finalOffset + transLen) * 1.0F / (float) totalSize);
                                                    Logger2.log("FileDownloader.downloadFile after oldProgress = %s", oldProgress);
                                                    if (downloadListener != null) {
                                                        downloadListener.onProgressChanged(oldProgress);
                                                    }
                                                }
                                            }
                                        }

                                        // At end of stream every listener registered for the URL,
                                        // including those that only joined through the list,
                                        // receives 1.0.
                                        List listeners = (List) getPendingListeners().get(url);
                                        if (listeners != null && listeners.size() > 0) {
                                            for (Object listener : listeners) {
                                                OnDownloadListener onDownloadListener = (OnDownloadListener) listener;
                                                if (onDownloadListener != null) {
                                                    onDownloadListener.onProgressChanged(1f);
                                                }
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                    // Any read or write error deletes the partial file, so the
                                    // next attempt requests from offset 0.
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    throw e;
                                } finally {
                                    if (is != null) {
                                        is.close();
                                    }

                                    if (randomAccessFile != null) {
                                        randomAccessFile.close();
                                    }
                                }
                            } else {
                                throw new Exception("this url[" + url + "] responded with status " + statuseCode);
                            }
                        }
                    });
                    // Returns on the first attempt that completes; listeners are not removed from
                    // the map in that case unless this was the third attempt.
                    return true;
                } catch (Exception e) {
                    Logger2.logException(e);
                    // Earlier failures are only logged; the exception from the third attempt goes
                    // to every registered listener.
                    if (i >= 3) {
                        List listeners2 = (List) pendingListeners.get(url);
                        if (listeners2 != null && listeners2.size() > 0) {
                            for (Object listener : listeners2) {
                                OnDownloadListener listener2 = (OnDownloadListener) listener;
                                if (listener2 != null) {
                                    listener2.onDownloadFailed(e);
                                }
                            }
                        }
                    }
                } finally {
                    // Cleanup happens only when i is 3, after the third attempt whether it
                    // succeeded or failed; the list is cleared and the URL is removed.
                    if (i >= 3) {
                        List listeners3 = (List) pendingListeners.get(url);
                        if (listeners3 != null && listeners3.size() > 0) {
                            listeners3.clear();
                        }
                        pendingListeners.remove(url);
                    }
                    // The .prop stream is closed after every attempt, and a close error is only
                    // logged.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (Exception e) {
                            Logger2.logException(e);
                        }
                    }
                }
            }
        }
        // Reached when another caller was already pending or when all three attempts failed.
        return false;
    }

    public static HashMap getPendingListeners() {
        return pendingListeners;
    }

    /**
     * Loads "<name>.prop" beside the given file. A read error gives empty properties, and a
     * missing file is first created empty. If the path exists but is not a regular file, it is
     * neither read nor created.
     */
    public static Properties loadProperties(File file) {
        File propertiesFile = new File(file.getParent(), file.getName() + ".prop");
        if (propertiesFile.exists() && propertiesFile.isFile()) {
            InputStream is = null;
            try {
                is = new FileInputStream(propertiesFile);
                Properties properties = new Properties();
                properties.load(is);
                return properties;
            } catch (Exception e) {
                Logger2.logException(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                }
            }
        } else {
            if (!propertiesFile.exists()) {
                try {
                    propertiesFile.createNewFile();
                } catch (IOException e) {
                    Logger2.logException(e);
                }
            }
        }
        // Empty properties make getProperty("size", "-1") return -1, which callers treat as an
        // unknown size.
        return new Properties();
    }

    public static boolean isPending(String url) {
        // True from the first registration for the URL until the cleanup after a third attempt,
        // even while the list is empty.
        return pendingListeners.containsKey(url);
    }

    /**
     * Applies the same length-equals-stored-size test as downloadFile, and as a side effect
     * creates an empty .prop file when none exists.
     */
    public static boolean isDownloadComplete(File file) {
        Properties properties = loadProperties(file);
        long size = -1;
        try {
            size = Long.parseLong(properties.getProperty("size", "-1"));
        } catch (Exception e) {
            Logger2.logException(e);
        }

        // File been download complete
        if (file.exists() && file.length() == size) {
            return true;
        }
        return false;
    }

    /**
     * Interface definition for a callback to be invoked when download is progress change.
     */
    public interface OnDownloadListener {
        /**
         * Receives a fraction of the total: an early value before connecting and throttled updates
         * for the caller that runs the download, and 1.0 for every registered listener at the end.
         */
        void onProgressChanged(float progress);

        /**
         * Called only after the third attempt fails, with that attempt's exception.
         */
        void onDownloadFailed(Exception e);
    }

    /**
     * Registers a listener without starting a download. If nothing is running for the URL, the
     * entry still makes isPending true and makes a later downloadFile call see a non-empty list,
     * skip its attempts and return false.
     */
    public static void addPendingListener(String url, OnDownloadListener onDownloadListener) {
        List listeners = (List) pendingListeners.get(url);
        if (listeners == null) {
            listeners = new ArrayList();
            pendingListeners.put(url, listeners);
        }
        listeners.add(onDownloadListener);
    }
}
