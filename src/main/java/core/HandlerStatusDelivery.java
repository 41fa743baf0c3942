/*
 * post runs on the caller's thread and decides whether a progress update is dropped; deliver runs
 * later on the handler's thread and calls the listener method matching the status code.
 * lastProgressTime, keyed by tag, is the state those two threads share, so each access holds its
 * lock.
 */
package core;

import android.os.Handler;

import com.dorvinia.cylavik.download.DownloadConfiguration;
import com.dorvinia.cylavik.download.DownloadListener;
import com.dorvinia.cylavik.download.architecture.DownloadStatusDelivery;

import java.util.HashMap;
import java.util.Map;

import download.DownloadStatus;

/**
 * Delivers download statuses to their listeners on the handler's thread. Progress of a tag is
 * delivered at most once per the configuration's progressRate (milliseconds; 0 delivers every
 * update), except the update that reaches 100%.
 */
public class HandlerStatusDelivery implements DownloadStatusDelivery {

    private final Handler handler;
    private final DownloadConfiguration config;
    private final Map<String, Long> lastProgressTime = new HashMap<>();

    public HandlerStatusDelivery(Handler handler, DownloadConfiguration config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void post(final DownloadStatus downloadStatus) {
        if (downloadStatus == null) {
            return;
        }
        // Only progress below 100 percent with a positive rate is throttled; other statuses, and
        // all progress when config is null, go straight to the handler.
        if (downloadStatus.getStatus() == DownloadListenerAdapter.STATUS_PROGRESS && downloadStatus.getPercent() < 100
                && config != null && config.getProgressRate() > 0) {
            // Example with progressRate 500 and updates at 0, 300 and 600 ms: the first for a tag
            // passes, 300 is dropped, and 600 passes because it is measured from 0, the last one
            // let through.
            long now = System.currentTimeMillis();
            synchronized (lastProgressTime) {
                Long last = lastProgressTime.get(downloadStatus.getTag());
                if (last != null && now - last < config.getProgressRate()) {
                    return;
                }
                lastProgressTime.put(downloadStatus.getTag(), now);
            }
        }
        // The listener is called on the handler's thread whichever thread called post.
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(downloadStatus);
            }
        });
    }

    /**
     * The listener comes from the status, so one delivery serves many downloads with different
     * listeners; a status without one reaches nobody.
     */
    private void deliver(DownloadStatus status) {
        DownloadListener listener = status.getCallBack();
        if (listener == null) {
            return;
        }
        String tag = status.getTag();
        switch (status.getStatus()) {
            case DownloadListenerAdapter.STATUS_STARTED:
                listener.onStarted(tag);
                break;
            case DownloadListenerAdapter.STATUS_CONNECTING:
                listener.onConnecting(tag);
                break;
            case DownloadListenerAdapter.STATUS_CONNECTED:
                listener.onConnected(tag, status.getLength(), status.isAcceptRanges());
                break;
            case DownloadListenerAdapter.STATUS_PROGRESS:
                listener.onProgress(tag, status.getFinished(), status.getLength(), status.getPercent());
                break;
            case DownloadListenerAdapter.STATUS_COMPLETED:
                listener.onCompleted(tag);
                break;
            case DownloadListenerAdapter.STATUS_PAUSED:
                listener.onDownloadPaused(tag);
                break;
            case DownloadListenerAdapter.STATUS_CANCELED:
                listener.onDownloadCanceled(tag);
                break;
            case DownloadListenerAdapter.STATUS_FAILED:
                listener.onFailed(tag, status.exception);
                break;
            default:
                break;
        }
        // Codes from 5 up (completed, paused, canceled, failed) remove the tag's throttle entry,
        // so a later download with the same tag has its first progress update pass.
        if (status.getStatus() >= DownloadListenerAdapter.STATUS_COMPLETED) {
            synchronized (lastProgressTime) {
                lastProgressTime.remove(tag);
            }
        }
    }
}
