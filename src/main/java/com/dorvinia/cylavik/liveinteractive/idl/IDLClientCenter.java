/*
 * Holds one process-wide websocket RPC client and keeps a long connection alive by connecting
 * ahead of time. getClient builds the client once under a class lock; its header provider captures
 * the uid from that first call, and the call also starts the helper thread. preConnect starts a
 * status timer on the optional reporter and asks ITClient to connect. Each status callback goes to
 * onConnectStatusChanged, which passes it to the reporter and the listener. While the network is
 * up and the link is idle or disconnected, it schedules tryPreConnect 5 s later on the helper
 * thread, so retries go on until another status arrives or the network drops.
 */
package com.dorvinia.cylavik.liveinteractive.idl;

import android.os.Handler;
import android.os.HandlerThread;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.fm.rtcdorime.UserServiceProtoClient;
import com.zentezo.itnet.lthrift.ITClient;
import com.zentezo.itnet.lthrift.TransferProtocol;
import com.zentezo.itnet.lthrift.service.Dispatcher;
import com.zentezo.itnet.lthrift.service.IHeader;
import com.zentezo.itnet.lthrift.websocket.ConnectStatus;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveinteractive.InteractiveConnectReporter;
import com.dorvinia.cylavik.liveinteractive.utils.NetworkStateReceive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import deviceid.DeviceIdManager;

public class IDLClientCenter {
    /**
     * volatile, so the unlocked null check in getClient sees a fully built client.
     */
    public static volatile UserServiceProtoClient client;
    /**
     * Helper thread for delayed reconnect attempts. It is created lazily by getHandler or by
     * getClient, and replaced each time initHandlerThread runs.
     */
    public static Handler handler;
    /**
     * Optional. While it is null, preConnect and onConnectStatusChanged skip all reporting.
     */
    public static InteractiveConnectReporter liveInteractive;

    public static Handler getHandler() {
        MethodTracer.i(67663);
        if (handler == null) {
            initHandlerThread();
        }
        MethodTracer.o(67663);
        return handler;
    }

    /**
     * The uid is read only by the call that creates the client, and later calls return the same
     * client whatever uid they pass. observerOn is applied on every call.
     */
    public static UserServiceProtoClient getClient(final long uid) {
        MethodTracer.i(67669);
        if (client == null) {
            synchronized (IDLClientCenter.class) {
                if (client == null) {
                    client = new UserServiceProtoClient();
                    client.transferProtocol(TransferProtocol.WEBSOCKET);
                    client.headerProvider(new IHeader() {

                        @Override
                        public int getStage() {
                            return 0;
                        }

                        @Override
                        public String getLang() {
                            return "";
                        }

                        @Override
                        public String getDeviceId() {
                            MethodTracer.i(67661);
                            // The device id is fetched each time a header is built, not cached
                            // here.
                            String deviceId = DeviceIdManager.INSTANCE.getDeviceId();
                            MethodTracer.o(67661);
                            return deviceId;
                        }

                        @Override
                        public String getChannel() {
                            return "";
                        }

                        @Override
                        public String getAppId() {
                            return "YOUR_APP_ID";
                        }

                        @Override
                        public Map getExtra() {
                            MethodTracer.i(67662);
                            Map<String, Object> map = new HashMap<>();
                            MethodTracer.o(67662);
                            return map;
                        }

                        @Override
                        public long getUid() {
                            return uid;
                        }

                        @Override
                        public String getSessionKey() {
                            return "";
                        }
                    });
                    initHandlerThread();
                }
            }
        }
        client.observerOn(Dispatcher.IO);
        MethodTracer.o(67669);
        return client;
    }

    public static void initHandlerThread() {
        MethodTracer.i(67670);
        HandlerThread handlerThread = new HandlerThread("IDLClientCenter");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        MethodTracer.o(67670);
    }

    /**
     * 是否可以预连接
     *
     * @return true:可以
     */
    public static boolean isPreConnectable() {
        MethodTracer.i(67668);
        // IDL and DISCONNECT are the only states that allow a new attempt, so a connection that is
        // in progress or already connected is left alone.
        ConnectStatus connectStatus = ITClient.getConnectStatus("YOUR_APP_ID");
        boolean result = ITClient.isWebSocketEnable() && (connectStatus == ConnectStatus.IDL
                || connectStatus == ConnectStatus.DISCONNECT);
        MethodTracer.o(67668);
        return result;
    }

    /**
     * 是否使用ws长连接通信
     *
     * @return true:使用
     */
    public static boolean isWebSocketEnabled() {
        MethodTracer.i(67666);
        boolean webSocketEnable = ITClient.isWebSocketEnable();
        MethodTracer.o(67666);
        return webSocketEnable;
    }

    /**
     * ws长连接是否已经连接
     *
     * @return true:连接
     */
    public static boolean isConnected() {
        MethodTracer.i(67667);
        boolean result = ITClient.isWebSocketEnable()
                && ITClient.getConnectStatus("YOUR_APP_ID") == ConnectStatus.CONNECTED;
        MethodTracer.o(67667);
        return result;
    }

    /**
     * 尝试预先建立长连接
     */
    public static void tryPreConnect(ConnectStatusListener listener) {
        MethodTracer.i(67672);
        // Checked at call time because this also runs from the delayed retry, when the network may
        // have gone down.
        if (NetworkStateReceive.isConnected()) {
            preConnect(listener);
        }
        MethodTracer.o(67672);
    }

    public static void onConnectStatusChanged(ConnectStatusListener listener, ConnectStatus status) {
        MethodTracer.i(67671);
        if (liveInteractive != null) {
            // The reporter times this status from its last postStatusStart.
            liveInteractive.postStatus(status);
        }
        if (listener != null) {
            listener.onStatusChanged(status);
        }
        // 初始化或连接断开
        if (NetworkStateReceive.isConnected() &&
                (status == ConnectStatus.DISCONNECT || status == ConnectStatus.IDL)) {
            // Example: a DISCONNECT while online schedules tryPreConnect at +5000 ms, and if that
            // attempt ends in DISCONNECT again, another retry is scheduled.
            getHandler().postDelayed(() -> tryPreConnect(listener), 5000);
        }
        MethodTracer.o(67671);
    }

    /**
     * 执行连接操作
     */
    public static void preConnect(final ConnectStatusListener listener) {
        MethodTracer.i(67665);
        // isPreConnectable is evaluated twice, once for the log and once for the decision, so the
        // two results can differ if the status changes in between.
        AudioLogger.logInfo("IDLClientCenter", "[net][ws] preConnectWS " + isPreConnectable());
        if (isPreConnectable()) {
            if (liveInteractive != null) {
                // The start is posted before connecting so that the status callback has a start to
                // time against.
                liveInteractive.postStatusStart();
            }
            ITClient.preConnect("YOUR_APP_ID", status -> {
                // The same listener is passed on, so delayed retries keep notifying it.
                onConnectStatusChanged(listener, status);
            });
        }
        MethodTracer.o(67665);
    }

    /**
     * 变更域名
     */
    public static void setUrls(List<String> urls) {
        MethodTracer.i(67664);
        ITClient.setURls("YOUR_APP_ID", urls);
        MethodTracer.o(67664);
    }

    public static void setInteractiveClient(InteractiveConnectReporter reporter) {
        liveInteractive = reporter;
    }

    public interface ConnectStatusListener {
        void onStatusChanged(ConnectStatus status);
    }
}
