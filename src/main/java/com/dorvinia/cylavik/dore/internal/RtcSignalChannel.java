/*
 * Drives a Janus videoroom signalling session over a WebSocket or QUIC connect engine.
 * initConnection picks the engine and connects, and the listener's onOpen starts the keep-alive
 * timer and then either publishes the local SDP or asks for an audience subscriber, depending on
 * connectMode. Outgoing requests are JSON messages tagged with a random transaction id, and some
 * register a Transaction whose callback handleMessage runs when a reply with that id arrives.
 * Incoming messages are routed by their "janus" field to handlers that build JanusHandle entries
 * and forward results to the SignalEventInterface listener. The session id, publisher handle id
 * and user id learned from replies are shared state reused by later trickle, answer, mute and
 * push-stream requests.
 */
package com.dorvinia.cylavik.dore.internal;

import android.text.TextUtils;

import com.dorvinia.cylavik.dore.utilities.EventReporter;
import com.dorvinia.cylavik.quic.QuicConnectEngine;
import com.dorvinia.cylavik.rds.RdsParam;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.SessionDescription;

public class RtcSignalChannel {
    private static final String TAG = "RtcSignalChannel";

    /**
     * Number of characters in every transaction id built here; each request passes it to
     * generateTransactionId.
     */
    private final int transactionIdLength = 12;
    private final int keepAliveIntervalMs = 10 * 1000;

    private String janusUrl = "";
    private String roomId;
    private String displayName;
    private long userId;

    private BaseConnectEngine connectEngine;
    private SessionDescription localSdp;
    /**
     * Janus session id taken from the publisher or audience reply; 0 means no session yet, which
     * skips keep-alive sends and the destroy step on reconnect.
     */
    private long sessionId = 0;
    /**
     * Handle id of the publisher plugin handle; while 0, addPushRtmpStreamUrl and stopPushStream
     * return -1, and processMediaReceiving compares incoming senders against it.
     */
    private long publisherHandleId = 0;
    /**
     * Set when unifyCreatePublisher is sent so that repeated publish calls, such as the one from
     * onOpen after a reconnect, do not send a second request; within this class only
     * setPublishPending can set it back to false.
     */
    private Boolean publishPending = false;

    /**
     * Created eagerly; setEnableKeepAlive(false) cancels and nulls it, and
     * setEnableKeepAlive(true) builds a new one, because a cancelled Timer cannot schedule again.
     */
    private Timer mKeepAliveTimer = new Timer();
    private TimerTask keepAliveTask;

    /**
     * Pending requests keyed by transaction id; handleMessage removes an entry after the first
     * reply of any type that carries its id, so each callback fires at most once.
     */
    private ConcurrentHashMap<String, Transaction> transactions = new ConcurrentHashMap<>();
    /**
     * Publisher handles keyed by handle id; handleMessage looks up the sender of every "event"
     * message here.
     */
    private ConcurrentHashMap<Long, JanusHandle> publisherHandles = new ConcurrentHashMap<>();
    /**
     * Subscriber handles keyed by feed id, so the feed id in an event's "leaving" field finds its
     * handle.
     */
    private ConcurrentHashMap<Long, JanusHandle> subscriberHandles = new ConcurrentHashMap<>();

    private SignalEventInterface eventListener;

    private boolean enableDtls = true;
    /**
     * Cleared by closeSignalChannel and set again by initConnection; every listener call checks
     * it, so nothing reaches the listener between close and the next init.
     */
    private boolean eventsEnabled = true;
    /**
     * Counts keep-alive ticks since the last acked transaction; reset by an "ack" reply, by
     * initConnection and when keep-alive is disabled.
     */
    private int keepAliveErrCount = 0;
    /**
     * On the sixth tick without an ack (ticks run every 10 s starting at once, so 50 s after the
     * first), error 101 is reported and counting restarts from zero.
     */
    private final int maxKeepAliveErrors = 6;

    /**
     * Set only by retryInitConnection and cleared by closeSignalChannel; together with a non-zero
     * sessionId it makes onOpen destroy the old session before publishing or subscribing again.
     */
    private boolean reconnecting = false;
    /**
     * True once the join reply's publishers list holds another user with "mute" false; reset per
     * connection and per publishers list.
     */
    private boolean publisherUnmuted = false;
    private int connectMode = 2;//2 is publisher,3 is audience
    private int connectType = 0;//0 is websocket,1 is quic
    private boolean disableIceDtls = false;
    /**
     * Set by onOpen and cleared by onFailure, initConnection, retryInitConnection and
     * closeSignalChannel; sendUnifyCreatePublisher refuses to send while it is false.
     */
    private boolean connected = false;

    /**
     * Callbacks waiting for the reply that carries transactionId; either may be null, and
     * handleMessage checks before calling.
     */
    class Transaction {
        String transactionId;
        SignalCallbackSuccess success;
        SignalCallbackError error;
    }

    /**
     * One Janus plugin handle: handleId addresses requests, feedId is the publisher id it belongs
     * to or receives, and handleMessage calls the callbacks on join, remote SDP and leave events.
     */
    class JanusHandle {
        long handleId;
        long feedId;
        String display;
        OnRemoteJsep onRemoteJsep;
        OnJoined onJoined;
        OnLeaving onLeaving;
    }

    interface OnJoined {
        void onJoined(JanusHandle janusHandle);
    }

    interface OnRemoteJsep {
        void onRemoteJsep(JanusHandle janusHandle, JSONObject jsep);
    }

    interface OnLeaving {
        void onLeaving(JanusHandle janusHandle, String reason);
    }

    interface SignalCallbackSuccess {
        void success(JSONObject data);
    }

    interface SignalCallbackError {
        void error(JSONObject data);
    }

    /**
     * The listener may be null; every event call checks it, and destroy nulls it.
     */
    public RtcSignalChannel(SignalEventInterface listener) {
        eventListener = listener;
    }

    public void setConnectType(int connectType) {
        Logging.d(TAG, "setConnectType type " + connectType);
        this.connectType = connectType;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Receives connection events from whichever engine initConnection created; onOpen runs on
     * every successful connect, including reconnects.
     */
    private BaseConnectEngine.IConnectListner connectListener = new BaseConnectEngine.IConnectListner() {
        @Override
        public void onFailure(int retCode, String errorMsg) {
            // A failed connection blocks sendUnifyCreatePublisher; the keep-alive timer is not
            // stopped here.
            connected = false;
            if (eventListener != null && eventsEnabled) {
                eventListener.onSignalError(retCode,errorMsg);
            }
        }

        @Override
        public void onOpen() {
            connected = true;
            Logging.i(TAG, "signal connected");
            if (eventListener != null && eventsEnabled) {
                eventListener.onSignalConnected();
            }
            // 因为该方法每次连接都会调用，所以也在这里重启心跳
            // Enable keep-alive heartbeat timer
            setEnableKeepAlive(true);

            // On a reconnect with a known session, Janus is first told to destroy the old one.
            // Publishing or subscribing resumes on success, or on an error reply with code 458,
            // which this code treats like success; any other error does not publish or subscribe.
            if (reconnecting && sessionId != 0) {
                destroySession(sessionId, data -> {
                    Logging.e(TAG, "destroySession::onSuccess -- " + data.toString());
                    if (connectMode == 2) {
                        // The publishPending check keeps a second unifyCreatePublisher from going
                        // out if one was already sent.
                        if (!isPublishPending()) {
                            publish();
                        }
                    } else {
                        recreateAudienceSubscriber();
                    }
                }, error -> {
                    Logging.e(TAG, "destroySession::onError -- " + error.toString());
                    if (error.has("error") && error.optJSONObject("error").optLong("code") == 458) {
                        if (connectMode == 2) {
                            if (!isPublishPending()) {
                                publish();
                            }
                        } else {
                            recreateAudienceSubscriber();
                        }
                    }
                });
            } else {
                // First connection, or no session yet: publish directly in mode 2, or request an
                // audience subscriber in any other mode.
                if (connectMode == 2) {
                    if (!isPublishPending()) {
                        publish();
                    }
                } else {
                    recreateAudienceSubscriber();
                }
            }
        }

        @Override
        public void onMessage(String strMsg) {
            Logging.i(TAG, "onMessage " + strMsg);
            handleMessage(strMsg);
        }
    };

    public void setEnableDtls(boolean enabled) {
        enableDtls = enabled;
    }

    public void setConnectMode(int mode) {
        connectMode = mode;
    }

    /**
     * Label for the event report: connectType 0 gives "websocket", any other value "quiche".
     */
    private String getSignalType() {
        return connectType == 0 ? "websocket" :  "quiche";
    }

    /**
     * Resets per-connection state, stores the room and user for later requests and starts
     * connecting; the result arrives later through connectListener. A connectType of 0 or below
     * gives a new WebSocketConnectEngine, and anything above uses the shared QuicConnectEngine
     * instance. reconnecting is left as it is, so a retry stays flagged through this call.
     */
    public void initConnection(String room, String display, long uid, String janusUrl) {
        connected = false;
        Logging.d(TAG, "initConnection -- " + janusUrl);
        Logging.i(TAG, "init signal connection");
        // reset these vars when init connection.
        publisherUnmuted = false;
        keepAliveErrCount = 0;
        eventsEnabled = true;

        roomId = room;
        displayName = display;
        userId = uid;
        this.janusUrl = janusUrl;
        if (connectType <= 0) {
            connectEngine = new WebSocketConnectEngine();
        } else {
            connectEngine = QuicConnectEngine.getInstance();
        }
        connectEngine.setConnectListener(connectListener);
        connectEngine.setUrl(this.janusUrl);
        connectEngine.connect(enableDtls);
    }

    /**
     * Same as initConnection, but flags reconnecting so onOpen destroys the previous session, if
     * sessionId is non-zero, before publishing or subscribing again.
     */
    public void retryInitConnection(String room, String display, long uid, String janusUrl) {
        connected = false;
        Logging.d(TAG, "retryInitConnection");
        reconnecting = true;
        initConnection(room, display, uid, janusUrl);
    }

    /**
     * Fire-and-forget send: with no engine the message is dropped and only logged, and any
     * exception from the engine is caught and logged.
     */
    private void sendMessage(String message) {
        try {
            Logging.d(TAG, "sendMessage -- " + message);
            if (connectEngine == null) {
                Logging.e(TAG, "connectEngine do not connected!!!");
            } else {
                connectEngine.send(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logging.e(TAG, "sendMessage exception");
        }
    }

    /**
     * Handles the reply to newAudienceSubscriber. The reply must carry session_id, sender,
     * plugindata.data and jsep, and a missing one aborts with a log only. An error string or
     * non-zero error_code closes the engine and reports error 108, but only while a listener is
     * active. On success the offer goes to the listener under the user's own id with the display
     * "subscriber".
     */
    private void processNewAudienceSubscriber(JSONObject msg) {
        Logging.i(TAG, "processNewAudienceSubscriber");
        if (eventListener != null && eventsEnabled) {
            eventListener.onFirstSignalRecv();
        }
        // sessionId is overwritten before validation, so a reply without session_id leaves it at 0
        // and stops keep-alive sends.
        sessionId = msg.optLong("session_id");
        if (sessionId == 0) {
            Logging.e(TAG,"processNewAudienceSubscriber fail: " + msg.toString());
            return;
        }
        long handleId = msg.optLong("sender");
        if (handleId == 0) {
            Logging.e(TAG,"unifyCreateSubscriber fail: " + msg.toString());
            return;
        }
        JSONObject plugindata = msg.optJSONObject("plugindata");
        if (plugindata == null) {
            Logging.e(TAG,"processNewAudienceSubscriber fail: " + msg.toString());
            return;
        }
        JSONObject data = plugindata.optJSONObject("data");
        if (data == null) {
            Logging.e(TAG,"processNewAudienceSubscriber fail: " + msg.toString());
            return;
        }

        String error = data.optString("error");
        int errorCode = data.optInt("error_code");
        if (!TextUtils.isEmpty(error) || (errorCode != 0)) {
            Logging.e(TAG,"processNewAudienceSubscriber: " + error);
            if (eventListener != null && eventsEnabled) {
                if (connectEngine != null) {
                    connectEngine.close();
                }
                eventListener.onSignalError(108,error);
            }
            return;
        }

        JSONObject jsep = msg.optJSONObject("jsep");
        if (jsep == null) {
            Logging.e(TAG,"processNewAudienceSubscriber fail: " + msg.toString());
            return;
        }

        if (eventListener != null && eventsEnabled) {
            eventListener.subscriberHandleRemoteJsep(handleId, userId,"subscriber",jsep);
        }
    }

    /**
     * Asks the server for one subscriber to the whole room in audience mode. handleMessage routes
     * the reply to processNewAudienceSubscriber by its "janus" type, not through this transaction,
     * whose callbacks do nothing.
     */
    private void createAudienceSubscriber() {
        Logging.i(TAG, "createAudienceSubscriber");
        String trid = generateTransactionId(transactionIdLength);
        Transaction transaction = new Transaction();
        transaction.transactionId = trid;
        transaction.success = data -> {

        };
        transaction.error = data -> {

        };
        transactions.put(trid, transaction);

        try {
            JSONObject msg = new JSONObject();
            msg.putOpt("janus", "newAudienceSubscriber");
            msg.putOpt("plugin", "janus.plugin.videoroom");
            msg.putOpt("room", roomId);
            msg.putOpt("transaction", trid);
            msg.putOpt("userid", userId);
            msg.putOpt("disableIceDtls", disableIceDtls);
            sendMessage(msg.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void recreateAudienceSubscriber() {
        createAudienceSubscriber();
    }

    /**
     * Requests a subscriber handle for one remote feed on the current session;
     * processUnifyCreateSubscriber handles the reply by its message type, so the registered
     * callbacks are empty.
     */
    private void sendUnifyCreateSubscriber(long feedId, String display) {
        Logging.i(TAG, "unifyCreateSubscriber");
        String trid = generateTransactionId(transactionIdLength);
        //create transaction
        Transaction transaction = new Transaction();
        transaction.transactionId = trid;
        transaction.success = data -> {

        };
        transaction.error = data -> {

        };

        transactions.put(trid, transaction);

        JSONObject msg = new JSONObject();
        try {
            msg.putOpt("janus", "unifyCreateSubscriber");
            msg.putOpt("plugin", "janus.plugin.videoroom");
            msg.putOpt("room", roomId);
            msg.putOpt("transaction", trid);
            msg.putOpt("userid", userId);
            msg.putOpt("feedid", feedId);
            msg.putOpt("session_id", sessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendMessage(msg.toString());
    }

    /**
     * Handles the reply to unifyCreateSubscriber: sender (the handle id), plugindata.data.id (the
     * feed id) and jsep are all required, and a missing or zero one aborts with a log. The new
     * handle is stored by feed id, so a second reply for the same feed replaces the earlier
     * handle. Its onLeaving sends a detach when that feed leaves. The listener gets the handle id
     * that later trickle and answer calls address.
     */
    private void processUnifyCreateSubscriber(JSONObject msg) {
        Logging.i(TAG, "processUnifyCreateSubscriber");
        long handleId = msg.optLong("sender");
        if (handleId == 0) {
            Logging.e(TAG,"unifyCreateSubscriber fail: "+msg.toString());
            return;
        }
        JSONObject plugindata = msg.optJSONObject("plugindata");
        if (plugindata == null) {
            Logging.e(TAG,"unifyCreateSubscriber fail: "+msg.toString());
            return;
        }
        JSONObject data = plugindata.optJSONObject("data");
        if (data == null) {
            Logging.e(TAG,"unifyCreateSubscriber fail: "+msg.toString());
            return;
        }
        long feedId = data.optLong("id");
        if (feedId == 0) {
            Logging.e(TAG,"unifyCreateSubscriber fail: "+msg.toString());
            return;
        }
        String display = data.optString("display");
        JSONObject jsep = msg.optJSONObject("jsep");
        if (jsep == null) {
            Logging.e(TAG,"unifyCreateSubscriber fail: "+msg.toString());
            return;
        }

        //create janusHandle
        JanusHandle janusHandle = new JanusHandle();
        janusHandle.handleId = handleId;
        janusHandle.feedId = feedId;
        janusHandle.display = display;
        janusHandle.onLeaving = (janusHandle1,reason) ->{
            subscriberOnLeaving(janusHandle1,reason);
        };

        subscriberHandles.put(feedId, janusHandle);
        if (eventListener != null && eventsEnabled) {
            eventListener.subscriberHandleRemoteJsep(handleId,feedId, display,jsep);
        }
    }

    /**
     * processUnifyCreateAndJoined
     *
     * @param msg msg data;
     */
    void processUnifyCreateAndJoined(JSONObject msg) {
        // Handles the reply to unifyCreatePublisher. The listener first learns that a signal
        // arrived, and a reply without plugindata reports error 107 and stops.
        if (eventListener != null && eventsEnabled) {
            eventListener.onFirstSignalRecv();
        }
        try {
            JSONObject plugindata = msg.optJSONObject("plugindata");
            if (plugindata == null) {
                Logging.e(TAG,"unifyCreateAndJoined fail: "+msg.toString());
                if (eventListener != null && eventsEnabled) {
                    eventListener.onSignalError(107,msg.toString());
                }
                return;
            }
            JSONObject data = plugindata.optJSONObject("data");
            // Only a "joined" reply with a non-zero session_id records the session, the publisher
            // handle and the user id. The server-assigned feed id replaces the caller's uid. It
            // then creates the publisher handle, reports the join and posts an event-log entry.
            if (data.optString("videoroom", "").equals("joined")) { //videoroom信令
                long handleId = msg.optLong("sender", 0L);
                long feedId = data.optLong("id", 0L);
                sessionId = msg.optLong("session_id", 0L);
                if (sessionId != 0L) {
                    publisherHandleId = handleId;
                    userId = feedId;
                    JanusHandle publisherHandle = new JanusHandle();
                    publisherHandle.handleId = handleId;
                    publisherHandle.feedId = feedId;
                    publisherHandle.onJoined = janusHandle -> {
                        if (eventListener != null && eventsEnabled) {
                            eventListener.onPublisherJoined(janusHandle.handleId, janusHandle.feedId);
                        }
                    };
                    publisherHandle.onRemoteJsep = (janusHandle, jsep) -> {
                        if (eventListener != null && eventsEnabled) {
                            eventListener.onPublisherRemoteJsep(janusHandle.handleId, janusHandle.feedId, jsep);
                        }
                    };
                    publisherHandle.onLeaving = ((janusHandle, reason) -> {
                    });

                    publisherHandles.put(publisherHandle.handleId, publisherHandle);
                    publisherHandle.onJoined.onJoined(publisherHandle);
                    try {
                        RdsParam param = RdsParam.create("janusIP", janusUrl);
                        param.put("userId", userId);
                        param.put("roomId", roomId);
                        param.put("sessionId", sessionId);
                        param.put("signalType", getSignalType());
                        param.put("userId", Long.toString(userId));
                        param.put("roomId", roomId);
                        EventReporter.postEvent("EVENT_AUDIO_RTC_WEBSOCKET", param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // The server's answer SDP goes to the handle stored under publisherHandleId, which may
            // be the one created just above or one from an earlier join.
            JSONObject jsep = msg.optJSONObject("jsep");
            if (jsep != null) {
                if(publisherHandles.containsKey(publisherHandleId)) {
                    JanusHandle publisherHandle = publisherHandles.get(publisherHandleId);
                    if (publisherHandle.onRemoteJsep != null) {
                        publisherHandle.onRemoteJsep.onRemoteJsep(publisherHandle, jsep);
                    }
                }
            }
            // Each listed publisher other than this user gets a subscriber request, and its mute
            // state is reported when present. Example: with userId 5, publishers
            // [{id:"7",mute:false},{id:"9"}] sends two unifyCreateSubscriber requests, reports 7
            // as unmuted and sets publisherUnmuted true. A non-numeric id throws
            // NumberFormatException, which ends the loop and reports error 107.
            JSONArray publishers = data.optJSONArray("publishers");
            if (publishers != null && publishers.length() > 0) {
                publisherUnmuted = false;
                int len = publishers.length();
                for (int i = 0; i <= len - 1; i++) {
                    JSONObject publisher = publishers.optJSONObject(i);
                    long feedId = Long.parseLong(publisher.optString("id"), 10);
                    if (feedId != userId) {
                        String display = publisher.optString("display");
                        Logging.d(TAG, "---- to subscriber " + display);
                        if(publisher.has("mute")) {
                            boolean muteStatus = publisher.optBoolean("mute");
                            if (eventListener != null && eventsEnabled) {
                                eventListener.onUserMute(feedId, muteStatus);
                            }
                            if (!muteStatus) {
                                publisherUnmuted = true;
                            }
                        }
                        sendUnifyCreateSubscriber(feedId, display);
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Logging.e(TAG,"unifyCreateAndJoined fail: "+msg.toString());
            if (eventListener != null && eventsEnabled) {
                eventListener.onSignalError(107,msg.toString());
            }
        }
    }

    public boolean isPublishPending() {
        return publishPending;
    }

    public void setPublishPending(boolean status) {
        publishPending = status;
    }

    /**
     * Sends the local SDP offer: it needs a stored localSdp, an open connection and no request
     * already pending. The SDP is cleared after sending, so a later publish needs a new
     * setLocalSdp call. userId is left out while it is 0. processUnifyCreateAndJoined handles the
     * reply by its message type.
     */
    private void sendUnifyCreatePublisher() {
        if (localSdp == null) {
            Logging.i(TAG, "mLocalSdp is null");
            return;
        }

        if (!isConnected()) {
            Logging.i(TAG, "janus is not connect");
            return;
        }

        if(isPublishPending()) {
            return;
        }
        setPublishPending(true);
        Logging.i(TAG, "send unifyCreatePublisher");
        String trid = generateTransactionId(transactionIdLength);
        Transaction transaction = new Transaction();
        transaction.transactionId = trid;
        // Registered without callbacks; its only effect is that the reply's transaction is found
        // and removed.
        transactions.put(trid, transaction);

        JSONObject message = new JSONObject();
        try {
            message.putOpt("janus", "unifyCreatePublisher");
            message.putOpt("transaction", trid);
            message.putOpt("room", roomId);
            if (userId != 0) {
                message.putOpt("userId", userId);
            }
            message.putOpt("jsep", localSdp.description);
            message.putOpt("display", displayName);
            message.putOpt("disableIceDtls", disableIceDtls);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendMessage(message.toString());
        localSdp = null;
    }

    public void setLocalSdp(SessionDescription sdp) {
        this.localSdp = sdp;
    }

    /**
     * Public entry for the publisher flow; it does nothing, apart from logging, unless setLocalSdp
     * was called and the channel is connected.
     */
    public void publish() {
        sendUnifyCreatePublisher();
    }

    /**
     * Sends the subscriber's answer SDP with a "start" request on the given handle, using the
     * current sessionId; no transaction is registered, so replies to it have no callbacks.
     */
    public void sendSubscriberAnswer(long handleId, SessionDescription sdp) {
        Logging.i(TAG, "send subscriberCreateAnswer handledId: " + handleId);
        JSONObject message = new JSONObject();
        JSONObject body = new JSONObject();
        JSONObject jsep = new JSONObject();
        try {
            body.putOpt("request", "start");
            body.putOpt("room", roomId);

            jsep.putOpt("type", sdp.type);
            jsep.putOpt("sdp", sdp.description);

            message.putOpt("janus", "message");
            message.putOpt("body", body);
            message.putOpt("jsep", jsep);
            message.putOpt("transaction", generateTransactionId(transactionIdLength));
            message.putOpt("session_id", sessionId);
            message.putOpt("handle_id", handleId);
            Logging.d(TAG, "-------------" + message.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendMessage(message.toString());
    }

    /**
     * Tells Janus that candidate gathering for the handle is finished, by trickling a candidate
     * object that holds only completed:true.
     */
    public void trickleCandidateComplete(long handleId) {
        JSONObject candidate = new JSONObject();
        JSONObject message = new JSONObject();
        try {
            candidate.putOpt("completed", true);
            message.putOpt("janus", "trickle");
            message.putOpt("candidate", candidate);
            message.putOpt("transaction", generateTransactionId(transactionIdLength));
            message.putOpt("session_id", sessionId);
            message.putOpt("handle_id", handleId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendMessage(message.toString());
        Logging.d(TAG, "trickleCandidateComplete -- " + message.toString());
    }

    /**
     * Forwards one local ICE candidate for the handle as candidate, sdpMid and sdpMLineIndex; like
     * the completion message, it uses the current sessionId and registers no transaction.
     */
    public void trickleCandidate(long handleId, IceCandidate candidate) {
        JSONObject message = new JSONObject();
        JSONObject candidateJson = new JSONObject();
        try {
            candidateJson.putOpt("candidate", candidate.sdp);
            candidateJson.putOpt("sdpMid", candidate.sdpMid);
            candidateJson.putOpt("sdpMLineIndex", candidate.sdpMLineIndex);

            message.putOpt("janus", "trickle");
            message.putOpt("candidate", candidateJson);
            message.putOpt("transaction", generateTransactionId(transactionIdLength));
            message.putOpt("session_id", sessionId);
            message.putOpt("handle_id", handleId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendMessage(message.toString());
        Logging.d(TAG, "trickleCandidate -- " + message.toString());
    }

    /**
     * Reports the local mute state through a muteNotify request on the publisher handle; the
     * registered transaction has no callbacks, so it is only removed when a reply with its id
     * arrives.
     */
    public void sendMuteNotify(boolean muted) {
        String trid = generateTransactionId(transactionIdLength);
        Transaction transaction = new Transaction();
        transaction.transactionId = trid;
        transactions.put(trid, transaction);

        try {
            JSONObject message = new JSONObject();
            message.putOpt("janus", "message");
            message.putOpt("transaction", trid);
            message.putOpt("session_id", sessionId);
            message.putOpt("handle_id", publisherHandleId);

            JSONObject body = new JSONObject();
            body.putOpt("request", "muteNotify");
            body.putOpt("muteStatus", muted);

            message.putOpt("body", body);

            sendMessage(message.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the publisher handle to start pushing the stream to rtmpUrl. It returns -1 before a
     * publisher handle exists, -7 for a null or empty url, and otherwise 0 once the message is
     * handed to sendMessage. A 0 does not mean the push started; that is reported later by a
     * "pushstream" event.
     */
    public int addPushRtmpStreamUrl(String rtmpUrl, int width, int height, int bitRateKbps, int volIndicateType) {
        if (publisherHandleId == 0) {
            Logging.e(TAG, "Not Create Publisher Handle");
            return -1;
        }

        if (rtmpUrl == null || rtmpUrl.isEmpty()) {
            Logging.e(TAG, "addPushRtmpStreamUrl: url is empty!");
            return -7;
        }

        JSONObject body = new JSONObject();
        JSONObject message = new JSONObject();

        try {
            body.put("request", "configure");
            body.put("push_stream", true);
            body.put("ps_url", rtmpUrl);
            body.put("volIndicateType", volIndicateType);
            message.put("janus", "message");
            message.put("body", body);
            message.put("transaction", generateTransactionId(transactionIdLength));
            message.put("session_id", sessionId);
            message.put("handle_id", publisherHandleId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendMessage(message.toString());
        return 0;
    }

    /**
     * Sends configure with push_stream false to stop the push. It returns -1 before a publisher
     * handle exists and 0 otherwise; the outcome arrives as a pushstream "remove_ok" or an error
     * event.
     */
    public int stopPushStream() {
        if (publisherHandleId == 0) {
            Logging.e(TAG, "Not Create Publisher Handle");
            return -1;
        }

        JSONObject body = new JSONObject();
        JSONObject message = new JSONObject();

        try {
            body.put("request", "configure");
            body.put("push_stream", false);
            message.put("janus", "message");
            message.put("body", body);
            message.put("transaction", generateTransactionId(transactionIdLength));
            message.put("session_id", sessionId);
            message.put("handle_id", publisherHandleId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendMessage(message.toString());
        return 0;
    }

    public void setDisableIceDtls(boolean disableIceDtls) {
        this.disableIceDtls = disableIceDtls;
    }

    /**
     * Sends a Janus destroy for the given session id, which is passed in rather than read from the
     * field; the callbacks run when handleMessage sees a success or error reply carrying this
     * transaction.
     */
    private void destroySession(long sessionId, SignalCallbackSuccess success, SignalCallbackError error) {
        Logging.d(TAG, "destroySession: " + sessionId);

        String trid = generateTransactionId(transactionIdLength);
        Transaction transaction = new Transaction();
        transaction.transactionId = trid;
        transaction.success = success;
        transaction.error = error;
        transactions.put(trid, transaction);

        JSONObject message = new JSONObject();
        try {
            message.putOpt("janus", "destroy");
            message.putOpt("transaction", trid);
            message.putOpt("session_id", sessionId);
            sendMessage(message.toString());
        } catch (Exception e) {
            Logging.e(TAG, "destroySession: " + e.toString());
        }
    }

    /**
     * Starts or stops the keep-alive ticker. Enabling is idempotent: an existing task is kept, so
     * the call on every onOpen schedules at most one task. Disabling cancels the task and the
     * timer and nulls both, and the next enable builds a new Timer.
     */
    public void setEnableKeepAlive(boolean enableKeepAlive) {
        Logging.i(TAG, "setEnableKeepAlive enabled = " + enableKeepAlive);
        if (enableKeepAlive) {
            if (mKeepAliveTimer == null) {
                mKeepAliveTimer = new Timer();
            }
            if (keepAliveTask == null) {
                // Send keep-alive to prevent session timeout every x seconds
                keepAliveTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // Counts this tick as unanswered before sending; an ack for a known
                            // transaction resets the count in handleMessage.
                            keepAliveErrCount++;
                            // Equality rather than >=, so the error fires once per six unanswered
                            // ticks and counting restarts from zero.
                            if (keepAliveErrCount == maxKeepAliveErrors) {
                                //signal error, 保活失败回调
                                Logging.i(TAG, "Max keep alive error count!!!");
                                if (eventListener != null && eventsEnabled) {
                                    eventListener.onSignalError(101, "max keep alive error count!");
                                }
                                keepAliveErrCount = 0;
                                try {
                                    RdsParam param = RdsParam.create("janusIP", janusUrl);
                                    param.put("errID", 101);
                                    param.put("errMsg", "max keep alive error count");
                                    param.put("userId", Long.toString(userId));
                                    param.put("roomId", roomId);
                                    EventReporter.postEvent("EVENT_AUDIO_RTC_ERROR", param);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            String trid = generateTransactionId(transactionIdLength);
                            Transaction transaction = new Transaction();
                            transaction.transactionId = trid;
                            // Runs if Janus replies with an error to this keepalive; the error is
                            // logged and reported, while the unanswered count is left to the tick
                            // counter.
                            transaction.error = (errData) -> {
                                String errMsg = "KeepAlive::onError: " + errData.toString();
                                Logging.e(TAG,errData.toString());
                                try {
                                    RdsParam param = RdsParam.create("janusIP", janusUrl);
                                    param.put("errID", 101);
                                    param.put("errMsg", errMsg);
                                    param.put("userId", Long.toString(userId));
                                    param.put("roomId", roomId);
                                    EventReporter.postEvent("EVENT_AUDIO_RTC_ERROR",param);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            };

                            // No keepalive is sent before a session exists, yet the tick has
                            // already counted, so six ticks without a session also raise error
                            // 101.
                            if(sessionId != 0) {
                                transactions.put(trid, transaction);

                                JSONObject message = new JSONObject();
                                try {
                                    message.putOpt("janus", "keepalive");
                                    message.putOpt("session_id", sessionId);
                                    message.putOpt("transaction", trid);
                                    sendMessage(message.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            Logging.e(TAG, "exception in keep alive TimerTask");
                        }
                    }
                };
                // The first run is immediate, then one every keepAliveIntervalMs on the Timer's
                // background thread.
                mKeepAliveTimer.schedule(keepAliveTask, 0, keepAliveIntervalMs);
            }
        } else {
            // Disabling also zeroes the count, so a later enable starts a fresh six-tick window.
            keepAliveErrCount = 0;
            if (keepAliveTask != null) {
                keepAliveTask.cancel();
                keepAliveTask = null;
            }
            if (mKeepAliveTimer != null) {
                mKeepAliveTimer.purge();
                mKeepAliveTimer.cancel();
                mKeepAliveTimer = null;
            }
        }
    }

    /**
     * Tears down the connection and per-session state, but only when an engine exists, so a second
     * call does nothing. Events are disabled first, so callbacks caused by closing are not passed
     * on. sessionId is kept, which lets a later retryInitConnection destroy the old session;
     * reconnecting is cleared, so a plain initConnection after close does not.
     */
    public void closeSignalChannel() {
        Logging.i(TAG, "closeSignalChannel");

        if (connectEngine != null) {
            // Disable events until init connection is called again
            eventsEnabled = false;

            setEnableKeepAlive(false);
            connectEngine.close();
            connectEngine = null;
            reconnecting = false;

            publisherHandleId = 0;
            userId = 0;
            transactions.clear();
            publisherHandles.clear();
            subscriberHandles.clear();
            connected = false;
        }
    }

    public boolean isPublisherUnmuted() {
        return publisherUnmuted;
    }

    /**
     * Drops the listener before closing; because it stays null, no event is delivered even after a
     * new initConnection.
     */
    public void destroy() {
        Logging.i(TAG, "destroy");
        eventListener = null;
        closeSignalChannel();
    }

    /**
     * Parses one incoming frame and dispatches on its "janus" type. The transaction is looked up
     * before dispatch and removed after it, whatever the type. Parse errors, bad numeric ids and
     * other exceptions are caught and logged. A message that throws or returns early skips the
     * removal and leaves its entry in place.
     */
    private void handleMessage(String strMsg) {
        try {
            JSONObject msg = new JSONObject(strMsg);

            String msgType = msg.optString("janus");
            String trid = msg.optString("transaction");
            Transaction transaction = transactions.get(trid);

            if (msgType.equals("success")) {
                if (transaction != null) {
                    if (transaction.success != null) {
                        transaction.success.success(msg);
                    }
                }
            } else if (msgType.equals("error")) {
                if (transaction != null) {
                    if (transaction.error != null) {
                        transaction.error.error(msg);
                    }
                }
            } else if (msgType.equals("ack")) {
                Logging.d(TAG, "Just an ack");
                    // An ack for a request still registered here resets the keep-alive error
                    // count; acks for unregistered transactions leave it unchanged.
                    if (transaction != null) {
                        Logging.d(TAG, "reset mKeepAliveErrCnt");
                        keepAliveErrCount = 0;
                    }
            } else if (msgType.equals("sameUidPubDestroyed")){
                if(eventListener != null && eventsEnabled) {
                    eventListener.onSignalWarning(2001,"same uid publisher destroyed1");
                }
            } else if (msgType.equals("being_kicked")) {
                if (eventListener != null && eventsEnabled) {
                    eventListener.onSignalWarning(2003,"being kicked");
                }
            } else if (msgType.equals("event")) {
                // Plugin events carry their payload in plugindata.data.
                JSONObject data = msg.optJSONObject("plugindata").optJSONObject("data");
                String videoroom = data.optString("videoroom", "");

                // SignalRoomRemoved 单独处理
                if (videoroom.equals("roomRemoved")) {
                    // Room removal returns before the sender lookup and the transaction removal;
                    // only audience mode (3) hears about it, as "no publisher" with handle 0.
                    Logging.w(TAG, "roomRemoved");
                    if (eventListener != null && eventsEnabled && connectMode == 3) {
                        eventListener.onNoPublisherInRoom(0);
                    }
                    return;
                }

                // Events are routed by sender, which is a handle id, so only events on publisher
                // handles get past this point; others are dropped with a warning and keep their
                // transaction entry.
                long feedId = Long.parseLong(msg.optString("sender"), 10);
                JanusHandle janusHandle = publisherHandles.get(feedId);

                if (janusHandle == null) {
                    Logging.w(TAG, "missing handle " + msg.optString("sender"));
                    return;
                }

                // A joined event sets both the handle's feed id and this.userId to the
                // server-assigned id, so later publisher lists skip this user.
                if (videoroom.equals("joined")) {
                    long userId = Long.parseLong(data.optString("id"), 10);
                    Logging.d(TAG, "message --- joined --- " + userId);

                    janusHandle.feedId = userId;
                    this.userId = userId;
                    janusHandle.onJoined.onJoined(janusHandle);

                    String sameUidPubDestroyed = data.optString("sameUidPubDestroyed");
                    if (!sameUidPubDestroyed.isEmpty()) {
                        if(eventListener != null && eventsEnabled) {
                            eventListener.onSignalWarning(2001,"same uid publisher destroyed2");
                        }
                    }

                    // psUrl carries the push URL; the volume indicator type is forwarded only when
                    // that URL is non-empty and psVolType is present, defaulting to 1 when the
                    // value is not a number.
                    if (data.has("psUrl")) {
                        String rpsRt = data.optString("psUrl");
                        if (eventListener != null && eventsEnabled) {
                            eventListener.onRPSReceiveUrl(rpsRt);
                        }
                        if (!rpsRt.isEmpty() && data.has("psVolType")) {
                            int psVolIndicate = data.optInt("psVolType", 1);
                            if (eventListener != null && eventsEnabled) {
                                eventListener.onRPSVolIndicateType(psVolIndicate);
                            }
                        }
                    }
                } else if (videoroom.equals("pushstream")) {
                    String cfgInfo = data.optString("configured", "");
                    if (cfgInfo.equals("add_ok")) {
                        if (data.has("psUrl")) {
                            String rpsRt = data.optString("psUrl");
                            if (eventListener != null && eventsEnabled) {
                                eventListener.onRPSReceiveUrl(rpsRt);
                            }
                            if (!rpsRt.isEmpty() && data.has("psVolType")) {
                                int psVolIndicate = data.optInt("psVolType", 1);
                                if (eventListener != null && eventsEnabled) {
                                    eventListener.onRPSVolIndicateType(psVolIndicate);
                                }
                            }
                        }

                        if (eventListener != null && eventsEnabled) {
                            eventListener.onRPSAddSuccess();
                        }
                    } else if (cfgInfo.equals("add_nok")) {
                        if (eventListener != null && eventsEnabled) {
                            eventListener.onRPSError(402);
                        }
                    } else if (cfgInfo.equals("remove_ok")) {
                        if (eventListener != null && eventsEnabled) {
                            eventListener.onRPSRemoveSuccess();
                        }
                    } else if (cfgInfo.equals("send_fail")) {
                        if (eventListener != null && eventsEnabled) {
                            eventListener.onRPSError(401);
                        }
                    } else if (cfgInfo.equals("init_fail")) {
                        if (eventListener != null && eventsEnabled) {
                            eventListener.onRPSError(400);
                        }
                    } else {
                        Logging.w(TAG, "undefined cfgInfo");
                    }
                }

                // Runs for every event on a publisher handle, whatever its videoroom type; it acts
                // only when the data has muteStatus.
                processMuteStatus(data);

                // Publishers announced in the event each get a subscriber request unless the id
                // equals this user's; subscriberHandles is not consulted, so an id announced again
                // leads to another request.
                JSONArray publishers = data.optJSONArray("publishers");
                if (publishers != null && publishers.length() > 0) {

                    int len = publishers.length();
                    for (int i = 0; i <= len - 1; i++) {
                        JSONObject publisher = publishers.optJSONObject(i);
                        long userId = Long.parseLong(publisher.optString("id"), 10);
                        if (userId != this.userId) {
                            String display = publisher.optString("display");
                            Logging.d(TAG, "---- to subscriber " + display);

                            sendUnifyCreateSubscriber(userId, display);
                        }
                    }
                }

                // A leaving feed id is looked up among the subscribers; its handle's onLeaving
                // notifies the listener, sends a detach and drops the handle. A non-numeric value
                // is only logged.
                String leaving = data.optString("leaving");
                if (!TextUtils.isEmpty(leaving)) {
                    try {
                        long feedIdLeaving = Long.parseLong(leaving, 10);
                        JanusHandle janusHandleLeaving = subscriberHandles.get(feedIdLeaving);
                        String reason = data.optString("reason");
                        if (janusHandleLeaving != null) {
                            janusHandleLeaving.onLeaving.onLeaving(janusHandleLeaving, reason);
                        }
                    } catch (NumberFormatException e) {
                        Logging.w(TAG, "NumberFormatException: " + e);
                    }
                }

                // A remote SDP on a publisher event goes to the handle's onRemoteJsep, which
                // processUnifyCreateAndJoined sets on every handle it stores.
                JSONObject jsep = msg.optJSONObject("jsep");
                if (jsep != null) {
                    janusHandle.onRemoteJsep.onRemoteJsep(janusHandle, jsep);
                }

                // A plugin error string fails the matching transaction, passing the data object
                // rather than the whole message.
                String pluginError = data.optString("error");
                if (!TextUtils.isEmpty(pluginError)) {
                    Logging.d(TAG, "pluginError: " + pluginError);
                    if (transaction != null) {
                        if (transaction.error != null) {
                            transaction.error.error(data);
                        }
                    }
                }
            } else if (msgType.equals("unifyCreatePublisher")) {
                processUnifyCreateAndJoined(msg);
            } else if (msgType.equals("unifyCreateSubscriber")) {
                processUnifyCreateSubscriber(msg);
            } else if (msgType.equals("newAudienceSubscriber")) {
                processNewAudienceSubscriber(msg);
            } else if (msgType.equals("webrtcup")) {
                // The sender handle id goes to onJoinSuccess; a missing sender throws
                // NumberFormatException, which the outer catch logs.
                long sender = Long.parseLong(msg.optString("sender"), 10);
                if (eventListener != null && eventsEnabled) {
                    eventListener.onJoinSuccess(sender);
                }
            } else if (msgType.equals("media")) {
                processMediaReceiving(msg);
            } else if (msgType.equals("hangup")) {
                processHangup(msg);
            } else {
                Logging.w(TAG, "Not processed message type");
                Logging.w(TAG, strMsg);
            }

            if (transaction != null) {
                transactions.remove(trid);
            }
        } catch (JSONException e) {
            Logging.e(TAG,"JSONException");
        } catch (NumberFormatException e) {
            Logging.e(TAG,"NumberFormatException");
        } catch (Exception e) {
            Logging.e(TAG,"HandleMessage: " + e.toString());
        }
    }

    /**
     * Notifies the listener, then sends a detach for the handle and removes it from both maps, by
     * handle id and by feed id.
     */
    private void subscriberOnLeaving(JanusHandle handle, String reason) {
        Logging.d(TAG, "subscriberOnLeaving");
        if (eventListener != null && eventsEnabled) {
            eventListener.onLeaving(handle.handleId, handle.feedId, handle.display, reason);
        }

        JSONObject message = new JSONObject();
        try {
            message.putOpt("janus", "detach");
            message.putOpt("transaction", generateTransactionId(transactionIdLength));
            message.putOpt("session_id", sessionId);
            message.putOpt("handle_id", handle.handleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendMessage(message.toString());
        publisherHandles.remove(handle.handleId);
        subscriberHandles.remove(handle.feedId);
    }

    /**
     * For "media" events, only receiving=true on the publisher handle counts as publish success;
     * other handles and receiving=false are ignored.
     */
    void processMediaReceiving(JSONObject msg) {
        if (msg == null) {
            return;
        }
        long handleId = msg.optLong("sender", 0);
        boolean receiving = msg.optBoolean("receiving", false);
        if (handleId == publisherHandleId && receiving) {
            Logging.i(TAG, "media receiving");
            if (eventListener != null && eventsEnabled) {
                eventListener.onPublishSuccess(handleId);
            }
        }
    }

    /**
     * A hangup with reason "Close PC" tells an audience client (mode 3) that no publisher is left,
     * passing the hangup's sender; other reasons are only logged.
     */
    void processHangup(JSONObject msg) {
        if (msg == null) {
            return;
        }
        Logging.i(TAG, msg.toString());
        String reason = msg.optString("reason");
        if (reason.equals("Close PC")) {
            long handleId = msg.optLong("sender");
            if (eventListener != null && eventsEnabled && connectMode == 3) {
                eventListener.onNoPublisherInRoom(handleId);
            }
        }
    }

    /**
     * Reads uid and muteStatus from a plugin data object; uid defaults to 0 when missing.
     */
    private void processMuteStatus(JSONObject msg) {
        if (msg == null) {
            return;
        }
        if (msg.has("muteStatus")) {
            long uid = msg.optLong("uid");
            boolean muteStatus = msg.optBoolean("muteStatus");
            if(eventListener != null && eventsEnabled){
                eventListener.onUserMute(uid,muteStatus);
            }
        }
    }

    /**
     * Builds a random id from 62 alphanumeric characters; length 12 gives 62^12, about 3.2e21,
     * possibilities. A new Random is made per call, and ids are not checked against transactions,
     * so a duplicate id replaces the pending entry in the map.
     */
    private String generateTransactionId(Integer length) {
        String s = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char ch = s.charAt(random.nextInt(s.length()));
            sb.append(ch);
        }

        return sb.toString();
    }

}
