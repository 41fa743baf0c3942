/*
 * Adapts the Zego Express SDK to the AudioEngine calls, with each SDK call going through
 * ZegoExpressEngine.getEngine(). initEngine keeps the channel id as the room id and the uid, logs
 * in, and then applies the role. Two flags carry state between calls: loggedIn gates the role,
 * token and leave calls, and publishing makes sure the stream is started once and stopped only
 * when running. leaveLiveChannel clears both flags, so a later initEngine can log in and publish
 * again.
 */
package com.dorvinia.cylavik.rtczego;

import android.content.Context;
import android.os.Handler;

import com.dorvinia.cylavik.audio.AudioConfig;
import com.dorvinia.cylavik.audio.AudioEngine;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.BaseThirdDeviceStrategy;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.MediaContentType;
import com.dorvinia.cylavik.audio.MediaType;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * The interactive engine over the Zego SDK, made by LiveInteractiveRtcEngine through its
 * (Handler, BaseThirdDeviceStrategy, String) constructor. It logs into the channel as its room
 * with the dispatch token, publishes the main stream "room_uid" while a broadcaster, and mutes the
 * microphone for a muted local audio stream. Calls before initEngine only record their values.
 */
public class ZegoRTCEngine extends AudioEngine {

    private static final String TAG = "ZegoRTCEngine";

    /**
     * Set once by the constructor; appId is read here only in the initEngine log line.
     */
    private final Handler handler;
    private final BaseThirdDeviceStrategy deviceStrategy;
    private final String appId;

    private String engineVersion;
    private BaseSceneType scene;
    private IRtcEngineListener engineListener;
    private String roomId;
    private long uid;
    private boolean loggedIn;
    private boolean publishing;
    /**
     * Role given to setClientRole before login, used by initEngine when its own role argument is
     * null.
     */
    private BaseRoleType role;

    public ZegoRTCEngine(Handler handler, BaseThirdDeviceStrategy deviceStrategy, String appId) {
        this.handler = handler;
        this.deviceStrategy = deviceStrategy;
        this.appId = appId;
    }

    @Override
    public void setEngineVersion(String engineVersion) {
        this.engineVersion = engineVersion;
    }

    @Override
    public void setScene(BaseSceneType scenario) {
        this.scene = scenario;
    }

    @Override
    public void setEngineListener(IRtcEngineListener engineListener) {
        this.engineListener = engineListener;
    }

    @Override
    public void initEngine(Context context, boolean enableVideo, String appKey, String channelProfile,
                           String entrance, long vendorId, byte[] token, BaseRoleType role, String channelId, long uid,
                           String extra, String serverConfig, String extraConfig, long transactionId, AudioConfig audioConfig,
                           String deviceConfig, String featureConfig) {
        AudioLogger.logInfo(TAG, "initEngine appId=" + appId + " channel=" + channelId + " uid=" + uid
                + " version=" + engineVersion + " scene=" + scene);
        this.roomId = channelId;
        this.uid = uid;
        ZegoRoomConfig roomConfig = new ZegoRoomConfig();
        // A null token becomes an empty string; bytes are decoded with the platform default
        // charset.
        roomConfig.token = token != null ? new String(token) : "";
        // The Zego user id is the decimal text of uid, for example 42 becomes "42".
        ZegoExpressEngine.getEngine().loginRoom(channelId, new ZegoUser(String.valueOf(uid)), roomConfig);
        // loggedIn must be true before the next call, or setClientRole would only store the role
        // and return -1.
        loggedIn = true;
        // Example: setClientRole(broadcaster) before login and initEngine with a null role here
        // starts publishing.
        setClientRole(role != null ? role : this.role);
    }

    @Override
    public int setClientRole(BaseRoleType role) {
        // Before login the role is only kept for initEngine, and -1 tells the caller nothing was
        // applied; 0 means applied.
        if (!loggedIn) {
            this.role = role;
            return -1;
        }
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (role == BaseRoleType.broadcaster) {
            // Setting broadcaster again while publishing makes no second startPublishingStream
            // call.
            if (!publishing) {
                ZegoPublisherConfig config = new ZegoPublisherConfig();
                config.roomID = roomId;
                // Stream id is the room id and uid joined by "_", for example room "abc" and uid
                // 42 give "abc_42".
                engine.startPublishingStream(roomId + "_" + uid, config, ZegoPublishChannel.MAIN);
                publishing = true;
            }
        } else if (publishing) {
            engine.stopPublishingStream();
            publishing = false;
        }
        return 0;
    }

    @Override
    public void muteLocalStream(MediaType mediaType, MediaContentType mediaContentType, boolean mute) {
        // Only audio is handled: the whole microphone is muted whatever the content type, and this
        // call is not gated by login.
        if (mediaType == MediaType.audio) {
            ZegoExpressEngine.getEngine().muteMicrophone(mute);
        }
    }

    @Override
    public void renewToken(String token) {
        // Before login the new token is dropped, not stored.
        if (loggedIn) {
            ZegoExpressEngine.getEngine().renewToken(roomId, token);
        }
    }

    @Override
    public void leaveLiveChannel(int timeout) {
        if (!loggedIn) {
            return;
        }
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        // Publishing stops before logout, and both flags reset so a new initEngine starts from a
        // clean state.
        if (publishing) {
            engine.stopPublishingStream();
            publishing = false;
        }
        engine.logoutRoom(roomId);
        loggedIn = false;
    }
}
