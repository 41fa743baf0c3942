/*
 * Each DefaultDownloader runs one download through a status value that moves from idle to
 * connecting to downloading, and then to completed, paused, cancelled or failed. pause and cancel
 * only change that value, and the executor threads notice it. connect probes the server, builds or
 * reloads the segments through ConversationManager, and queues one task per segment. The tasks
 * share finishedLength for progress, segmentFailure for the first error and runningSegments as a
 * countdown. Whichever segment task ends last calls finish, which reports the outcome from the
 * status and then releases the downloader through onDestroy.
 */
package core;

import android.text.TextUtils;

import com.zentezo.component.basetool.algorithm.Md5Util;
import com.zentezo.component.tekiapm.http.urlconnection.TekiUrlConnection;
import com.dorvinia.cylavik.download.DownloadConfiguration;
import com.dorvinia.cylavik.download.DownloadException;
import com.dorvinia.cylavik.download.DownloadRequest;
import com.dorvinia.cylavik.download.architecture.DownloadResponse;
import com.dorvinia.cylavik.download.architecture.Downloader;
import com.dorvinia.cylavik.download.architecture.SegmentPolicy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.text.ConversationManager;
import app.text.RoundEvent;

/**
 * Downloads one request over HTTP: connects to learn the length and whether ranges are served,
 * then fetches the file in the segments the policy gives (one segment without range support),
 * each on the executor, written in place with their progress stored so that a resumable request
 * goes on where it stopped. The request's tag is its url. When it ends (completed, paused,
 * cancelled or failed) the owner is told through onDestroyed.
 */
public class DefaultDownloader implements Downloader {

    /**
     * Status is never set back to STATUS_IDLE, so a downloader runs at most once.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_CONNECTING = 1;
    private static final int STATUS_DOWNLOADING = 2;
    private static final int STATUS_PAUSED = 3;
    private static final int STATUS_CANCELED = 4;
    private static final int STATUS_COMPLETED = 5;
    private static final int STATUS_FAILED = 6;

    /**
     * These apply to both the probe connection and every segment connection.
     */
    private static final int CONNECT_TIMEOUT_MS = 15_000;
    private static final int READ_TIMEOUT_MS = 15_000;
    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * Sets how often a segment's progress is saved, and how often progress is reported while the
     * total length is unknown.
     */
    private static final long STORE_INTERVAL_MS = 1_000L;

    private final DownloadRequest request;
    private final DownloadResponse response;
    private final Executor executor;
    private final ConversationManager dbManager;
    private final String tag;
    private final DownloadConfiguration config;
    private final SegmentPolicy segmentPolicy;
    private final OnDownloaderDestroyedListener destroyedListener;

    /**
     * pause and cancel write this from the caller's thread, while connect and the segment tasks
     * read it on executor threads, hence volatile.
     */
    private volatile int status = STATUS_IDLE;
    private volatile boolean destroyed = false;
    /**
     * totalLength and targetFile are set in connect before any segment task is handed to the
     * executor, and the tasks only read them.
     */
    private long totalLength;
    private File targetFile;
    /**
     * Counts bytes across all segments. It starts at the sum already stored for a resumed
     * download.
     */
    private final AtomicLong finishedLength = new AtomicLong();
    /**
     * Counts segment tasks that have not ended yet. The task that brings it to zero calls finish.
     */
    private final AtomicInteger runningSegments = new AtomicInteger();
    /**
     * Holds only the first segment error, which finish reports when the download failed.
     */
    private volatile DownloadException segmentFailure;

    public DefaultDownloader(DownloadRequest request, DownloadResponse response, Executor executor,
                             ConversationManager dbManager, String tag, DownloadConfiguration config,
                             SegmentPolicy segmentPolicy, OnDownloaderDestroyedListener destroyedListener) {
        this.request = request;
        this.response = response;
        this.executor = executor;
        this.dbManager = dbManager;
        this.tag = tag;
        this.config = config;
        this.segmentPolicy = segmentPolicy;
        this.destroyedListener = destroyedListener;
    }

    @Override
    public void start() {
        // A second start, or a start after the download ended, does nothing.
        if (status != STATUS_IDLE) {
            return;
        }
        status = STATUS_CONNECTING;
        // Both callbacks run on the caller's thread before the connection is made on the executor.
        response.onStarted();
        response.onConnecting();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        });
    }

    @Override
    public void pause() {
        // Only a connecting or downloading download can be paused. The lock keeps this from
        // interleaving with connect's move from connecting to downloading.
        synchronized (this) {
            if (isRunning()) {
                status = STATUS_PAUSED;
            }
        }
    }

    @Override
    public void cancel() {
        synchronized (this) {
            if (isRunning()) {
                status = STATUS_CANCELED;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The guard means the listener hears about this downloader once, even if onDestroy is
        // called again.
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (destroyedListener != null) {
            destroyedListener.onDestroyed(tag, this);
        }
    }

    @Override
    public boolean isRunning() {
        return status == STATUS_CONNECTING || status == STATUS_DOWNLOADING;
    }

    private String url() {
        // The request's tag is used as the url when present; otherwise the downloader's own tag
        // is.
        return request.getTag() != null ? request.getTag() : tag;
    }

    private File resolveTargetFile() {
        File folder = request.getFile() != null ? request.getFile() : config.getDownloadFolder();
        // The title names the file (the callers look it up by it); build() makes one from the url.
        String name = request.getTitle() == null ? null : request.getTitle().toString();
        if (TextUtils.isEmpty(name)) {
            // With no title, a request file that is not a directory is used as the target as it
            // stands.
            if (request.getFile() != null && !request.getFile().isDirectory()) {
                return request.getFile();
            }
            // Otherwise the name is the last path part of the url, without its query. For example,
            // a url ending in /b.apk?x=1 gives b.apk.
            String path = url();
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            name = path.substring(path.lastIndexOf('/') + 1);
            if (TextUtils.isEmpty(name)) {
                // A url ending in '/' leaves no name, so the path's hash code is used instead.
                name = String.valueOf(path.hashCode());
            }
        }
        return new File(folder, name);
    }

    private void connect() {
        HttpURLConnection connection = null;
        boolean rangeSupport;
        long length;
        try {
            // The cast throws ClassCastException for a non-HTTP connection, which the catch below
            // handles like an IO error.
            connection = (HttpURLConnection) TekiUrlConnection.openConnection(new URL(url()));
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            // Asking for the whole body as a range tells the two server kinds apart: a 206 means
            // ranges are served, a 200 means only the full body is.
            connection.setRequestProperty("Range", "bytes=0-");
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                rangeSupport = true;
                length = totalFromContentRange(connection.getHeaderField("Content-Range"), connection.getContentLength());
            } else if (code == HttpURLConnection.HTTP_OK) {
                rangeSupport = false;
                length = connection.getContentLength();
            } else {
                throw new IOException("Unexpected response code " + code);
            }
        } catch (IOException | ClassCastException e) {
            // If the status left connecting during the probe, a pause or cancel came first, so
            // that is what gets reported instead of the error.
            if (status == STATUS_CONNECTING) {
                status = STATUS_FAILED;
                response.onConnectFailed(new DownloadException("connect failed: " + e.getMessage()));
            } else {
                reportConnectStop();
            }
            onDestroy();
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Covers a pause or cancel that arrived while a probe was succeeding.
        if (status != STATUS_CONNECTING) {
            reportConnectStop();
            onDestroy();
            return;
        }
        totalLength = length;
        targetFile = resolveTargetFile();
        List<RoundEvent> segments = prepareSegments(rangeSupport);
        long cached = 0;
        for (RoundEvent segment : segments) {
            cached += segment.getDownloadedSize();
        }
        // Progress starts from the bytes already saved in reused segments, so a resumed download
        // does not count down from zero.
        finishedLength.set(cached);
        boolean proceed;
        // The status is checked and changed under the same lock as pause and cancel, so neither
        // can slip in between the check and the change.
        synchronized (this) {
            proceed = status == STATUS_CONNECTING;
            if (proceed) {
                status = STATUS_DOWNLOADING;
            }
        }
        if (!proceed) {
            reportConnectStop();
            onDestroy();
            return;
        }
        response.onConnected(cached, totalLength, rangeSupport);
        // The countdown is set before any task is queued, so a segment that ends quickly cannot
        // bring it to zero early and call finish twice.
        runningSegments.set(segments.size());
        for (final RoundEvent segment : segments) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    downloadSegment(segment, rangeSupport);
                }
            });
        }
    }

    private void reportConnectStop() {
        if (status == STATUS_CANCELED) {
            response.onConnectCanceled();
        } else if (status == STATUS_PAUSED) {
            response.onDownloadPaused();
        }
    }

    private static long totalFromContentRange(String contentRange, long fallback) {
        // "bytes 0-99/100" gives 100; an unknown total ("*") keeps the fallback.
        if (contentRange != null) {
            int slash = contentRange.lastIndexOf('/');
            if (slash >= 0) {
                try {
                    return Long.parseLong(contentRange.substring(slash + 1).trim());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return fallback;
    }

    /** Stored segments when they still describe this length and file; else new ones. */
    private List<RoundEvent> prepareSegments(boolean rangeSupport) {
        // Stored segments are reused only for a resumable, range-served download of known length
        // whose file still exists, and only when their spans add up to exactly the new total.
        if (rangeSupport && totalLength > 0 && request.isResumable() && targetFile.exists()) {
            List<RoundEvent> stored = dbManager.queryByTag(tag);
            long covered = 0;
            for (RoundEvent segment : stored) {
                covered += segment.getEndOffset() - segment.getStartOffset();
            }
            if (!stored.isEmpty() && covered == totalLength) {
                return stored;
            }
        }
        // Any stale segments are dropped before new ones are made.
        dbManager.deleteByTag(tag);
        List<RoundEvent> segments = new ArrayList<>();
        if (!rangeSupport || totalLength <= 0) {
            // Without range support or a known length there is one segment, starting at zero. It
            // is not stored, so such a download cannot resume.
            segments.add(new RoundEvent(tag, url(), 0, Math.max(totalLength, 0), 0));
            return segments;
        }
        int count = Math.max(1, segmentPolicy.segment(totalLength));
        // The last segment takes the remainder. For example, 1000 bytes in 3 segments gives 0–333,
        // 333–666 and 666–1000.
        long size = totalLength / count;
        for (int i = 0; i < count; i++) {
            long start = i * size;
            long end = i == count - 1 ? totalLength : start + size;
            RoundEvent segment = new RoundEvent(tag, url(), start, end, 0);
            dbManager.insert(segment);
            segments.add(segment);
        }
        return segments;
    }

    private void downloadSegment(RoundEvent segment, boolean rangeSupport) {
        HttpURLConnection connection = null;
        RandomAccessFile out = null;
        try {
            // Resumes after the bytes already saved. For example, segment 333–666 with 100 bytes
            // done asks for bytes=433-665.
            long start = segment.getStartOffset() + segment.getDownloadedSize();
            long end = segment.getEndOffset();
            // A finished segment returns at once, but still passes through finally, so it saves
            // its state and counts down.
            if (rangeSupport && totalLength > 0 && start >= end) {
                return;
            }
            File parent = targetFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            connection = (HttpURLConnection) TekiUrlConnection.openConnection(new URL(url()));
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            if (rangeSupport) {
                connection.setRequestProperty("Range", "bytes=" + start + "-" + (end - 1));
            }
            int code = connection.getResponseCode();
            // A ranged segment needs the partial content; a whole body there would land at the
            // wrong offset.
            if (rangeSupport ? code != HttpURLConnection.HTTP_PARTIAL
                    : code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("Unexpected response code " + code);
            }
            // Opening with "rw" does not truncate the file, so bytes written by other segments
            // stay in place.
            out = new RandomAccessFile(targetFile, "rw");
            if (!rangeSupport) {
                // A full-body download always rewrites the file from the start, since it has
                // nothing stored to resume from.
                out.setLength(0);
            } else if (totalLength > 0 && out.length() > totalLength) {
                // Trims leftover bytes from an earlier, longer file at this path.
                out.setLength(totalLength);
            }
            out.seek(start);
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            long lastStore = System.currentTimeMillis();
            long lastReport = lastStore;
            int lastPercent = -1;
            int read;
            // The loop stops at the end of the body, or as soon as the status leaves downloading
            // because of a pause, a cancel or another segment's failure.
            while (status == STATUS_DOWNLOADING && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                segment.setDownloadedSize(segment.getDownloadedSize() + read);
                long finished = finishedLength.addAndGet(read);
                long now = System.currentTimeMillis();
                // Progress is saved at most once per interval while reading. The final save
                // happens in finally.
                if (rangeSupport && now - lastStore >= STORE_INTERVAL_MS) {
                    dbManager.update(segment);
                    lastStore = now;
                }
                // Progress goes out when the percentage moves, or on the store interval while the
                // total is unknown, not on every buffer.
                int percent = totalLength > 0 ? (int) (finished * 100 / totalLength) : 0;
                // For example, with a total of 1000, reports go out at 250 and then at 260 bytes
                // only if the percentage has moved from 25 to 26. While the total is unknown, the
                // first buffer reports once and then reports come at most once per interval.
                if (percent != lastPercent || totalLength <= 0 && now - lastReport >= STORE_INTERVAL_MS) {
                    lastPercent = percent;
                    lastReport = now;
                    response.onDownloadProgress(finished, totalLength, percent);
                }
            }
            in.close();
            // A body that ends before its segment does (a dropped connection) leaves the file short.
            if (status == STATUS_DOWNLOADING && totalLength > 0 && segment.getStartOffset() + segment.getDownloadedSize() < end) {
                throw new IOException("segment ended at " + (segment.getStartOffset() + segment.getDownloadedSize()) + " of " + end);
            }
        } catch (IOException | ClassCastException e) {
            if (segmentFailure == null) {
                segmentFailure = new DownloadException("download failed: " + e.getMessage());
            }
            // Marking the download failed makes every other segment's loop stop. A pause or cancel
            // that came first is kept as it is.
            if (status == STATUS_DOWNLOADING) {
                status = STATUS_FAILED;
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            // Saves the exact byte count, so a paused download resumes from where this segment
            // stopped.
            if (rangeSupport) {
                dbManager.update(segment);
            }
            if (runningSegments.decrementAndGet() == 0) {
                finish();
            }
        }
    }

    /** Runs once, after the last segment stopped. */
    private void finish() {
        // The status at this point decides the outcome, so a pause, cancel or failure during the
        // download is reported here and not by the segment tasks.
        switch (status) {
            case STATUS_DOWNLOADING:
                // The md5 is checked only when the configuration asks for it and the request
                // carries one.
                if (config.isIntegrityVerification() && !TextUtils.isEmpty(request.md5)
                        && !Md5Util.check(targetFile, request.md5)) {
                    status = STATUS_FAILED;
                    // The stored segments are cleared on both a completed download and a failed
                    // md5 check, so the next attempt starts from zero.
                    dbManager.deleteByTag(tag);
                    response.onDownloadFailed(new DownloadException("md5 check failed"));
                } else {
                    status = STATUS_COMPLETED;
                    dbManager.deleteByTag(tag);
                    response.onDownloadCompleted();
                }
                break;
            case STATUS_PAUSED:
                // A pause keeps the stored segments and the partial file, so a resumable request
                // can continue from them.
                response.onDownloadPaused();
                break;
            case STATUS_CANCELED:
                // A cancel removes both the stored segments and the partial file.
                dbManager.deleteByTag(tag);
                if (targetFile != null) {
                    targetFile.delete();
                }
                response.onDownloadCanceled();
                break;
            default:
                // Covers failures; the first segment error is reported when one was recorded.
                response.onDownloadFailed(segmentFailure != null ? segmentFailure : new DownloadException("download failed"));
                break;
        }
        onDestroy();
    }
}
