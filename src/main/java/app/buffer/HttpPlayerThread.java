/*
 * A worker thread that connects to a live stream URL over HTTP and copies the response body into a
 * ring buffer read by an FLV player, until stopped or the stream ends. Callers create it with
 * stream info, call init with the URI, set listeners and start it. run opens the connection
 * through getHttpConnection and connectWithRetry, then reports each stage through playerListener
 * and internalStateListener callbacks. stopHttp, called from another thread, sets a volatile flag
 * that the read loop checks. The getters and setters forward to the player.
 */
package app.buffer;

import android.net.Uri;

import com.zentezo.component.tekiapm.http.urlconnection.TekiUrlConnection;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveinteractive.internal.IRtmpPlayerInternalStateListener;
import com.dorvinia.cylavik.liveinteractive.internal.LiveInteractiveBasePlayer;
import com.dorvinia.cylavik.liveplayer.HttpFlvPlayer;
import com.dorvinia.cylavik.liveplayer.LivePlayerController;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class HttpPlayerThread extends Thread {
    /**
     * Five seconds in milliseconds; used as the read timeout in both connectWithRetry and every
     * loop pass in run, and as the starting connect timeout.
     */
    public final int defaultTimeout = 5 * 1000;
    public HttpFlvPlayer flvPlayer;
    public LivePlayerController.ILivePlayerListener playerListener;
    public LivePlayerController.ILiveProtocolListener protocolListener;
    public IRtmpPlayerInternalStateListener internalStateListener;
    /**
     * Milliseconds; it applies only to connections opened after it is set.
     */
    public int connectTimeout = defaultTimeout;

    /**
     * connectWithRetry makes this many attempts, with a 200 ms sleep after each failure.
     */
    public final int maxRetries = 3;
    /**
     * Set by init; if no non-null Uri was given, it stays null, new URL fails in
     * getHttpConnection, and run takes its null-connection path.
     */
    public String url;
    /**
     * Volatile so that a stopHttp call on another thread is seen by the read loop in run.
     */
    public volatile boolean stopped;

    /**
     * The player is created here, so listeners and volume set before start reach it.
     */
    public HttpPlayerThread(LiveInteractiveBasePlayer.StreamInfo streamInfo) {
        flvPlayer = new HttpFlvPlayer(streamInfo);
        AudioLogger.logInfo("HttpPlayerThread", "HttpPlayerThread " + this.hashCode());
    }

    public int getBufferSize() {
        if (flvPlayer != null) {
            return flvPlayer.getBufferSize();
        }
        return 0;
    }

    public long getBufferTime() {
        if (flvPlayer != null) {
            return flvPlayer.getPosition();
        }
        return 0;
    }

    public long getCacheTime() {
        if (flvPlayer != null) {
            return flvPlayer.getLatency();
        }
        return 0;
    }

    /**
     * A null uri keeps the previous url; the stop flag is cleared either way.
     */
    public void init(Uri uri) {
        AudioLogger.logInfo("HttpPlayerThread", "init uri=" + uri + " hascode=" + this.hashCode());
        if (uri != null) {
            url = uri.toString();
        }
        stopped = false;
    }

    /**
     * Reflects only whether run is still executing, not whether audio is playing.
     */
    public boolean isRunning() {
        return isAlive();
    }

    public boolean isPlaying() {
        if (flvPlayer != null) {
            return isAlive() && flvPlayer.isPlaying();
        }
        return false;
    }

    public void setMuted(boolean mute) {
        if (flvPlayer != null) {
            flvPlayer.setMuted(mute);
        }
    }

    public void resumeHttp() {
        AudioLogger.logError("HttpPlayerThread", "resumeHttp " + this.hashCode());
        if (flvPlayer != null) {
            flvPlayer.resume();
        }
    }

    public void setVolume(float volume) {
        if (flvPlayer != null) {
            flvPlayer.setVolume(volume);
        }
    }

    /**
     * Kept for the callbacks in run and also passed to the player.
     */
    public void setLivePlayerListener(LivePlayerController.ILivePlayerListener listener) {
        AudioLogger.logInfo("HttpPlayerThread", "setLivePlayerListener listener=" + listener);
        playerListener = listener;
        if (flvPlayer != null) {
            flvPlayer.setPlayerListener(listener);
        }
    }

    public void setLiveProtocolListener(LivePlayerController.ILiveProtocolListener listener) {
        AudioLogger.logInfo("HttpPlayerThread", "setLiveProtocolListener listener=" + listener);
        protocolListener = listener;
    }

    /**
     * Forwarded to the player and kept for the onRtmpInit reports in run, which clears it after a
     * normal loop exit.
     */
    public void setPlayerInternalStateListener(IRtmpPlayerInternalStateListener listener) {
        AudioLogger.logInfo("HttpPlayerThread", "setPlayerInternalStateListener listener=" + listener);
        if (flvPlayer != null) {
            flvPlayer.setInternalStateListener(listener);
        }
        internalStateListener = listener;
    }

    /**
     * Converts seconds to milliseconds, e.g. 3 becomes 3000.
     */
    public void setConnectTimeoutSeconds(int connectTimeout) {
        this.connectTimeout = 1000 * connectTimeout;
    }

    public void stopHttp() {
        AudioLogger.logInfo("HttpPlayerThread", "stopHttp " + this.hashCode());
        // Set before release so that the loop exits at its next check; a blocked read returns only
        // when data arrives or the 5 s read timeout fires.
        stopped = true;
        if (flvPlayer != null) {
            AudioLogger.logInfo("HttpPlayerThread", "flvPlayer release " + url);
            flvPlayer.release();
        }
    }

    @Override
    public void run() {
        AudioLogger.logInfo("HttpPlayerThread", "run start " + "id = " + Thread.currentThread().getId() + " hascode=" + this.hashCode());
        if (playerListener != null) {
            AudioLogger.logInfo("HttpPlayerThread", "onPrepare");
            playerListener.onPrepare();
        }

        HttpURLConnection httpConn = null;
        InputStream stream = null;
        // Start time for the elapsed milliseconds passed to onRtmpInit.
        long connectTime = System.currentTimeMillis();
        httpConn = getHttpConnection();

        // This return happens before the try block, so the finally block that releases the player
        // and disconnects does not run.
        if (null == httpConn) {
            AudioLogger.logError("HttpPlayerThread", "startConnection init failed");
            if (playerListener != null) {
                playerListener.onInitResult(false, "httpConn is null。 URL=" + url);
            }
            if (internalStateListener != null) {
                long renderTime = System.currentTimeMillis() - connectTime;
                internalStateListener.onRtmpInit(false, renderTime);
            }
            if (playerListener != null) {
                playerListener.onPause(201);
            }
            AudioLogger.logInfo("HttpPlayerThread", "run return " + "id = " + Thread.currentThread().getId());
            return;
        }
        // E.g. a connection that took 350 ms is reported as onRtmpInit(true, 350).
        if (internalStateListener != null) {
            long renderTime = System.currentTimeMillis() - connectTime;
            internalStateListener.onRtmpInit(true, renderTime);
        }

        if (playerListener != null) {
            AudioLogger.logInfo("HttpPlayerThread", "onPrepared");
            playerListener.onPrepared();
        }

        // Counts chunks that were read; it is zero only before the first chunk, so onStartPlay
        // fires at most once.
        int tryHttpCount = 0;
        try {
            // Any status other than 200 goes to the else branch, even though connectWithRetry has
            // already returned the connection.
            if (HttpURLConnection.HTTP_OK == httpConn.getResponseCode()) {

                if (playerListener != null) {
                    playerListener.onInitResult(true, "response is success");
                }
                // Each read copies at most 20 KB into the 1 MB ring buffer, which the player reads
                // after init3 hands it over.
                byte[] buffer = new byte[20 * 1024];

                RingBuffer ringBuffer = new RingBuffer(1024 * 1024);
                flvPlayer.init3(ringBuffer);
                stream = httpConn.getInputStream();
                while (!stopped) {

                    // If no byte arrives within 5 s, read throws SocketTimeoutException, which is
                    // handled by the catch below.
                    httpConn.setReadTimeout(defaultTimeout);
                    int size = stream.read(buffer);
                    // read returns -1 at end of stream; any non-positive count ends the loop with
                    // onPause(203).
                    if (size > 0) {
                        if (tryHttpCount == 0) {
                            if (playerListener != null) {
                                AudioLogger.logInfo("HttpPlayerThread", "onStartPlay " + this.hashCode());
                                AudioLogger.logInfo("HttpPlayerThread", "onFirstFrameRecived HttpPlayerThread onStartPlay");
                                playerListener.onStartPlay();
                            }
                        }
                        tryHttpCount++;
                        ringBuffer.write(buffer, size);
                    } else {
                        AudioLogger.logError("HttpPlayerThread", "startConnection < 0 httpConn = " + httpConn);
                        if (playerListener != null) {
                            playerListener.onPause(203);
                        }
                        break;
                    }
                }

                // The player is released here and again in the finally block.
                if (flvPlayer != null) {
                    AudioLogger.logInfo("HttpPlayerThread", "flvPlayer release " + url + " hascode=" + this.hashCode());
                    flvPlayer.release();
                }
                if (stream != null) {
                    try {
                        AudioLogger.logInfo("HttpPlayerThread", "flvPlayer close " + url);
                        stream.close();
                    } catch (IOException e) {
                        AudioLogger.logError("HttpPlayerThread", "stream.close() exception =  " + e.toString());
                    }
                }
                internalStateListener = null;

            } else {
                // Both callbacks fire only when a playerListener is set; the finally block still
                // releases the player and disconnects.
                AudioLogger.logError("HttpPlayerThread", "startConnection init failed");
                if (playerListener != null) {
                    playerListener.onInitResult(false, "response is fail。 URL=" + url);
                    playerListener.onPause(201);
                }

            }

        } catch (Exception e) {
            // Covers stream errors and read timeouts; the listener gets onPause(203) before
            // onError.
            if (playerListener != null) {
                AudioLogger.logError("HttpPlayerThread", "onErrorMsg = " + e.toString());
                playerListener.onPause(203);
                playerListener.onError(e.toString());
            }

            e.printStackTrace();
            AudioLogger.logError("HttpPlayerThread", "run e = " + e);
        } catch (OutOfMemoryError e2) {
            AudioLogger.logError("HttpPlayerThread", "run e = " + e2);
            e2.printStackTrace();
            if (playerListener != null) {
                playerListener.onMemoryAllocFailed();
            }
        } finally {

            AudioLogger.logInfo("HttpPlayerThread", "run finally " + "id =" + Thread.currentThread().getId() + " flvPlayer=" + flvPlayer + " hascode=" + this.hashCode());
            if (flvPlayer != null) {
                AudioLogger.logInfo("HttpPlayerThread", "flvPlayer final release " + url);
                flvPlayer.release();
            }
            // httpConn is not null here, because the null case returned before the try.
            httpConn.disconnect();

        }

    }

    /**
     * Each attempt opens a connection and sets both timeouts. getResponseMessage sends the
     * request, so network failures show up here. Any HTTP status counts as success, and run checks
     * the status later. Interrupts during the sleep are ignored. Trace with maxRetries 3: the
     * checks 0<3, 1<3 and 2<3 allow three attempts, the check 3<3 fails, and the increment leaves
     * tryCount at 4 when it is logged.
     */
    public final HttpURLConnection connectWithRetry(URL playUrl) {
        int tryCount = 0;
        while (tryCount++ < maxRetries) {
            try {
                HttpURLConnection httpConn = (HttpURLConnection) TekiUrlConnection.openConnection(playUrl);
                httpConn.setConnectTimeout(this.connectTimeout);
                httpConn.setReadTimeout(defaultTimeout);
                httpConn.getResponseMessage();
                return httpConn;
            } catch (Exception e) {
                AudioLogger.logError("HttpPlayerThread", "checkStreamExist hascode=" + hashCode() + " Exception=" + e);
                e.printStackTrace();
                try {
                    sleep(200);
                } catch (InterruptedException e2) {

                }
            }
        }
        AudioLogger.logError("HttpPlayerThread", "checkStreamExist" + " tryCount=" + tryCount);
        return null;
    }

    /**
     * Returns a connection whose response has already been read, or null. Exceptions are passed to
     * playerListener.onError before null is returned, so run reports onInitResult(false) after an
     * onError.
     */
    public final HttpURLConnection getHttpConnection() {
        HttpURLConnection httpConn = null;
        String urlPath = url;
        AudioLogger.logInfo("HttpPlayerThread", "getHttpConn hascode=" + hashCode() + " urlPath=" + urlPath);
        boolean initFailed = true;
        try {
            URL playUrl = new URL(urlPath);
            httpConn = connectWithRetry(playUrl);
            if (httpConn != null) {
                // The request was already sent by getResponseMessage in connectWithRetry, so
                // HttpURLConnection ignores this call on an open connection.
                httpConn.connect();


                AudioLogger.logInfo("HttpPlayerThread", "getHttpConn response=" +
                        httpConn.getResponseMessage() + " contentType=" + httpConn.getContentType() + " resultCode=" + httpConn.getResponseCode());
                initFailed = false;
            } else {
                return null;
            }
        } catch (SocketTimeoutException sockettimeout) {
            if (playerListener != null) {
                AudioLogger.logError("HttpPlayerThread", "getHttpConn onErrorMsg=" + sockettimeout.toString());
                playerListener.onError(sockettimeout.toString());
            }

            sockettimeout.printStackTrace();
            AudioLogger.logError("HttpPlayerThread", "getHttpConn SocketTimeoutException=" + sockettimeout.toString());
        } catch (Exception e) {
            if (playerListener != null) {
                AudioLogger.logError("HttpPlayerThread", "getHttpConn onErrorMsg=" + e.toString());
                playerListener.onError(e.toString());
            }
            e.printStackTrace();
            AudioLogger.logError("HttpPlayerThread", "getHttpConn Exception=" + e.toString());
        }

        // initFailed stays true only when one of the catch blocks ran.
        if (initFailed) {
            return null;
        }
        return httpConn;
    }
}
