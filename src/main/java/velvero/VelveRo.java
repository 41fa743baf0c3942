/*
 * Coordinates a karaoke room on the Zego Express engine. It tracks the local role and picks which
 * remote streams to play: each remote's main stream, a remote lead singer's aux stream, or the
 * room's mixed stream. It also sets publish, latency, buffer and volume settings for each role.
 * Public calls such as loginRoom and setRole go through applyRole, which applies publish settings
 * and switches playback from the old role to the new one, and only then stores the new roleType.
 * Engine callbacks forwarded into onStreamUpdate, onRoomStreamsUpdated, onRoomStateChanged and
 * onBroadcastMessage keep remoteRoleInfos, singerStates and the auto mixer in step. createInstance
 * builds the one shared instance and releaseInstance tears it down; loginRoom must run before role
 * changes, because every stream and room ID is built from roomId and localUser.
 */
package velvero;

import android.os.Handler;
import android.text.TextUtils;

import com.dorvinia.cylavik.rtczego.VelveRo.callback.IKTVApiEventHandler;
import com.dorvinia.cylavik.rtczego.VelveRo.constants.RoleType;
import com.dorvinia.cylavik.rtczego.VelveRo.player.IKTVMusicPlayer;
import com.dorvinia.cylavik.rtczego.VelveRo.player.KTVPlayerState;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoAudioSourceType;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAutoMixerTask;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoCustomAudioProcessConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerOutput;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import ktvmodel.KtvInitConfig;
import ktvmodel.VelveRoConfig;
import ktvmodel.KTVRoomConfig;
import ktvmodel.RemoteRoleInfo;
import ktvmodel.RoleExtraInfo;
import ktvmodel.SingerStateRecord;

import ktv.zego.player.KTVEngineHolder;
import ktv.zego.player.KtvSyncMessage;
import ktv.zego.player.ZegoKtvMusicPlayer;

import logging.RtcLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class VelveRo {
    public static final String TAG = "a";
    public final Handler handler;
    public ZegoExpressEngine engine;
    /**
     * Listeners told of remote role changes and of singer player state; cleared by
     * releaseResources.
     */
    public final Set<IKTVApiEventHandler> eventHandlers = new HashSet<>();
    public KTVRoomConfig ktvRoomConfig;
    public RoleType roleType;
    /**
     * True while the MAIN channel stream is being published; applyStreamSettings checks it so that
     * start and stop are each issued once per transition.
     */
    public boolean mainPublishing = false;
    /**
     * True while logged into the aux room and publishing the AUX channel, which only a LeadSinger
     * does; it also gates sending custom captured audio.
     */
    public boolean auxLoggedIn = false;

    /**
     * Remote users seen through stream updates, each with its stream ID and last known role;
     * decides which streams are played and at what volume.
     */
    public final List<RemoteRoleInfo> remoteRoleInfos = new ArrayList<>();
    public ZegoKtvMusicPlayer musicPlayer;

    public boolean mixerStarted = false;
    /**
     * -1 means no mixer start chain is pending; otherwise it counts retries of the current chain
     * (see maybeStartMixer and startAutoMixer).
     */
    public int mixerRetryCount = -1;
    public String roomId;
    public ZegoUser localUser;
    /**
     * Session ID from the last LOGINED or RECONNECTED event; 0 means none seen yet, so the first
     * ID never restarts the mixer.
     */
    public long roomSessionId = 0;
    public final boolean customCaptureEnabled;
    /**
     * Buffer sent in place of captured audio while the microphone is muted; it is reallocated when
     * the frame length changes.
     */
    public ByteBuffer customAudioBuffer;
    public final Random random = new Random();
    /**
     * Remote playback volume from 0 to 100, set through setAllRemoteVolume and scaled down for
     * singer streams by updatePlayVolumes.
     */
    public int allRemoteVolume = 100;
    public final boolean aecDisabled;
    public boolean microphoneMuted;
    /**
     * Per-user mute choices, kept even for users not yet playing, so playRemoteStream can reapply
     * them whenever a stream is started again.
     */
    public final Map<String, Boolean> remoteMuted = new HashMap<>();

    /**
     * Keyed by user ID of remote SoloSinger or LeadSinger users; a value stays null until
     * notifySingerState gets that user's first sync message.
     */
    public final HashMap<String, SingerStateRecord> singerStates = new HashMap<>();

    /**
     * False while audio goes to headphones or Bluetooth; selects which ratio table
     * updatePlayVolumes uses.
     */
    public boolean speakerMode = true;
    // Remote singer volume percentages, indexed by the number of remote singers (index 0 otherwise)
    public static final int[] VOLUME_RATIOS_SPEAKER = {21, 42, 33, 27};
    /**
     * Headphone ratios, each twice the speaker value at the same index.
     */
    public static final int[] VOLUME_RATIOS_HEADPHONE = {42, 84, 66, 54};

    /**
     * Shared instance managed by createInstance and releaseInstance.
     */
    public static VelveRo sApi;

    /**
     * apiConfig.engine must already exist, since the camera and custom audio calls run on it here;
     * setupCustomAudio runs before initAudioDefaults, which then sets capture processing and the
     * AUX channel audio.
     */
    public VelveRo(Handler handler, VelveRoConfig apiConfig) {
        RtcLogger.info(TAG, "VelveRo apiConfig: " + apiConfig + ", version: 1.0.12");
        this.handler = handler;
        this.engine = apiConfig.engine;
        this.customCaptureEnabled = apiConfig.externalCaptureProcessing;
        this.aecDisabled = apiConfig.skipAecMode;
        engine.enableCamera(false);
        engine.enableCamera(false, ZegoPublishChannel.AUX);
        setupCustomAudio(apiConfig.skipCustomCapture, apiConfig.externalCaptureProcessing);
        initAudioDefaults();
    }

    /**
     * Returns the second underscore-separated part; for "r1_u2" or "r1_u2_aux" that is "u2". An ID
     * without an underscore throws ArrayIndexOutOfBoundsException.
     */
    public static String extractUserId(String streamID) {
        return streamID.split("_")[1];
    }

    /**
     * Reads the role ordinal written by encodeExtraInfo; an empty string, bad JSON, a missing key
     * or an ordinal past the last RoleType leaves the role the new RoleExtraInfo started with.
     */
    public static RoleExtraInfo parseExtraInfo(String extraInfo) {
        RoleExtraInfo roleExtraInfo = new RoleExtraInfo();
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                JSONObject json = new JSONObject(extraInfo);
                int roleType = json.getInt("role_type");
                if (roleType < RoleType.values().length)
                    roleExtraInfo.roleType = RoleType.values()[roleType];
            } catch (JSONException unused) {
            }
        }
        return roleExtraInfo;
    }

    /**
     * Order matters: resetState still needs the engine to log out, and only after that does
     * releaseResources drop it. A second call after release finds sApi null and returns.
     */
    public synchronized static void releaseInstance() {
        RtcLogger.info(TAG, "releaseVelveRo sApi:" + sApi);
        if (sApi == null) {
            return;
        }
        KTVEngineHolder.reset();
        sApi.resetState();
        sApi.releaseResources();
        sApi = null;
    }

    /**
     * Static and independent of any instance; sets the process-wide room mode and engine options,
     * the advanced options being plain string pairs handed to the engine.
     */
    public static void configureEngine(KtvInitConfig initConfig) {
        // applyStreamSettings logs a lead singer into a second room while the main room stays
        // logged in; that path relies on this mode being set.
        if (initConfig.multiRoom) {
            ZegoExpressEngine.setRoomMode(ZegoRoomMode.MULTI_ROOM);
        }

        ZegoEngineConfig zegoEngineConfig = new ZegoEngineConfig();
        zegoEngineConfig.advancedConfig.put("prep_high_pass_filter", "false");
        zegoEngineConfig.advancedConfig.put("enable_earphone_aec_adaptive", "true");
        zegoEngineConfig.advancedConfig.put("bluetooth_capture_only_voip", "true");
        zegoEngineConfig.advancedConfig.put("auxiliary_delay_mode", "0");
        zegoEngineConfig.advancedConfig.put("ktv_adapt_device_delay", "true");
        zegoEngineConfig.advancedConfig.put("when_to_use_low_precision_network_time", "10000");
        zegoEngineConfig.advancedConfig.put("music_detection_mode", "2");
        zegoEngineConfig.advancedConfig.put("jitter_level_compensation", "true");
        zegoEngineConfig.advancedConfig.put("audio_capture_dummy", "true");
        zegoEngineConfig.advancedConfig.put("start_dummy_no_permission", "true");
        zegoEngineConfig.advancedConfig.put("audio_loopback_after_prep", "true");
        zegoEngineConfig.advancedConfig.put("volume_linear_gain", "true");
        zegoEngineConfig.advancedConfig.put("ultra_low_latency", "true");
        zegoEngineConfig.advancedConfig.put("enforce_audio_loopback_in_sync", "true");
        zegoEngineConfig.advancedConfig.put("copyrighted_music_only_support_scoring", "true");
        zegoEngineConfig.advancedConfig.put("capture_sound_level_type", "1");
        zegoEngineConfig.advancedConfig.put("copyrighted_music_prev_score_after_stop", "true");
        zegoEngineConfig.advancedConfig.put("copyrighted_music_audio_prep_data_source", "0");
        ZegoExpressEngine.setEngineConfig(zegoEngineConfig);
    }

    /**
     * Returns the existing instance unchanged when there is one, so a later handler or apiConfig
     * is ignored until releaseInstance runs.
     */
    public synchronized static VelveRo createInstance(Handler handler, VelveRoConfig apiConfig) {
        RtcLogger.info(TAG, "createVelveRo apiConfig: " + apiConfig.toString() + ", sApi: " + sApi);
        if (sApi == null) {
            sApi = new VelveRo(handler, apiConfig);
        }
        return sApi;
    }

    /**
     * For roomId "r1" gives "r1_aux"; only a local LeadSinger logs into this room.
     */
    public final String getAuxRoomId() {
        return roomId + "_aux";
    }

    /**
     * For roomId "r1" and user "u2" gives "r1_u2"; needs loginRoom to have set localUser.
     */
    public final String getMainStreamId() {
        return roomId + "_" + localUser.userID;
    }

    /**
     * Appends "_aux", so toAuxStreamId(getMainStreamId()) equals getAuxStreamId(); remote lead
     * singers' aux streams are named the same way.
     */
    public final String toAuxStreamId(String mainStreamID) {
        return mainStreamID + "_aux";
    }

    /**
     * Counts only LeadSinger and CoSinger remotes; a SoloSinger is not counted. The result indexes
     * the volume ratio tables.
     */
    public final int countSingers() {
        int count = 0;
        for (RemoteRoleInfo info : remoteRoleInfos) {
            if (isSingerRole(info.roleType)) {
                count++;
            }
        }
        return count;
    }

    public final RemoteRoleInfo findRemoteRoleInfo(String userID) {
        for (RemoteRoleInfo info : remoteRoleInfos) {
            if (info.userID.equals(userID)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Creates the player lazily and copies the current user ID (if logged in) and role into it;
     * later changes reach it through updateMusicPlayerUser and updateMusicPlayerRole.
     */
    public final ZegoKtvMusicPlayer ensureMusicPlayer() {
        if (musicPlayer == null) {
            musicPlayer = new ZegoKtvMusicPlayer(engine, handler);
            if (localUser != null) {
                musicPlayer.setUserId(localUser.userID);
            }
            musicPlayer.updateRole(roleType);
        }
        return musicPlayer;
    }

    /**
     * Runs from the constructor: stereo capture, echo cancellation, noise suppression and gain
     * control on, headphone echo cancellation off, then the AUX channel publish config.
     */
    public final void initAudioDefaults() {
        engine.setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode.ALWAYS);
        engine.enableAEC(true);
        engine.enableANS(true);
        engine.enableAGC(true);
        engine.enableHeadphoneAEC(false);
        setPublishAudioConfig();
    }

    /**
     * LeadSinger and CoSinger sing together; SoloSinger is excluded here, so it gets neither
     * low-latency playback nor aux stream handling.
     */
    public final boolean isSingerRole(RoleType role) {
        return role == RoleType.LeadSinger || role == RoleType.CoSinger;
    }

    /**
     * Adds SoloSinger to the two chorus roles; used only to choose publish quality in
     * updateAudioConfig.
     */
    public final boolean isActiveSinger(RoleType role) {
        return role == RoleType.SoloSinger || role == RoleType.LeadSinger || role == RoleType.CoSinger;
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    public void loginRoom(String roomID, ZegoUser user, KTVRoomConfig ktvRoomConfig) {
        RtcLogger.info(TAG, "loginKTVRoom roomID:" + roomID + ", user:" + user.userID + ", ktvRoomConfig: " + ktvRoomConfig);
        // A second login is refused while roomId is still set; resetState clears it.
        if (TextUtils.isEmpty(roomID) || !TextUtils.isEmpty(this.roomId)) {
            RtcLogger.warn(TAG, "loginKTVRoom false! roomID: " + roomID + ", mRoomID: " + this.roomId);
            return;
        }
        if (ktvRoomConfig == null || !ktvRoomConfig.isValid()) {
            RtcLogger.warn(TAG, "loginKTVRoom false! ktvRoomConfig invalid，ktvRoomConfig: " + ktvRoomConfig);
            return;
        }
        // roomId and localUser must be set before applyRole, because stream and room IDs are built
        // from them.
        this.roomId = roomID;
        this.ktvRoomConfig = ktvRoomConfig;
        localUser = new ZegoUser(user.userID, user.userName);

        ZegoRoomConfig zegoRoomConfig = new ZegoRoomConfig();
        zegoRoomConfig.token = ktvRoomConfig.token;
        engine.loginRoom(this.roomId, localUser, zegoRoomConfig);

        // roleType is null after construction or resetState, so this always runs; with no remote
        // users recorded yet, the switch only starts the mixed stream.
        applyRole(RoleType.Audience);
        updateMusicPlayerUser();
    }

    /**
     * Logs out and clears room state so loginRoom can be called again; the music player is set to
     * Audience before roleType is cleared. With roomId null and mixerRetryCount -1, any mixer
     * retry still queued ends at startAutoMixer's room check.
     */
    public void resetState() {
        engine.logoutRoom();
        remoteRoleInfos.clear();
        remoteMuted.clear();
        roomId = null;
        roomSessionId = 0;
        mixerStarted = false;
        updateMusicPlayerRole(RoleType.Audience);
        roleType = null;
        mainPublishing = false;
        auxLoggedIn = false;
        mixerRetryCount = -1;
        allRemoteVolume = 100;
    }

    /**
     * engine is nulled last; both capture paths check for null, so frames arriving later are
     * dropped.
     */
    public final void releaseResources() {
        eventHandlers.clear();
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        engine = null;
    }

    public IKTVMusicPlayer getMusicPlayer() {
        return ensureMusicPlayer();
    }

    /**
     * The flag also makes the AUX custom capture send silence instead of captured audio.
     */
    public void muteMicrophone(boolean isMute) {
        RtcLogger.info(TAG, "isMuteMuteMicrophone isMute: " + isMute);
        microphoneMuted = isMute;
        engine.muteMicrophone(isMute);
    }

    /**
     * Applies to whichever stream of that user is playing: the aux one when the local user is a
     * singer and the remote is the LeadSinger.
     */
    public void muteRemoteUserAudio(String userID, boolean isMute) {
        RtcLogger.info(TAG, "muteRemoteAudioStream userID: " + userID + ", isMute: " + isMute + ", mRoomID: " + roomId + ", mLocalUser: " + localUser);
        if (TextUtils.isEmpty(roomId)) return;
        if (userID.equals(localUser.userID)) return;

        // Stored before the lookup, so a choice made for a user not yet in the room still applies
        // when their stream starts.
        remoteMuted.put(userID, isMute);
        for (RemoteRoleInfo info : remoteRoleInfos) {
            if (info.userID.equals(userID)) {
                String playStreamID = isAuxPlayNeeded(roleType, info.roleType)
                        ? toAuxStreamId(info.streamID)
                        : info.streamID;
                engine.mutePlayStreamAudio(playStreamID, isMute);
            }
        }
    }

    /**
     * The token is also stored, so a later aux room login uses the new one.
     */
    public void renewRoomToken(String newToken) {
        if (TextUtils.isEmpty(roomId)) return;
        ktvRoomConfig.token = newToken;
        engine.renewToken(roomId, newToken);
        if (auxLoggedIn) {
            engine.renewToken(getAuxRoomId(), newToken);
        }
    }

    /**
     * Clamps to 0..100, e.g. 150 becomes 100 and -5 becomes 0, then reapplies volumes for the
     * current role.
     */
    public void setAllRemoteVolume(int volume) {
        RtcLogger.info(TAG, "setAllRemoteVolume volume: " + volume);
        if (volume < 0) {
            volume = 0;
        } else if (volume > 100) {
            volume = 100;
        }
        allRemoteVolume = volume;
        updatePlayVolumes(roleType);
    }

    /**
     * Ignored until loginRoom has set roomId; a role equal to the current one does nothing.
     */
    public void setRole(RoleType newRole) {
        RtcLogger.info(TAG, "setRole roomID:" + roomId + ", roleType:" + newRole + ", mRoleType: " + roleType);
        if (TextUtils.isEmpty(roomId)) {
            RtcLogger.warn(TAG, "setRole false! mRoomID: " + roomId);
            return;
        }
        applyRole(newRole);
    }

    // -------------------------------------------------------------------------
    // Role management
    // -------------------------------------------------------------------------

    public final void applyRole(RoleType newRole) {
        // roleType still holds the old role through the following steps; onRoleSwitched needs it
        // as fromRole, so it is assigned only at the end.
        if (roleType == newRole) return;
        applyRoleSettings(newRole);
        onRoleSwitched(roleType, newRole);
        updateMusicPlayerRole(newRole);
        roleType = newRole;
    }

    /**
     * Publish side in order: audio config, stream extra info with the role, main and aux
     * publishing, then the mixer.
     */
    public final void applyRoleSettings(RoleType newRole) {
        updateAudioConfig(newRole);
        publishRoleExtraInfo(newRole);
        applyStreamSettings(newRole);
        maybeStartMixer(newRole);
    }

    /**
     * LeadSinger and CoSinger get alignment and latency mode 3 on both channels; every other role
     * gets 0.
     */
    public final void applyStreamSettings(RoleType newRole) {
        boolean shouldPublishMain = newRole != RoleType.Audience;
        boolean isLeadSinger = newRole == RoleType.LeadSinger;
        boolean needsAlignment = isSingerRole(newRole);

        engine.setStreamAlignmentProperty(needsAlignment ? 1 : 0, ZegoPublishChannel.MAIN);
        engine.setStreamAlignmentProperty(needsAlignment ? 1 : 0, ZegoPublishChannel.AUX);

        setDeviceLatencyMode(needsAlignment);
        setPublishLatencyMode(needsAlignment);

        // Manage main stream publishing
        if (shouldPublishMain) {
            // Any non-Audience role publishes the main stream, started once and stopped when going
            // back to Audience.
            if (!mainPublishing) {
                ZegoPublisherConfig config = new ZegoPublisherConfig();
                config.roomID = roomId;
                config.forceSynchronousNetworkTime = 1;
                engine.startPublishingStream(getMainStreamId(), config, ZegoPublishChannel.MAIN);
                mainPublishing = true;
            }
        } else if (mainPublishing) {
            engine.stopPublishingStream();
            mainPublishing = false;
        }

        // Manage aux room login (Lead Singer needs aux channel)
        if (isLeadSinger) {
            // A LeadSinger logs into the aux room and publishes its AUX channel there with the
            // token from ktvRoomConfig; other roles leave that room.
            if (!auxLoggedIn) {
                ZegoRoomConfig config = new ZegoRoomConfig();
                config.token = ktvRoomConfig.token;
                engine.loginRoom(getAuxRoomId(), localUser, config);

                ZegoPublisherConfig pubConfig = new ZegoPublisherConfig();
                pubConfig.roomID = getAuxRoomId();
                pubConfig.forceSynchronousNetworkTime = 1;
                engine.startPublishingStream(getAuxStreamId(), pubConfig, ZegoPublishChannel.AUX);
                auxLoggedIn = true;
            }
        } else if (auxLoggedIn) {
            engine.logoutRoom(getAuxRoomId());
            auxLoggedIn = false;
        }
    }

    /**
     * From Audience, the mixed stream is replaced by individual streams; to Audience, individual
     * streams are replaced by the mixed one. Between other roles, only remote lead singers move
     * between aux and main streams, and every other remote gets new latency settings.
     */
    public final void onRoleSwitched(RoleType fromRole, RoleType toRole) {
        if (fromRole == RoleType.Audience) {
            playRemoteStreamsForRole(toRole);
        } else if (toRole == RoleType.Audience) {
            stopRemoteStreamsForRole(fromRole, toRole);
        } else {
            // Leaving singing: a remote LeadSinger was heard through its aux stream and is now
            // heard through its main one.
            if (isSingerRole(fromRole) && !isSingerRole(toRole)) {
                for (RemoteRoleInfo info : remoteRoleInfos) {
                    if (info.roleType == RoleType.LeadSinger) {
                        stopRemoteStream(toAuxStreamId(info.streamID));
                        playRemoteStream(info, false, toRole);
                    } else {
                        updateRemoteLatency(toRole, info, false);
                    }
                }
            } else if (isSingerRole(toRole) && !isSingerRole(fromRole)) {
                // Starting to sing: a remote LeadSinger moves from its main stream to its aux
                // stream.
                for (RemoteRoleInfo info : remoteRoleInfos) {
                    if (info.roleType == RoleType.LeadSinger) {
                        stopRemoteStream(info.streamID);
                        playRemoteStream(info, true, toRole);
                    } else {
                        updateRemoteLatency(toRole, info, false);
                    }
                }
            } else {
                for (RemoteRoleInfo info : remoteRoleInfos) {
                    updateRemoteLatency(toRole, info, false);
                }
            }
        }

        // Runs in every branch: play alignment depends only on whether the new role is Anchor, and
        // volumes on the singer count and the new role.
        updateAlignmentMode(toRole);
        updatePlayVolumes(toRole);
    }

    /**
     * True only when a local LeadSinger or CoSinger plays a remote LeadSinger; that case uses the
     * remote's aux stream instead of its main one.
     */
    public final boolean isAuxPlayNeeded(RoleType localRole, RoleType remoteRole) {
        return isSingerRole(localRole) && remoteRole == RoleType.LeadSinger;
    }

    // -------------------------------------------------------------------------
    // Auto mixer
    // -------------------------------------------------------------------------

    public final void maybeStartMixer(RoleType newRole) {
        // Starts only for non-Audience roles in rooms with the mixer enabled, and once until
        // mixerStarted is cleared by resetState or a new room session.
        if (!ktvRoomConfig.mixerConfig.enabled || newRole == RoleType.Audience) return;
        if (mixerStarted) return;

        // A count other than -1 means a retry chain is already queued, so no second start is
        // issued; the count is still reset to 0, which gives that chain all its retries again.
        if (mixerRetryCount == -1) {
            startAutoMixer(roomId);
        }
        mixerRetryCount = 0;
        mixerStarted = true;
    }

    /**
     * After the first attempt the count is 0; failures raise it to 1 and 2, each retried, and the
     * third failure makes it 3, where this method sets -1 and stops: three attempts in all.
     */
    public final void startAutoMixer(String mixerRoomId) {
        // A retry for a room that is no longer current ends the chain.
        if (!TextUtils.equals(mixerRoomId, this.roomId)) {
            mixerRetryCount = -1;
            return;
        }
        if (mixerRetryCount > 2) {
            mixerRetryCount = -1;
            return;
        }

        ZegoAutoMixerTask mixerTask = new ZegoAutoMixerTask();
        mixerTask.roomID = roomId;
        // The task ID doubles as the single output stream ID, which playRemoteStream(null, ...)
        // plays for the audience.
        mixerTask.taskID = ktvRoomConfig.mixerConfig.streamID;
        mixerTask.streamAlignmentMode = ZegoStreamAlignmentMode.TRY;
        mixerTask.minPlayStreamBufferLength = 1000;
        mixerTask.audioConfig.bitrate = 192;
        mixerTask.audioConfig.channel = ZegoAudioChannel.STEREO;
        mixerTask.audioConfig.codecID = ZegoAudioCodecID.LOW3;
        mixerTask.enableSoundLevel = true;
        ZegoMixerOutput output = new ZegoMixerOutput(mixerTask.taskID);
        mixerTask.outputList.add(output);

        // The result comes back through MixerStartCallback, which schedules a MixerRetryTask on
        // the handler.
        engine.startAutoMixerTask(mixerTask, new MixerStartCallback(this, mixerRoomId));
    }

    // -------------------------------------------------------------------------
    // Stream play helpers
    // -------------------------------------------------------------------------

    public final void playRemoteStream(RemoteRoleInfo info, boolean usesAux, RoleType currentRole) {
        // A null info means the room's mixed stream; otherwise the remote's main or aux stream,
        // chosen by usesAux.
        ZegoPlayerConfig config = new ZegoPlayerConfig();
        config.roomID = roomId;

        if (info == null) {
            engine.startPlayingStream(ktvRoomConfig.mixerConfig.streamID, config);
            // Buffer range 500 to 4000 ms for the mixed stream; individual streams get theirs from
            // updateRemoteLatency instead.
            engine.setPlayStreamBufferIntervalRange(ktvRoomConfig.mixerConfig.streamID, 500, 4000);
            engine.setPlayVolume(ktvRoomConfig.mixerConfig.streamID, allRemoteVolume);
        } else {
            String streamId = usesAux ? toAuxStreamId(info.streamID) : info.streamID;
            engine.startPlayingStream(streamId, config);
            updateRemoteLatency(currentRole, info, usesAux);
            engine.setPlayVolume(streamId, allRemoteVolume);
            // A user with no stored choice is played unmuted.
            Boolean muted = remoteMuted.get(info.userID);
            engine.mutePlayStreamAudio(streamId, muted != null && muted);
        }
    }

    public final void stopRemoteStream(String streamId) {
        engine.stopPlayingStream(streamId);
    }

    /**
     * Called when leaving Audience: stops the mixed stream and plays every recorded remote, with a
     * local singer taking each LeadSinger through its aux stream.
     */
    public final void playRemoteStreamsForRole(RoleType newRole) {
        stopRemoteStream(ktvRoomConfig.mixerConfig.streamID);
        if (!isSingerRole(newRole)) {
            for (RemoteRoleInfo info : remoteRoleInfos) {
                playRemoteStream(info, false, newRole);
            }
        } else {
            for (RemoteRoleInfo info : remoteRoleInfos) {
                playRemoteStream(info, info.roleType == RoleType.LeadSinger, newRole);
            }
        }
    }

    /**
     * Stops whichever stream each remote was played on under the old role, then starts the mixed
     * stream.
     */
    public final void stopRemoteStreamsForRole(RoleType oldRole, RoleType newRole) {
        if (isSingerRole(oldRole)) {
            for (RemoteRoleInfo info : remoteRoleInfos) {
                if (info.roleType == RoleType.LeadSinger) {
                    stopRemoteStream(toAuxStreamId(info.streamID));
                } else {
                    stopRemoteStream(info.streamID);
                }
            }
        } else {
            for (RemoteRoleInfo info : remoteRoleInfos) {
                stopRemoteStream(info.streamID);
            }
        }
        playRemoteStream(null, false, newRole);
    }

    // -------------------------------------------------------------------------
    // Remote role management
    // -------------------------------------------------------------------------

    public final void subscribeRemoteRole(RemoteRoleInfo roleInfo) {
        RtcLogger.debug(TAG, "subscribeRemoteRole roleInfo: " + roleInfo + ", mRoleType: " + roleType);
        // An Audience listens to the mixed stream only, so no individual stream is started.
        if (roleType == RoleType.Audience) return;
        playRemoteStream(roleInfo, isAuxPlayNeeded(roleType, roleInfo.roleType), roleType);
    }

    public final void unsubscribeRemoteRole(RemoteRoleInfo roleInfo) {
        RtcLogger.debug(TAG, "unsubscribeRemoteRole roleInfo: " + roleInfo + ", mRoleType: " + roleType);
        if (roleType == RoleType.Audience) return;
        // Stream delete events carry no role, so the stored entry's role decides whether an aux
        // stream was playing; removeRemoteRole calls this before removing the entry for that
        // reason.
        RemoteRoleInfo storedInfo = findRemoteRoleInfo(roleInfo.userID);
        RoleType remoteRole = storedInfo != null ? storedInfo.roleType : roleInfo.roleType;
        stopRemoteStream(roleInfo.streamID);
        if (isAuxPlayNeeded(roleType, remoteRole)) {
            stopRemoteStream(toAuxStreamId(roleInfo.streamID));
        }
    }

    public final void addRemoteRole(RemoteRoleInfo roleInfo) {
        RtcLogger.debug(TAG, "addRemoteRoleInfo roleInfo: " + roleInfo);
        // The stream starts before the entry joins the list; updateSingerState then records or
        // drops the user in singerStates and notifies handlers.
        subscribeRemoteRole(roleInfo);
        remoteRoleInfos.add(roleInfo);
        updateSingerState(roleInfo.userID, roleInfo.roleType);
    }

    public final void removeRemoteRole(RemoteRoleInfo roleInfo) {
        RtcLogger.debug(TAG, "removeRemoteRoleInfo roleInfo: " + roleInfo);
        unsubscribeRemoteRole(roleInfo);
        remoteRoleInfos.remove(roleInfo);
        updateSingerState(roleInfo.userID, RoleType.Audience);
    }

    /**
     * Matches entries with RemoteRoleInfo.equals and updates the stored entry in place; an
     * unchanged role returns early without notifying anyone.
     */
    public final void updateRemoteRole(RemoteRoleInfo newRoleInfo) {
        for (RemoteRoleInfo oldRoleInfo : remoteRoleInfos) {
            if (oldRoleInfo.equals(newRoleInfo)) {
                if (oldRoleInfo.roleType == newRoleInfo.roleType) return;

                // Only a local singer plays aux streams, so only then can a stream switch be
                // needed; each switch starts the new stream before stopping the old one.
                if (isSingerRole(roleType)) {
                    if (newRoleInfo.roleType == RoleType.LeadSinger) {
                        playRemoteStream(newRoleInfo, true, roleType);
                        stopRemoteStream(newRoleInfo.streamID);
                    } else if (oldRoleInfo.roleType == RoleType.LeadSinger && newRoleInfo.roleType != RoleType.Audience) {
                        playRemoteStream(newRoleInfo, false, roleType);
                        stopRemoteStream(toAuxStreamId(newRoleInfo.streamID));
                    } else if (newRoleInfo.roleType == RoleType.Audience) {
                        // The stored role still becomes Audience below, and handlers are notified.
                        RtcLogger.warn(TAG, "illegal newRoleType!! oldRemoteRoleInfo: " + oldRoleInfo + ", newRemoteRoleInfo: " + newRoleInfo);
                    } else {
                        updateRemoteLatency(roleType, newRoleInfo, false);
                    }
                } else {
                    updateRemoteLatency(roleType, newRoleInfo, false);
                }

                oldRoleInfo.roleType = newRoleInfo.roleType;
                updateSingerState(oldRoleInfo.userID, oldRoleInfo.roleType);
                return;
            }
        }
        RtcLogger.warn(TAG, "updateRemoteRoleInfo not found newRemoteRoleInfo: " + newRoleInfo);
    }

    /**
     * Example: a local CoSinger playing a remote LeadSinger gets mode 3 and a 0 to 30 ms buffer;
     * any other pairing gets mode 0 and 300 to 4000 ms. An Audience plays no individual streams,
     * so nothing is set.
     */
    public final void updateRemoteLatency(RoleType currentRole, RemoteRoleInfo remoteState, boolean usesAux) {
        RtcLogger.debug(TAG, "updateRemoteRoleLatencyConfig newRoleType: " + currentRole + ", roleInfo: " + remoteState + ", playAux: " + usesAux);
        if (currentRole == RoleType.Audience) return;

        boolean bothSingers = isSingerRole(currentRole) && isSingerRole(remoteState.roleType);
        int intervalMin = bothSingers ? 0 : 300;
        int intervalMax = bothSingers ? 30 : 4000;

        String streamId = usesAux ? toAuxStreamId(remoteState.streamID) : remoteState.streamID;
        setPlayLatencyMode(bothSingers, streamId);
        engine.setPlayStreamBufferIntervalRange(streamId, intervalMin, intervalMax);
    }

    // -------------------------------------------------------------------------
    // Remote role info update - notify callbacks
    // -------------------------------------------------------------------------

    public final void updateSingerState(String userID, RoleType newRoleType) {
        // Putting null marks a SoloSinger or LeadSinger as tracked before any sync arrives; any
        // other role drops the entry. Either way the returned old record shows whether that user
        // had reported playback.
        SingerStateRecord oldState;
        if (newRoleType == RoleType.SoloSinger || newRoleType == RoleType.LeadSinger) {
            oldState = singerStates.put(userID, null);
        } else {
            oldState = singerStates.remove(userID);
        }

        notifyRemoteRoleChanged(userID, newRoleType);

        // When the user had a record, a local CoSinger's player is fed a STOPPED sync for that
        // record's music ID, as if the singer had stopped.
        if (roleType == RoleType.CoSinger && oldState != null && musicPlayer != null) {
            KtvSyncMessage.SyncState syncState = new KtvSyncMessage.SyncState();
            syncState.userID = userID;
            syncState.musicID = oldState.musicID;
            syncState.state = KTVPlayerState.STOPPED;
            musicPlayer.onSyncMessage(syncState);
        }
    }

    /**
     * Called for every add, removal and role change of a remote, including changes to Audience.
     */
    public final void notifyRemoteRoleChanged(String userID, RoleType newRoleType) {
        RtcLogger.debug(TAG, "callOnRemoteUserRoleChanged userID: " + userID + ", newRoleType: " + newRoleType);
        for (IKTVApiEventHandler handler : eventHandlers) {
            handler.onRemoteUserRoleChanged(userID, newRoleType);
        }
    }

    // -------------------------------------------------------------------------
    // Audio settings
    // -------------------------------------------------------------------------

    public final void updatePlayVolumes(RoleType currentRole) {
        // Example: speaker mode, two remote singers and allRemoteVolume 80 give ratio 42 and
        // singer volume 42 * 80 / 100 = 33 (integer division); a count of 0 or above 3 uses index
        // 0.
        if (isSingerRole(currentRole)) {
            int singerCount = countSingers();
            int[] ratios = speakerMode ? VOLUME_RATIOS_SPEAKER : VOLUME_RATIOS_HEADPHONE;
            int ratio = ratios[0];
            if (singerCount >= 1 && singerCount <= 3) {
                ratio = ratios[singerCount];
            }
            for (RemoteRoleInfo info : remoteRoleInfos) {
                if (isSingerRole(info.roleType)) {
                    String streamId = isAuxPlayNeeded(currentRole, info.roleType)
                            ? toAuxStreamId(info.streamID)
                            : info.streamID;
                    // Set on the stream actually playing, which is the aux stream for a remote
                    // LeadSinger.
                    engine.setPlayVolume(streamId, (ratio * allRemoteVolume) / 100);
                } else {
                    engine.setPlayVolume(info.streamID, allRemoteVolume);
                }
            }
        } else {
            // A local non-singer sets one volume for every played stream, the mixed one included.
            engine.setAllPlayStreamVolume(allRemoteVolume);
        }
    }

    /**
     * SoloSinger, LeadSinger and CoSinger publish stereo at 128 with AI echo cancellation and
     * speech enhancement; other roles publish mono at 48 with aggressive echo cancellation.
     */
    public final void updateAudioConfig(RoleType role) {
        boolean active = isActiveSinger(role);
        ZegoAudioChannel channel = active ? ZegoAudioChannel.STEREO : ZegoAudioChannel.MONO;
        ZegoAECMode aecMode = active ? ZegoAECMode.AI : ZegoAECMode.AGGRESSIVE;
        int bitrate = active ? 128 : 48;
        boolean enhance = active;

        ZegoAudioConfig config = new ZegoAudioConfig();
        config.codecID = ZegoAudioCodecID.LOW3;
        config.bitrate = bitrate;
        config.channel = channel;
        engine.setAudioConfig(config);

        // With skipAecMode set, the echo cancellation mode is never changed here.
        if (!aecDisabled) {
            RtcLogger.info(TAG, "updateAudioConfig setAECMode:" + aecMode.name());
            engine.setAECMode(aecMode);
        }
        engine.enableSpeechEnhance(enhance, 5);
    }

    /**
     * Only an Anchor asks the engine to try aligning the streams it plays.
     */
    public final void updateAlignmentMode(RoleType role) {
        boolean enableAlignment = role == RoleType.Anchor;
        engine.setPlayStreamsAlignmentProperty(
                enableAlignment ? ZegoStreamAlignmentMode.TRY : ZegoStreamAlignmentMode.NONE);
    }

    /**
     * AUX channel publish settings, mono at 64; set from initAudioDefaults and not touched by role
     * switches.
     */
    public final void setPublishAudioConfig() {
        ZegoAudioConfig config = new ZegoAudioConfig();
        config.codecID = ZegoAudioCodecID.LOW3;
        config.bitrate = 64;
        config.channel = ZegoAudioChannel.MONO;
        engine.setAudioConfig(config, ZegoPublishChannel.AUX);
    }

    /**
     * LeadSinger and SoloSinger create the player on demand; other roles only update a player that
     * already exists.
     */
    public final void updateMusicPlayerRole(RoleType newRole) {
        if (newRole == RoleType.LeadSinger || newRole == RoleType.SoloSinger) {
            ensureMusicPlayer().updateRole(newRole);
        } else if (musicPlayer != null) {
            musicPlayer.updateRole(newRole);
        }
    }

    /**
     * Reaches only an existing player; a player made later takes the user ID in ensureMusicPlayer.
     */
    public final void updateMusicPlayerUser() {
        if (musicPlayer != null) {
            musicPlayer.setUserId(localUser.userID);
        }
    }

    /**
     * The constructor passes skipCustomCapture as skipCapture and externalCaptureProcessing as
     * skipEffects; since sendCapturedAudio works only when externalCaptureProcessing is set, at
     * most one of the process handler and sendCapturedAudio feeds the AUX channel.
     */
    public final void setupCustomAudio(boolean skipCapture, boolean skipEffects) {
        // The AUX channel takes custom audio input, filled by the code below or by
        // sendCapturedAudio.
        if (!skipCapture) {
            ZegoCustomAudioConfig customConfig = new ZegoCustomAudioConfig();
            customConfig.sourceType = ZegoAudioSourceType.CUSTOM;
            engine.enableCustomAudioIO(true, customConfig, ZegoPublishChannel.AUX);
        }

        if (!skipEffects) {
            ZegoCustomAudioProcessConfig processConfig = new ZegoCustomAudioProcessConfig();
            processConfig.channel = ZegoAudioChannel.MONO;
            processConfig.sampleRate = ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_32K;
            engine.enableCustomAudioCaptureProcessing(true, processConfig);
            engine.setCustomAudioProcessHandler(new IZegoCustomAudioProcessHandler() {
                @Override
                public void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, double timestamp) {
                    // Each processed capture frame is sent as AUX custom audio, but only while
                    // logged into the aux room and before release.
                    if (!auxLoggedIn || engine == null) return;
                    ByteBuffer outputData = data;
                    // allocateDirect zero-fills and the buffer is never written, so a muted
                    // microphone sends silence of the same length on AUX.
                    if (microphoneMuted) {
                        if (customAudioBuffer == null || customAudioBuffer.capacity() != dataLength) {
                            customAudioBuffer = ByteBuffer.allocateDirect(dataLength);
                        }
                        outputData = customAudioBuffer;
                    }
                    engine.sendCustomAudioCapturePCMData(outputData, dataLength, param, ZegoPublishChannel.AUX);
                }
            });
        }
    }

    /**
     * Singers get mode 3 and every other role 0; the JSON goes to the engine's experimental API.
     */
    public final void setDeviceLatencyMode(boolean highLatency) {
        int mode = highLatency ? 3 : 0;
        String method = "{\"method\": \"liveroom.audio.set_device_latency_mode\", \"params\":{\"mode\":%d}}";
        // A fixed locale keeps %d producing ASCII digits whatever the device locale, so the JSON
        // stays parseable.
        Locale locale = Locale.CHINA;
        String experimentalAPI = String.format(locale, method, mode);
        ZegoExpressEngine.getEngine().callExperimentalAPI(experimentalAPI);
    }

    /**
     * Sends the same mode twice, once for channel 0 and once for channel 1.
     */
    public final void setPublishLatencyMode(boolean highLatency) {
        int mainLatency = highLatency ? 3 : 0;
        String method = "{\"method\": \"liveroom.audio.set_publish_latency_mode\", \"params\":{\"mode\":%d,\"channel\":0}}";
        Locale locale = Locale.CHINA;
        String experimentalAPI = String.format(locale, method, mainLatency);
        ZegoExpressEngine.getEngine().callExperimentalAPI(experimentalAPI);
        int auxLatency = highLatency ? 3 : 0;
        String method2 = "{\"method\": \"liveroom.audio.set_publish_latency_mode\", \"params\":{\"mode\":%d,\"channel\":1}}";
        String experimentalAPI2 = String.format(locale, method2, auxLatency);
        ZegoExpressEngine.getEngine().callExperimentalAPI(experimentalAPI2);
    }

    /**
     * An Audience publishes nothing, so no extra info is set; other roles announce their role,
     * which remotes read back in parseExtraInfo.
     */
    public final void publishRoleExtraInfo(RoleType roleType) {
        if(roleType == RoleType.Audience)return;
        RoleExtraInfo extraInfo = new RoleExtraInfo();
        extraInfo.roleType = roleType;
        engine.setStreamExtraInfo(encodeExtraInfo(extraInfo), null);
    }

    public final void setPlayLatencyMode(boolean highLatency, String streamId) {
        int mode = highLatency ? 3 : 0;
        String method = "{\"method\": \"liveroom.audio.set_play_latency_mode\", \"params\":{\"mode\":%d,\"stream_id\":\"%s\"}}";
        Locale locale = Locale.CHINA;
        String experimentalAPI = String.format(locale, method, mode, streamId);
        ZegoExpressEngine.getEngine().callExperimentalAPI(experimentalAPI);
    }

    public final String getAuxStreamId() {
        return roomId + "_" + localUser.userID + "_aux";
    }

    // -------------------------------------------------------------------------
    // Extra info
    // -------------------------------------------------------------------------

    public final String encodeExtraInfo(RoleExtraInfo roleExtraInfo) {
        // Writes the enum ordinal, so the format depends on RoleType having the same declaration
        // order on every peer; returns an empty string if JSON building fails.
        String result = "";
        try {
            result = new JSONObject().put("role_type", roleExtraInfo.roleType.ordinal()).toString();
        } catch (JSONException ex) {
        }
        return result;
    }

    // -------------------------------------------------------------------------
    // Sync & co-singer
    // -------------------------------------------------------------------------

    public final void handleCoSingerSync(KtvSyncMessage.SyncState syncState) {
        // Only a local CoSinger forwards sync, and only messages from a remote currently recorded
        // as LeadSinger.
        if (syncState == null) return;
        if (roleType != RoleType.CoSinger) return;
        if (musicPlayer == null) return;

        RemoteRoleInfo senderInfo = findRemoteRoleInfo(syncState.userID);
        if (senderInfo == null || senderInfo.roleType != RoleType.LeadSinger) return;

        musicPlayer.onSyncMessage(syncState);
    }

    // -------------------------------------------------------------------------
    // Engine event forwarding
    // -------------------------------------------------------------------------

    public void addEventHandler(IKTVApiEventHandler handler) {
        eventHandlers.add(handler);
    }

    /**
     * Used when external capture processing is on, with the same aux-room gating and muted silence
     * as the process handler in setupCustomAudio.
     */
    public void sendCapturedAudio(ByteBuffer data, int length, ZegoAudioFrameParam param, double timestamp) {
        if (!customCaptureEnabled || !auxLoggedIn || engine == null) return;
        ByteBuffer outputData = data;
        if (microphoneMuted) {
            if (customAudioBuffer == null || customAudioBuffer.capacity() != length) {
                customAudioBuffer = ByteBuffer.allocateDirect(length);
            }
            outputData = customAudioBuffer;
        }
        engine.sendCustomAudioCapturePCMData(outputData, length, param, ZegoPublishChannel.AUX);
    }

    /**
     * Extra info changes carry new roles: each stream becomes a role update matched against the
     * stored list, then volumes are recomputed because the singer count may have changed.
     */
    public void onRoomStreamsUpdated(String roomID, ArrayList<ZegoStream> streamList) {
        if (!TextUtils.equals(roomID, roomId)) return;
        for (ZegoStream stream : streamList) {
            RoleExtraInfo extraInfo = parseExtraInfo(stream.extraInfo);
            RemoteRoleInfo remoteInfo = new RemoteRoleInfo(stream.user.userID, stream.streamID);
            remoteInfo.roleType = extraInfo.roleType;
            updateRemoteRole(remoteInfo);
        }
        updatePlayVolumes(roleType);
    }

    /**
     * Any update type other than ADD is treated as removal; removal entries carry no role, so
     * unsubscribeRemoteRole reads it from the stored list.
     */
    public void onStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
        if (!TextUtils.equals(roomID, roomId)) return;
        if (updateType == ZegoUpdateType.ADD) {
            for (ZegoStream stream : streamList) {
                RoleExtraInfo extraInfo = parseExtraInfo(stream.extraInfo);
                RemoteRoleInfo remoteInfo = new RemoteRoleInfo(stream.user.userID, stream.streamID);
                remoteInfo.roleType = extraInfo.roleType;
                addRemoteRole(remoteInfo);
            }
        } else {
            for (ZegoStream stream : streamList) {
                removeRemoteRole(new RemoteRoleInfo(stream.user.userID, stream.streamID));
            }
        }
        updatePlayVolumes(roleType);
    }

    /**
     * Only main-room events count. A session ID that differs from an earlier non-zero one clears
     * mixerStarted and asks maybeStartMixer to start the mixer again.
     */
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
        if (!TextUtils.equals(roomID, roomId)) return;
        if (reason == ZegoRoomStateChangedReason.LOGINED || reason == ZegoRoomStateChangedReason.RECONNECTED) {
            try {
                if (extendedData.has("room_session_id")) {
                    // Any exception, including a session ID held as another number type, is
                    // swallowed and leaves roomSessionId as it was.
                    long sessionID = (Long) extendedData.get("room_session_id");
                    RtcLogger.info(TAG, "transferOnRoomStateChanged roomID: " + roomID + ", reason: " + reason + ", roomSessionId: " + sessionID + ", mRoomSessionId: " + roomSessionId);
                    if (roomSessionId != 0 && roomSessionId != sessionID) {
                        mixerStarted = false;
                        maybeStartMixer(roleType);
                    }
                    roomSessionId = sessionID;
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Headphones and Bluetooth use the higher headphone ratios and lift the player's volume limit;
     * every other route counts as speaker.
     */
    public void onAudioRouteChanged(ZegoAudioRoute audioRoute) {
        if (audioRoute == ZegoAudioRoute.HEADPHONE || audioRoute == ZegoAudioRoute.BLUETOOTH) {
            speakerMode = false;
            ensureMusicPlayer().setVolumeLimit(false);
        } else {
            speakerMode = true;
            ensureMusicPlayer().setVolumeLimit(true);
        }
        updatePlayVolumes(roleType);
    }

    /**
     * Only data holding an "LS_SI" object whose user is a recorded remote is used; malformed data
     * is dropped silently.
     */
    public void onBroadcastMessage(String fromUserId, byte[] data) {
        String message = new String(data);
        try {
            JSONObject innerJson = new JSONObject(message);
            JSONObject syncJson = innerJson.optJSONObject("LS_SI");
            if (syncJson == null) return;
            KtvSyncMessage.SyncState ktvSyncMessage = KtvSyncMessage.SyncState.fromJson(syncJson);
            if (ktvSyncMessage == null) return;

            RemoteRoleInfo remoteInfo = findRemoteRoleInfo(ktvSyncMessage.userID);
            if (remoteInfo == null) return;

            // A local LeadSinger does not track other singers' player state; everyone else does,
            // and a CoSinger also passes lead singer sync to its player below.
            if (roleType != RoleType.LeadSinger) {
                notifySingerState(ktvSyncMessage, singerStates, remoteInfo.roleType);
            }
            handleCoSingerSync(ktvSyncMessage);
        } catch (Exception ex) {
        }
    }

    /**
     * Tracks each SoloSinger or LeadSinger player state by play ID and tells handlers; a different
     * playID replaces the record, so progress and state start over.
     */
    public final void notifySingerState(KtvSyncMessage syncState, HashMap<String, SingerStateRecord> singerStates, RoleType senderRole) {
        if (syncState == null) return;
        if (!singerStates.containsKey(syncState.userID)) return;

        SingerStateRecord stateRecord;
        // For a local CoSinger, sync from a non-lead sender is not recorded; both branches end at
        // the CoSinger return below, so a CoSinger never notifies handlers here.
        if (roleType == RoleType.CoSinger && senderRole != RoleType.LeadSinger) {
            stateRecord = null;
        } else {
            stateRecord = singerStates.get(syncState.userID);
            if (stateRecord == null || stateRecord.playID != syncState.playID) {
                stateRecord = new SingerStateRecord(syncState.playID, syncState.musicID);
                singerStates.put(syncState.userID, stateRecord);
            }
        }

        if (roleType == RoleType.CoSinger) return;

        // Progress -1 reuses the stored progress; if that is also -1, nothing is reported.
        long positionTs = syncState.progress == -1 ? stateRecord.progress : (stateRecord.progress = syncState.progress);
        if (positionTs == -1) return;

        KTVPlayerState newState = syncState.state;
        // PLAYING is always reported, so handlers keep getting progress; other states are reported
        // only when they differ from the stored one, e.g. a second STOPPED in a row is not.
        boolean stateChanged = newState == KTVPlayerState.PLAYING;
        if (newState != stateRecord.state) {
            stateRecord.state = newState;
            stateChanged = true;
        }

        if (stateChanged) {
            for (IKTVApiEventHandler handler : eventHandlers) {
                handler.onSingerMusicPlayerStateUpdate(syncState.state, positionTs, syncState.userID, syncState.musicID);
            }
        }
    }
}
