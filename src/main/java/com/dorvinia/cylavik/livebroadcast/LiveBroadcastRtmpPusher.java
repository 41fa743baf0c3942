/*
 * Opens an RTMP sender for one URL on its own thread. initRtmpUrl stores the URL and starts the
 * thread, and run then makes up to three connection attempts 100 ms apart, reporting start,
 * success or failure, and interruption through the listener. Once connected, sendPacket forwards
 * data to the native sender, and release frees it.
 */
package com.dorvinia.cylavik.livebroadcast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveutilities.JNIRtmpSenderEngine;

public class LiveBroadcastRtmpPusher extends Thread {

    public interface RtmpPusherListener {
        void onInitRtmpfinished();

        void onInitRtmpStart(String url);

        void onInitRtmpSuccess(boolean success, int retryCount);

        void onNetworkInterrupt(String url);
    }

    public LiveBroadcastRtmpPusher.RtmpPusherListener listener = null;
    public JNIRtmpSenderEngine sender = null;
    public long senderHandle = 0l;
    public String rtmpUrl = null;
    /**
     * Counts consecutive failed connection attempts; it is reset to 0 only on success, so it stays
     * at 3 after a failed run.
     */
    public int retryCount = 0;
    public long startTime = 0;
    public long connectedTime = 0;

    public LiveBroadcastRtmpPusher(LiveBroadcastRtmpPusher.RtmpPusherListener rtmpPusherListener) {
        AudioLogger.logError("LiveBroadcastRtmpPusher", "LiveBroadcastRtmpPusher LiveBroadcastRtmpPusher !");
        listener = rtmpPusherListener;
        retryCount = 0;
    }

    /**
     * Returns 0 unless the last run connected; after three failures the stored time is hidden.
     */
    public long getConnectedTime() {
        long time = 0;
        if (retryCount == 0) {
            time = connectedTime;
        }
        return time;
    }

    public long getStartTime() {
        long time = 0;
        if (retryCount == 0) {
            time = startTime;
        }
        return time;
    }

    public void initRtmpUrl(String url) {
        MethodTracer.i(67075);
        AudioLogger.logError("LiveBroadcastRtmpPusher", "LiveBroadcastRtmpPusher initRtmpUrl url = " + url);
        rtmpUrl = url;

        // Thread.start may be called only once, so a second call on the same pusher throws
        // IllegalThreadStateException.
        start();
        MethodTracer.o(67075);
    }

    /**
     * Frees the native sender if one exists, including one left allocated after three failed
     * attempts.
     */
    public void release() {
        MethodTracer.i(67079);
        AudioLogger.logError("LiveBroadcastRtmpPusher", "LiveBroadcastRtmpPusher release !");
        if (sender != null) {
            sender.rtmpSendRelease(senderHandle);
            sender = null;
        }

        MethodTracer.o(67079);
    }

    /**
     * Returns the native send result, or 0 when no sender exists.
     */
    public int sendPacket(byte[] data, int length) {
        MethodTracer.i(67076);
        if (sender != null) {
            int rtmpSendPro = sender.rtmpSendPro(senderHandle, data, length);
            MethodTracer.o(67076);
            return rtmpSendPro;
        }

        MethodTracer.o(67076);
        return 0;
    }

    @Override
    public void run() {
        MethodTracer.i(67078);
        AudioLogger.logError("LiveBroadcastRtmpPusher", "LiveBroadcastRtmpPusher run start !");
        try {
            while (true) {
                if (listener != null) {
                    listener.onInitRtmpStart(rtmpUrl);
                }
                // A null URL ends the thread after onInitRtmpStart but without onInitRtmpfinished.
                if (rtmpUrl == null) {
                    return;
                }

                // startTime marks the beginning of each attempt, so after retries it holds the
                // last attempt's time.
                startTime = System.currentTimeMillis();
                // Any sender from an earlier attempt is released before a new handle is allocated.
                if (sender != null) {
                    sender.rtmpSendRelease(senderHandle);

                    sender = null;
                }

                sender = new JNIRtmpSenderEngine();
                senderHandle = sender.rtmpSendAlloc();

                if (sender.rtmpSendInit(senderHandle, rtmpUrl)) {
                    AudioLogger.logError("LiveBroadcastRtmpPusher", "LiveBroadcastRtmpPusher rtmpSendInit true");
                    connectedTime = System.currentTimeMillis();
                    if (listener != null) {
                        // retryCount is reported before being reset, so the listener sees how many
                        // attempts failed first (0 to 2).
                        listener.onInitRtmpSuccess(true, retryCount);
                    }
                    retryCount = 0;
                    break;
                } else {
                    AudioLogger.logError("LiveBroadcastRtmpPusher", "LiveBroadcastRtmpPusher rtmpSendInit false");
                    sender.rtmpSendRelease(senderHandle);
                    sender = new JNIRtmpSenderEngine();
                    senderHandle = sender.rtmpSendAlloc();
                    retryCount++;
                    // The first two failures sleep 100 ms and retry; the third reports failure and
                    // network interruption and stops.
                    if (retryCount < 3) {
                        Thread.sleep(100);
                    } else {
                        //连续失败三次，通知断开连接
                        if (listener != null) {
                            listener.onInitRtmpSuccess(false, retryCount);
                            listener.onNetworkInterrupt(rtmpUrl);
                        }
                        break;
                    }
                }
            }
            // Called after both success and the third failure, but not when an exception or a null
            // URL ends the thread.
            if (listener != null) {
                listener.onInitRtmpfinished();
            }
            AudioLogger.logError("LiveBroadcastRtmpPusher", "LiveBroadcastRtmpPusher rtmpSendInit end !");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            AudioLogger.logError("LiveBroadcastRtmpPusher", "LiveBroadcastRtmpPusher run finished !");
            MethodTracer.o(67078);
        }
    }
}
