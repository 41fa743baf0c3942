/*
 * Notified when a danmu item is enqueued or dequeued.
 */
package com.dorvinia.cylavik.livebusiness.live.base.danmu;

public interface DanMuQueueChangeListener {
    void onDanMuEnqueue();
    void onDanMuDequeue();
}
