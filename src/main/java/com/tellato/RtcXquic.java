/*
 * Keeps one shared object that opens a WebSocket through the XQUIC SDK and forwards the socket's
 * events to native code. doConnection builds the SDK client on first use, closes any socket still
 * held, and opens a new one. The new socket's listener passes open, message and error events to
 * the native callbacks along with mEventHandler. A generation counter, raised by each doConnection
 * and each closeConnection, lets listeners of replaced sockets drop their callbacks.
 */
package com.tellato;

import com.zentezo.component.net.xquic.XquicClient;
import com.zentezo.component.net.xquic.listener.XWebSocket;
import com.zentezo.component.net.xquic.listener.XWebSocketListener;
import com.zentezo.component.net.xquic.mode.XRequest;
import com.zentezo.component.net.xquic.mode.XResponse;
import com.zentezo.component.net.xquic.sdk.XquicSdk;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import app.common.AppContextHolder;

public class RtcXquic {
    /**
     * Created lazily by getInstance and cleared by release, so the next getInstance after release
     * returns a fresh object with no client or socket.
     */
    private static RtcXquic mInstance = null;
    private final static String TAG = "RtcXquic_java";
    /**
     * Codes handed to nativeOnError, except ERROR_CLOSE, which is the close code used when this
     * class shuts a socket itself.
     */
    private final static int ERROR_CONNECT_TIMEOUT = 8203;
    private final static int ERROR_CLOSE = 8204;
    private final static int ERROR_CLOSED = 8205;
    private final static int ERROR_FAIL = 8206;
    private final static int ERROR_PING_TIMEOUT = 8208;

    private XquicSdk mClient = null;
    private XWebSocket mWebSocket = null;
    /**
     * Passed unchanged as the first argument of every native callback; nothing in this class
     * assigns it.
     */
    long mEventHandler;
    /**
     * Identifies the current socket: each listener captures the value current when it was made and
     * ignores its callbacks once this has moved on.
     */
    private volatile int mGeneration = 0;

    public RtcXquic() {
    }

    public static RtcXquic getInstance() {
        MethodTracer.enter(51299);
        Logz.tag(TAG).i((Object) "getInstance!");
        if (mInstance == null) {
            mInstance = new RtcXquic();
        }
        MethodTracer.exit(51299);
        return mInstance;
    }

    public void doConnection(String strURL, int nPort, String strExtra, int connTimeOut, long pingInterval, int pingTimeoutCount) {
        MethodTracer.enter(51300);
        Logz.tag(TAG).i((Object) "doConnection");
        // The client is built only once per instance, so later calls do not apply their timeout
        // and ping settings; only the URL and port change.
        if (mClient == null) {
            Logz.tag(TAG).i((Object) ("doConnection connTimeOut:" + connTimeOut + " pingInterval:" + pingInterval + " pingTimeoutCount:" + pingTimeoutCount));
            mClient = new XquicSdk(new XquicClient.Builder()
                    .connectTimeOut(connTimeOut)
                    .pingInterval(pingInterval, pingTimeoutCount)
                    .setContext(AppContextHolder.getContext())
                    .setFinishFlag(0)
                    .setProtoVersion(2)
                    .setAlpnType(0)
                    .build());
        }

        XRequest mRequest = new XRequest.Builder()
                .url(strURL, nPort)
                .build();
        // The old socket is closed with the reason "connect close", which onClosed treats as a
        // deliberate close and does not report.
        if (mWebSocket != null) {
            mWebSocket.close(ERROR_CLOSE, "connect close");
            mWebSocket = null;
        }
        // Example: the first call sets the counter to 1 and the second to 2, so a later callback
        // of the first socket sees 1 != 2 and returns at once.
        final int generation = ++mGeneration;
        mWebSocket = mClient.newWebSocket(mRequest, new XWebSocketListener() {
            @Override
            public void onOpen(@NonNull XWebSocket webSocket, @NonNull XResponse response) {
                MethodTracer.enter(43685);
                if (generation != mGeneration) {
                    MethodTracer.exit(43685);
                    return;
                }
                Logz.tag(TAG).i((Object) ("onOpen: " + mEventHandler));
                nativeOnConnected(mEventHandler);
                MethodTracer.exit(43685);
            }

            @Override
            public void onMessage(@NonNull XWebSocket webSocket, @NonNull XResponse response, boolean isBinary) {
                MethodTracer.enter(43686);
                if (generation != mGeneration) {
                    MethodTracer.exit(43686);
                    return;
                }
                Logz.tag(TAG).i((Object) "onMessage");
                // The length passed is that of the body array, so native code receives the whole
                // binary body.
                nativeOnMessage(mEventHandler, response.getXResponseBody().byteBody(), response.getXResponseBody().byteBody().length);
                MethodTracer.exit(43686);
            }

            @Override
            public void onClosed(@NonNull XWebSocket webSocket, int errorCode, @Nullable String message) {
                MethodTracer.enter(43687);
                if (generation != mGeneration) {
                    MethodTracer.exit(43687);
                    return;
                }
                Logz.tag(TAG).e((Object) ("onClosed code:" + errorCode + " reason:" + message));
                // Both doConnection and closeConnection close sockets with this reason, so closes
                // started here are not reported as errors.
                if (Objects.equals(message, "connect close")) {
                    MethodTracer.exit(43687);
                    return;
                }
                if (message == null) {
                    MethodTracer.exit(43687);
                    return;
                }

                // The reason prefix picks the code: "connect timeout" gives ERROR_CONNECT_TIMEOUT,
                // "ping time out" gives ERROR_PING_TIMEOUT, and any other text gives ERROR_CLOSED.
                if (message.startsWith("connect timeout")) {
                    nativeOnError(mEventHandler, ERROR_CONNECT_TIMEOUT);
                } else if (message.startsWith("ping time out")) {
                    nativeOnError(mEventHandler, ERROR_PING_TIMEOUT);
                } else {
                    nativeOnError(mEventHandler, ERROR_CLOSED);
                }
                MethodTracer.exit(43687);
            }


            @Override
            public void onFailure(@NonNull XWebSocket webSocket, @NonNull Throwable throwable, @NonNull XResponse response) {
                MethodTracer.enter(43688);
                if (generation != mGeneration) {
                    MethodTracer.exit(43688);
                    return;
                }
                Logz.tag(TAG).e((Object) ("onFailure " + throwable.getMessage()));
                // Every failure maps to ERROR_FAIL; the throwable's message only reaches the log.
                nativeOnError(mEventHandler, ERROR_FAIL);
                MethodTracer.exit(43688);
            }
        });
        MethodTracer.exit(51300);
    }

    public void closeConnection() {
        MethodTracer.enter(51302);
        Logz.tag(TAG).i((Object) "closeConnection");
        // Raising the counter after the close turns any later callback of the closed socket into a
        // no-op; with no socket, only the log changes.
        if (mWebSocket != null) {
            mWebSocket.close(ERROR_CLOSE, "connect close");
            mWebSocket = null;
            mGeneration++;
        } else {
            Logz.tag(TAG).e((Object) "no send cancel message, Xquic-ws is null!");
        }
        MethodTracer.exit(51302);
    }

    public void sendMessage(byte[] data) {
        MethodTracer.enter(51301);
        Logz.tag(TAG).i((Object) "sendMessage");
        // With no open socket the data is dropped and the caller is not told.
        if (mWebSocket != null) {
            mWebSocket.send(data);
        } else {
            Logz.tag(TAG).e((Object) "no send message, Xquic-ws is null!");
        }
        MethodTracer.exit(51301);
    }

    public void release() {
        MethodTracer.enter(51303);
        Logz.tag(TAG).i((Object) "release");
        // Acts on the shared instance, not on the object this is called on.
        if (mInstance != null) {
            mInstance.closeConnection();
            mInstance = null;
        }
        MethodTracer.exit(51303);
    }

    public native void nativeOnConnected(long eventHandle);

    public native void nativeOnMessage(long eventHandle, byte[] data, int len);

    public native void nativeOnError(long eventHandle, int error);

    public native void nativeOnClosed(long eventHandle);

}
