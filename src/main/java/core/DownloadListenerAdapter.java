/*
 * Each callback builds a fresh DownloadStatus stamped with the tag, the current time and the
 * listener, fills in the numbers that callback carries, and hands it to the delivery; nothing is
 * kept between calls. When delivery or listener is null, every status is dropped.
 */
package core;

import com.dorvinia.cylavik.download.DownloadException;
import com.dorvinia.cylavik.download.DownloadListener;
import com.dorvinia.cylavik.download.architecture.DownloadResponse;
import com.dorvinia.cylavik.download.architecture.DownloadStatusDelivery;

import download.DownloadStatus;

/**
 * Turns a downloader's callbacks into DownloadStatus values for one tag and posts them through
 * the delivery to the caller's listener. Connect failures and cancels are reported as download
 * failures and cancels.
 */
public class DownloadListenerAdapter implements DownloadResponse {

    /**
     * HandlerStatusDelivery switches on these codes and clears its progress throttle for any code
     * at or above STATUS_COMPLETED, so codes 5 to 8 are the terminal ones, and a new non-terminal
     * code numbered above them would clear it too.
     */
    public static final int STATUS_STARTED = 1;
    public static final int STATUS_CONNECTING = 2;
    public static final int STATUS_CONNECTED = 3;
    public static final int STATUS_PROGRESS = 4;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_PAUSED = 6;
    public static final int STATUS_CANCELED = 7;
    public static final int STATUS_FAILED = 8;

    private final DownloadStatusDelivery delivery;
    private final DownloadListener listener;
    private final String tag;

    public DownloadListenerAdapter(DownloadStatusDelivery delivery, DownloadListener listener, String tag) {
        this.delivery = delivery;
        this.listener = listener;
        this.tag = tag;
    }

    /**
     * The listener travels inside each status, so the delivery can call it later without a
     * reference to this adapter; the time is when the callback fired, not when it is delivered.
     */
    private DownloadStatus newStatus(int status) {
        DownloadStatus downloadStatus = new DownloadStatus();
        downloadStatus.setTag(tag);
        downloadStatus.setStatus(status);
        downloadStatus.setTime(System.currentTimeMillis());
        downloadStatus.setCallBack(listener);
        return downloadStatus;
    }

    private void post(DownloadStatus status) {
        if (delivery != null && listener != null) {
            delivery.post(status);
        }
    }

    @Override
    public void onStarted() {
        post(newStatus(STATUS_STARTED));
    }

    @Override
    public void onConnecting() {
        post(newStatus(STATUS_CONNECTING));
    }

    /**
     * A connect failure becomes STATUS_FAILED with the same exception, so the listener cannot tell
     * it from a failure during transfer.
     */
    @Override
    public void onConnectFailed(DownloadException exception) {
        onDownloadFailed(exception);
    }

    @Override
    public void onConnected(long casheLength, long totalLength, boolean isRangeSupport) {
        DownloadStatus status = newStatus(STATUS_CONNECTED);
        // casheLength goes into finished, but HandlerStatusDelivery passes only length and range
        // support on to onConnected.
        status.setFinished(casheLength);
        status.setLength(totalLength);
        status.setAcceptRanges(isRangeSupport);
        post(status);
    }

    @Override
    public void onConnectCanceled() {
        onDownloadCanceled();
    }

    @Override
    public void onDownloadProgress(long downloadedLength, long totalLength, int percentage) {
        // Progress below 100 percent may be dropped by the delivery's throttle, so the listener
        // does not see every call.
        DownloadStatus status = newStatus(STATUS_PROGRESS);
        status.setFinished(downloadedLength);
        status.setLength(totalLength);
        status.setPercent(percentage);
        post(status);
    }

    @Override
    public void onDownloadCompleted() {
        post(newStatus(STATUS_COMPLETED));
    }

    @Override
    public void onDownloadPaused() {
        post(newStatus(STATUS_PAUSED));
    }

    @Override
    public void onDownloadFailed(DownloadException exception) {
        DownloadStatus status = newStatus(STATUS_FAILED);
        status.setException(exception);
        post(status);
    }

    @Override
    public void onDownloadCanceled() {
        post(newStatus(STATUS_CANCELED));
    }
}
