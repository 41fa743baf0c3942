/*
 * Wraps the RongIMClient SDK behind one shared instance, built by SingletonHolder, that acts as
 * its own ConnectCallback. registerListeners must run first: it subscribes the instance to
 * EventBus and sets the connection status listener. An ImConnectionEvent or a connect call then
 * connects with the session's cached token, or posts a TokenConnectTask when no token is cached.
 * That task issues a RongYunTokenRequest, and its TokenRequestCallback connects with the token it
 * gets back or posts a new task. onError feeds failures back into this loop. tryConnectTimes,
 * retryInitTimes, hadRetryInit and pendingTokenRequest bound the loop, and the remaining methods
 * forward message calls to RongIMClient.getInstance().
 */
package com.dorvinia.cylavik.socialbusiness.common.managers;

import android.content.Context;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.zentezo.hy.basic.bean.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import app.chat.db.ReadReceiptStore;
import app.common.AppContextHolder;
import app.common.MainThread2;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.push.RongPushClient;

import events.ConnectionStatusEvent;
import events.ImConnectionEvent;
import events.MessageSavedEvent;

import java.util.HashMap;
import java.util.List;

import rongyun.RongYunTokenRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import threading.ExecutorProvider;
import threading.TaskScheduler;

/**
 * 融云相关类
 */
public class RongYunManager extends RongIMClient.ConnectCallback{

    /**
     * Counts token-fetch attempts. TokenConnectTask increments it and stops at 10, and onSuccess,
     * onError and logoutAndReset set it back to 0.
     */
    public int tryConnectTimes = 0;

    /**
     * The key from the last initClient or resetInitClient call, kept so checkRetryInitClient can
     * re-initialise; while it is empty that re-init is skipped.
     */
    public static String appKey = "";

    /**
     * Counts the delayed reconnects scheduled by onError, which stops scheduling once it reaches
     * 10. resetInitClient and logoutAndReset clear it.
     */
    public int retryInitTimes = 0;
    /**
     * checkRetryInitClient sets this after re-initialising, so that path is taken only once for
     * error 33001.
     */
    public boolean hadRetryInit = false;

    /**
     * The token request in flight. While it is non-null, TokenConnectTask issues no new request,
     * and TokenRequestCallback clears it when the request ends.
     */
    public RongYunTokenRequest pendingTokenRequest;
    /**
     * Optional listener stored by connect and told about each onSuccess and onError.
     */
    public OnConnectCallBack connectCallBack;

    /**
     * Logs every status change the SDK reports and posts it on the default EventBus as a
     * ConnectionStatusEvent.
     */
    public static void postConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        MethodTracer.i(23451);
        Logz.d("[RongIMClient] OnSessionuserChangedListenerImpl ConnectionStatusListener status = [%s, %s]",
            status.getValue(), status.getMessage());
        EventBus.getDefault().post(new ConnectionStatusEvent(status));
        MethodTracer.o(23451);
    }

    public RongIMClient.ConnectionStatusListener connectionStatusListener = status -> postConnectionStatus(status);

    /**
     * Only receipts that arrive are handled; they are passed to persistMessage. Receipt requests
     * and responses are ignored.
     */
    public RongIMClient.ReadReceiptListener readReceiptListener = new RongIMClient.ReadReceiptListener() {
        @Override
        public void onReadReceiptReceived(Message message) {
            MethodTracer.i(23412);
            Logz.tag("recv_receipt").i("onReadReceiptReceived :%s", message.getMessageId());
            persistMessage(message);
            MethodTracer.o(23412);
        }

        @Override
        public void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId) {

        }

        @Override
        public void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId, HashMap map) {

        }
    };

    /**
     * INSTANCE is created when this holder class is first initialised, which happens on the first
     * getInstance call. JVM class initialisation makes that single creation thread-safe.
     */
    public abstract static class SingletonHolder {
        public static final RongYunManager INSTANCE = new RongYunManager();

        public static RongYunManager getInstance() {
            return INSTANCE;
        }
    }

    public static RongYunManager getInstance() {
        return RongYunManager.SingletonHolder.getInstance();
    }

    /**
     * Static accessors that let TokenConnectTask and TokenRequestCallback read and change this
     * manager's retry state.
     */
    public static RongYunTokenRequest getPendingTokenRequest(RongYunManager manager) {
        return manager.pendingTokenRequest;
    }

    public static int getTryConnectTimes(RongYunManager manager) {
        return manager.tryConnectTimes;
    }

    public static void setPendingTokenRequest(RongYunManager manager, RongYunTokenRequest request) {
        manager.pendingTokenRequest = request;
    }

    public static void setTryConnectTimes(RongYunManager manager, int times) {
        manager.tryConnectTimes = times;
    }

    public static void connectWithToken(RongYunManager manager, String token, RongIMClient.ConnectCallback connectCallback) {
        manager.connectRongYun(token, connectCallback);
    }

    public static void persistReceipt(RongYunManager manager, Message message) {
        manager.persistMessage(message);
    }

    public static void postTokenConnectOn(RongYunManager manager, boolean force) {
        manager.postTokenConnect(force);
    }

    /**
     * A null message does nothing. Otherwise ReadReceiptStore marks the receipts read inside an
     * RxDB query, and on success a MessageSavedEvent carrying the message is posted, whatever
     * Boolean the store returned.
     */
    public final void persistMessage(final Message message) {
        MethodTracer.i(23425);
        if (message != null) {
            RxDB.query(new RxDB.DbQuery<Boolean>() {

                @Override
                public Boolean queryData() {

                    MethodTracer.i(23416);
                    Boolean result = markRead();
                    MethodTracer.o(23416);
                    return result;
                }

                @Override
                public void onSucceed2(Boolean aBoolean) {
                    MethodTracer.i(23415);
                    postSucceed(aBoolean);
                    MethodTracer.o(23415);
                }

                public void postSucceed(Boolean aBoolean) {
                    MethodTracer.i(23414);
                    // The base success handler runs before the event is posted.
                    super.onSucceed2(aBoolean);
                    EventBus.getDefault().post(new MessageSavedEvent(message));
                    MethodTracer.o(23414);
                }

                public Boolean markRead() {
                    MethodTracer.i(23413);
                    Boolean success = ReadReceiptStore.getInstance().markReceiptsRead(message);
                    MethodTracer.o(23413);
                    return success;
                }
            });
        }
        MethodTracer.o(23425);
    }

    /**
     * 注册监听
     */
    public void registerListeners() {
        MethodTracer.i(23420);
        EventBus.getDefault().register(this);
        RongIMClient.setConnectionStatusListener(connectionStatusListener);
        MethodTracer.o(23420);
    }

    /**
     * 初始化融云
     */
    public void initClient(Context context, String appkey) {
        MethodTracer.i(23421);
        // An exception from cancelling the heartbeat is only logged, so that init still runs.
        try {
            RongIMClient.getInstance().cancelSDKHeartBeat();
        } catch (Exception e) {
            Logz.tag("[RongIMClient]").d(e);
        }

        // Stops the SDK from reading the device's mobile country and network codes.
        DeviceUtils.setAllowGetMccMnc(false);
        Logz.tag("RongYunManager").i("initClient");
        RongIMClient.init(context, appkey, false);
        RongYunManager.appKey = appkey;
        MethodTracer.o(23421);
    }

    /**
     * Switches the SDK to the new key and initialises again. If a session exists, it forces a new
     * token fetch instead of reusing the cached token, and it gives onError a fresh budget of 10
     * delayed retries.
     */
    public void resetInitClient(Context context, String appkey) {
        MethodTracer.i(23422);
        Logz.tag("RongYunManager").i("againResetInitClient");
        RongIMClient.getInstance().switchAppKey(appkey);
        RongIMClient.init(context, appkey,false);
        if (SessionManager.getInstance().hasSession()) {
            postTokenConnect(true);
        }
        RongYunManager.appKey = appkey;
        retryInitTimes = 0;
        MethodTracer.o(23422);
    }

    /**
     * Returns true only the first time error 33001 arrives, and true makes onError skip its
     * delayed reconnect. With a stored key the client is re-initialised and hadRetryInit is set.
     * With an empty key nothing is re-initialised and the flag stays false, so the next 33001 also
     * returns true. Example: key "k", first 33001 re-initialises and returns true; a second 33001
     * returns false and a retry is scheduled.
     */
    public boolean checkRetryInitClient(int errorCode) {
        MethodTracer.i(23423);
        Logz.tag("RongYunManager").i("checkForRetryInitClient hadRetryInit = " + hadRetryInit + " errorCode = " + errorCode);
        if (!hadRetryInit && errorCode == 33001) {
            if (appKey != null && !appKey.isEmpty()) {
                resetInitClient(AppContextHolder.getAppContext(), appKey);
                hadRetryInit = true;
            }
            MethodTracer.o(23423);
            return true;
        }

        MethodTracer.o(23423);
        return false;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRongYunConnectEvent(ImConnectionEvent event) {
        MethodTracer.i(23424);
        connectWithCachedToken();
        MethodTracer.o(23424);
    }

    /**
     * Does nothing unless logged in. A cached token connects directly with this manager as the
     * callback; an empty one forces a token fetch.
     */
    public final void connectWithCachedToken() {
        MethodTracer.i(23428);
        if (SessionManager.getInstance().isLoggedIn()) {
            String database = SessionManager.getInstance().getRongYunToken();
            if (!TextUtils.isEmpty(database)){
                connectRongYun(database, this);
            }else {
                postTokenConnect(true);
            }

        }
        MethodTracer.o(23428);
    }

    /**
     * A null callback keeps the previously stored listener.
     */
    public void connect(OnConnectCallBack callback) {
        MethodTracer.i(23426);
        if (null != callback) {
            this.connectCallBack = callback;
        }
        connectWithCachedToken();
        MethodTracer.o(23426);
    }

    public void logoutAndReset() {
        MethodTracer.i(23427);
        tryConnectTimes = 0;
        retryInitTimes = 0;
        RongIMClient.getInstance().logout();
        MethodTracer.o(23427);
    }

    /**
     * Posts a TokenConnectTask to the main handler, so the fetch starts on a later main-loop turn
     * even when this is called from the scheduler's executor.
     */
    public final void postTokenConnect(boolean force) {
        MethodTracer.i(23429);
        MainThread2.mainHandler.post(new TokenConnectTask(this, force));
        MethodTracer.o(23429);
    }

    @Override
    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

    }

    /**
     * Reports readiness before connecting. Every shown caller passes this manager as the callback,
     * so the result arrives at onSuccess or onError.
     */
    public final void connectRongYun(String token, RongIMClient.ConnectCallback connectCallback) {
        MethodTracer.i(23430);
        Logz.tag("RongYunManager").i(" invoke rongyun api connect");
        reporting.ImEventReporter.INSTANCE.reportImReadyConnect(token);
        RongIMClient.connect(token, connectCallback);
        MethodTracer.o(23430);
    }

    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
        RongIMClient.getInstance().sendReadReceiptMessage(type, targetId, timestamp);
    }

    /**
     * Stops the SDK heartbeat and the push heartbeat, service and push client for the app context.
     */
    public void cancelHeartBeat() {
        MethodTracer.i(23431);
        Context context = AppContextHolder.getContext();
        RongIMClient.getInstance().cancelSDKHeartBeat();
        RongPushClient.cancelPushHeartBeat(context);
        RongPushClient.stopService(context);
        RongPushClient.stopRongPush(context);
        MethodTracer.o(23431);
    }

    @Override
    public void onSuccess(String s) {
        MethodTracer.i(23432);
        cancelHeartBeat();
        tryConnectTimes = 0;
        Logz.tag("RongYunManager").i("connect onSuccess s = %s", s);
        if (null != connectCallBack) {
            connectCallBack.onSuccess();
        }
        reporting.ImEventReporter.INSTANCE.reportImConnect(0);
        MethodTracer.o(23432);
    }

    @Override
    public void onError(RongIMClient.ConnectionErrorCode errorCode) {
        MethodTracer.i(23433);
        RongIMClient.ErrorCode errorCodeTemp = RongIMClient.ErrorCode.valueOf(errorCode.getValue());
        tryConnectTimes = 0;
        Logz.tag("RongYunManager").i("connect onError errorCode code=%s，msg=%s", errorCodeTemp.getValue(), errorCodeTemp.getMessage());
        if (null != connectCallBack) {
            connectCallBack.onError(errorCodeTemp);
        }

        // Calls through getInstance, which is this same object when the singleton receives the
        // callback.
        if (!RongYunManager.getInstance().checkRetryInitClient(errorCodeTemp.getValue())){
            // Example: a non-33001 error with retryInitTimes 3 raises it to 4 and schedules a
            // forced token fetch; at 10 nothing more is scheduled.
            if (retryInitTimes < 10) {
                retryInitTimes++;
                // An existing connection is logged out before the retry is scheduled.
                if (RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST.equals(errorCode)) {
                    RongIMClient.getInstance().logout();
                }

                // The trigger runs on the shared executor, delayed by 1000, and only posts the
                // fetch back to the main thread.
                TaskScheduler.schedule((TriggerExecutor) () -> {
                    MethodTracer.i(23419);
                    RongYunManager.this.postTokenConnect(true);
                    MethodTracer.o(23419);
                    return false;
                }, ExecutorProvider.getExecutor(), 1000);
            }

        }

        // An incorrect token also forces an immediate fetch, apart from the delayed retry, so two
        // TokenConnectTasks can be queued. The second one still counts an attempt, but it issues
        // no request while the first is pending.
        if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
            Logz.i("[RongIMClient] connect onTokenIncorrect tryConnectRongCloudTimes = %s", tryConnectTimes);
            postTokenConnect(true);
        }
        reporting.ImEventReporter.INSTANCE.reportImConnect(errorCodeTemp.getValue());
        MethodTracer.o(23433);
    }

    /**
     * These wrappers pass their arguments unchanged to RongIMClient.getInstance(), and results
     * come back on the given callbacks.
     */
    public void setMessageExtra2(int messageId, String value, RongIMClient.ResultCallback<Boolean> callback) {
        MethodTracer.i(23434);
        RongIMClient.getInstance().setMessageExtra(messageId, value, callback);
        MethodTracer.o(23434);
    }

    public void getUnreadCount2(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Integer> callback) {
        MethodTracer.i(23436);
        RongIMClient.getInstance().getUnreadCount(type, targetId, callback);
        MethodTracer.o(23436);
    }

    public void getHistory(Conversation.ConversationType type, String targetId, int size, int direction, RongIMClient.ResultCallback<List<Message>> callback) {
        MethodTracer.i(23437);
        RongIMClient.getInstance().getHistoryMessages(type, targetId, size, direction, callback);
        MethodTracer.o(23437);
    }

    /**
     * Same as getHistory, but the query is limited to channelId.
     */
    public void getHistoryInChannel(Conversation.ConversationType type, String targetId, String channelId, int size, int direction, RongIMClient.ResultCallback<List<Message>> callback) {
        MethodTracer.i(23438);
        RongIMClient.getInstance().getHistoryMessages(type, targetId, channelId, size, direction, callback);
        MethodTracer.o(23438);
    }

    public void getLatestMessages2(Conversation.ConversationType type, String targetId, int size, RongIMClient.ResultCallback<List<Message>> callback) {
        MethodTracer.i(23439);
        RongIMClient.getInstance().getLatestMessages(type, targetId, size, callback);
        MethodTracer.o(23439);
    }

    public void getRemoteHistory(Conversation.ConversationType type, String targetId, long dateTime, int size, RongIMClient.ResultCallback<List<Message>> callback) {
        MethodTracer.i(23440);
        RongIMClient.getInstance().getRemoteHistoryMessages(type, targetId, dateTime, size, callback);
        MethodTracer.o(23440);
    }

    /**
     * Reads the status synchronously from the SDK; no callback is involved.
     */
    public RongIMClient.ConnectionStatusListener.ConnectionStatus getConnectionStatus() {
        MethodTracer.i(23441);
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        MethodTracer.o(23441);
        return status;
    }

    public void deleteMessagesByIds(int[] ids, RongIMClient.ResultCallback<Boolean> callback) {
        MethodTracer.i(23445);
        RongIMClient.getInstance().deleteMessages(ids, callback);
        MethodTracer.o(23445);
    }

    public void recallMessage2(Message message, String pushContent, RongIMClient.ResultCallback callback) {
        MethodTracer.i(23444);
        RongIMClient.getInstance().recallMessage(message, pushContent, callback);
        MethodTracer.o(23444);
    }

    public void deleteConversationMessages(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        MethodTracer.i(23446);
        RongIMClient.getInstance().deleteMessages(conversationType, targetId, callback);
        MethodTracer.o(23446);
    }

    public void clearUnreadStatus(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        MethodTracer.i(23447);
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, callback);
        MethodTracer.o(23447);
    }

    public void sendMessageWithCallback(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MethodTracer.i(23448);
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
        MethodTracer.o(23448);
    }

    public void sendMedia(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback sendCallback) {
        MethodTracer.i(23449);
        RongIMClient.getInstance().sendMediaMessage(message, pushContent, pushData, sendCallback);
        MethodTracer.o(23449);
    }

    public void sendImage(Message message, String pushContent, String pushData, RongIMClient.SendImageMessageCallback sendCallback) {
        MethodTracer.i(23450);
        RongIMClient.getInstance().sendImageMessage(message, pushContent, pushData, sendCallback);
        MethodTracer.o(23450);
    }

    /**
     * Listener for connect outcomes. onError receives the ErrorCode converted from the connection
     * error.
     */
    public interface OnConnectCallBack{
        void onSuccess();
        void onError(RongIMClient.ErrorCode error);
    }
}
