/*
 * Bridges two engine callback interfaces to a single IRtcEngineListener. Most callbacks convert
 * engine or KTV-API types (roles, player states, singer status) into the Base* types and forward
 * them, and drop the event when no listener is set. Remote role changes and singer player-state
 * updates are posted to handlers on the constructor's looper. Those posts maintain shared state:
 * roleMap of user to role, the current leader id, a TimedValue per solo singer, and one reused
 * SingerStatus. reset() must run on that looper thread and clears this state, including pending
 * posts.
 */
package ktv.engine;

import android.os.Handler;

import androidx.collection.ArraySet;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseAudioPlayerState;
import com.dorvinia.cylavik.audio.BaseKTVRoleType;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.IRtcEngineListener;
import com.dorvinia.cylavik.audio.MediaPlayerInfo;
import com.dorvinia.cylavik.audio.SingerStatus;
import com.dorvinia.cylavik.rtczego.EngineAdapter.EngineConstant;
import com.dorvinia.cylavik.rtczego.EngineAdapter.IEngineEventHandler;
import com.dorvinia.cylavik.rtczego.VelveRo.callback.IKTVApiEventHandler;
import com.dorvinia.cylavik.rtczego.VelveRo.constants.RoleType;
import com.dorvinia.cylavik.rtczego.VelveRo.player.KTVPlayerState;

import ktv.engine2.KtvSingerStatus;
import ktv.engine2.TimedValue;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KtvEventHandlerImpl implements IKTVApiEventHandler, IEngineEventHandler {

    /**
     * May be null. handleRemoteRoleChanged skips all of its bookkeeping while it is null, so
     * roleMap and the leader are not updated during that time.
     */
    public IRtcEngineListener listener;

    /**
     * A single object reused for every onKTVSingerStatus call. handleSingerPlayerState and
     * onKtvSingerStatus both overwrite its fields in place, and the listener is handed this
     * object.
     */
    public SingerStatus singerStatus;

    /**
     * Reused the same way by onMediaPlayerInfo, which refills it before each forward.
     */
    public MediaPlayerInfo playerInfo;

    public Set<String> joinedUsers;

    /**
     * Maps a remote user id string to its current non-audience role; the entry is removed when the
     * user turns Audience. handleSingerPlayerState ignores users absent from it.
     */
    public final HashMap<String, RoleType> roleMap;

    /**
     * Runs handleRemoteRoleChanged. reset requires the caller to be on this handler's looper
     * thread.
     */
    public final Handler engineHandler;

    /**
     * Null when there is no lead singer. It is set only through setLeaderUserId, which also zeroes
     * latestScore.
     */
    public String leaderUserId;

    /**
     * -1 means unset; reset restores -1.
     */
    public long lastNotifyTime;

    /**
     * A separate handler on the same looper, so singer updates can be dropped in bulk without
     * touching queued role changes.
     */
    public final Handler singerHandler;

    /**
     * Has entries only for users whose latest role is SoloSinger; updateSingerValue ignores other
     * ids.
     */
    public final HashMap<String, TimedValue> singerStateMap = new HashMap<>();

    /**
     * 0 means no score since reset, which makes getLatestScore return -1.
     */
    public long lastScoreTime;

    public int latestScore;

    /**
     * Sent as the first argument of onKTVRoleChanged from handleRemoteRoleChanged.
     */
    public long channelId;

    /**
     * Both handlers share the given handler's looper, so their posts run in order on one thread.
     * The trailing reset() throws IllegalStateException unless this constructor runs on that
     * thread. The fields must exist before reset() because it clears them.
     */
    public KtvEventHandlerImpl(Handler handler) {
        engineHandler = new Handler(handler.getLooper());
        singerHandler = new Handler(handler.getLooper());
        singerStatus = new SingerStatus();
        playerInfo = new MediaPlayerInfo();
        roleMap = new HashMap<>();
        joinedUsers = new ArraySet<>();
        reset();
    }


    /**
     * Replaces any existing entry, which discards that user's previous value and time.
     */
    public void addSingerState(String userId) {
        MethodTracer.i(82832);
        singerStateMap.put(userId, new TimedValue());
        MethodTracer.o(82832);
    }

    /**
     * Any role other than the three singer kinds, Audience included, maps to guest.
     */
    public BaseKTVRoleType toKtvRoleType(RoleType roleType) {
        MethodTracer.i(82815);
        switch (roleType) {
            case LeadSinger:
                MethodTracer.o(82815);
                return BaseKTVRoleType.leaderSinger;
            case SoloSinger:
                MethodTracer.o(82815);
                return BaseKTVRoleType.soloSinger;
            case CoSinger:
                MethodTracer.o(82815);
                return BaseKTVRoleType.chorusSinger;
        }
        MethodTracer.o(82815);
        return BaseKTVRoleType.guest;
    }

    /**
     * Engine roles not listed fall through to guest.
     */
    public BaseKTVRoleType convertEngineKtvRole(EngineConstant.KtvRole role) {
        MethodTracer.i(82814);
        switch (role) {
            case kLeaderSinger:
                MethodTracer.o(82814);
                return BaseKTVRoleType.leaderSinger;
            case kSoloSinger:
                MethodTracer.o(82814);
                return BaseKTVRoleType.soloSinger;
            case kChorusSinger:
                MethodTracer.o(82814);
                return BaseKTVRoleType.chorusSinger;
        }
        MethodTracer.o(82814);
        return BaseKTVRoleType.guest;
    }

    /**
     * Every client role except kRoleAudience counts as broadcaster.
     */
    public final BaseRoleType convertClientRole(EngineConstant.ClientRole role) {
        return role == EngineConstant.ClientRole.kRoleAudience ? BaseRoleType.audience : BaseRoleType.broadcaster;
    }


    /**
     * LeadSinger, SoloSinger and CoSinger all become broadcaster.
     */
    public final BaseRoleType convertRoleType(RoleType roleType) {
        return roleType == RoleType.Audience ? BaseRoleType.audience : BaseRoleType.broadcaster;
    }

    /**
     * Returns -1 if no score was set since reset. A stale score is zeroed in the field itself, so
     * it stays 0 until setLatestScore runs again. Example: a score of 85 set at t=1000 reads 85 at
     * t=1200 and 0 at t=1400.
     */
    public int getLatestScore() {
        MethodTracer.i(82831);
        if (lastScoreTime == 0) {
            MethodTracer.o(82831);
            return -1;
        }
        // a score older than 300 ms counts as zero
        if (System.currentTimeMillis() - lastScoreTime > 300) {
            latestScore = 0;
        }
        int i = latestScore;
        MethodTracer.o(82831);
        return i;
    }

    public String getLeaderUserId() {
        return leaderUserId;
    }

    /**
     * Returns the first LeadSinger in HashMap iteration order, which is unspecified when several
     * users hold that role. Returns null when none does.
     */
    public final String findLeaderUserId() {
        MethodTracer.i(82829);
        for (Map.Entry<String, RoleType> entry : roleMap.entrySet()) {
            if (entry.getValue() == RoleType.LeadSinger) {
                String key = entry.getKey();
                MethodTracer.o(82829);
                return key;
            }
        }
        MethodTracer.o(82829);
        return null;
    }

    /**
     * Returns -1 for users without an entry (not SoloSinger) or never updated. Like the score, a
     * value older than 300 ms is zeroed in place.
     */
    public int getSingerValue(String userId) {
        MethodTracer.i(82835);
        TimedValue timedValue = singerStateMap.get(userId);
        if (timedValue == null || timedValue.updateTime == 0) {
            MethodTracer.o(82835);
            return -1;
        }
        // a value older than 300 ms counts as zero
        if (System.currentTimeMillis() - timedValue.updateTime > 300) {
            timedValue.value = 0;
        }
        int i = timedValue.value;
        MethodTracer.o(82835);
        return i;
    }

    /**
     * Runs on engineHandler in the order the events arrived.
     */
    public final void handleRemoteRoleChanged(String remoteUserUserID, RoleType newRoleType) {
        MethodTracer.i(82836);
        AudioLogger.logInfo("KTVEventHandlerImpl", "onRemoteUserRoleChanged exec remoteUserUserID:" + remoteUserUserID + " newRoleType:" + newRoleType);
        IRtcEngineListener listener = this.listener;
        if (listener != null) {
            // A non-numeric id makes this throw before any state changes.
            long userId = Long.parseLong(remoteUserUserID);
            // Becoming Audience reports the user offline, drops them from roleMap, recomputes the
            // leader if they held it, and drops their singer value.
            if (newRoleType == RoleType.Audience) {
                listener.onOtherUserOffline(userId, "");
                roleMap.remove(remoteUserUserID);
                if (remoteUserUserID.equals(leaderUserId)) {
                    setLeaderUserId(findLeaderUserId());
                }
                removeSingerState(remoteUserUserID);
            } else {
                // put returns null only when the user had no role entry, so a join is reported
                // once until the user turns Audience again. The join callback fires after the
                // leader and singer bookkeeping.
                boolean isFirstJoinKtv = roleMap.put(remoteUserUserID, newRoleType) == null;
                // With no leader, a LeadSinger is adopted. If the current leader moves to another
                // role, roleMap is rescanned, which may yield another LeadSinger or null. A second
                // LeadSinger does not displace an existing leader.
                if (leaderUserId == null) {
                    if (newRoleType == RoleType.LeadSinger) {
                        setLeaderUserId(remoteUserUserID);
                    }
                } else if (leaderUserId.equals(remoteUserUserID)) {
                    if (newRoleType != RoleType.LeadSinger) {
                        setLeaderUserId(findLeaderUserId());
                    }
                }
                // Only SoloSinger keeps a TimedValue, so a switch to CoSinger or LeadSinger drops
                // it.
                if (newRoleType == RoleType.SoloSinger) {
                    addSingerState(remoteUserUserID);
                } else {
                    removeSingerState(remoteUserUserID);
                }
                if (isFirstJoinKtv) {
                    listener.onOtherJoinChannelSuccess(userId, "");
                }
            }
            // Reported for every role change; Audience arrives as audience plus guest.
            listener.onKTVRoleChanged(channelId, userId, convertRoleType(newRoleType), toKtvRoleType(newRoleType));
        }
        MethodTracer.o(82836);
    }

    /**
     * Runs on singerHandler. It ignores singers missing from roleMap and ids that do not parse.
     * Any state other than PLAYING counts as paused. It notifies when the pause flag, song id or
     * progress differs. Example: stored paused=false, song a, progress 1000. A PLAYING/1000/a
     * update notifies nothing, while PLAYING/1500/a notifies because the progress moved.
     */
    public final void handleSingerPlayerState(KTVPlayerState ktvPlayerState, long currentProcess, String singerUserID, String songID) {
        int i;
        MethodTracer.i(82837);
        AudioLogger.logDebug("KTVEventHandlerImpl", "onSingerMusicPlayerStateUpdate exec ktvPlayerState:" + ktvPlayerState + " currentProcess:" + currentProcess + " singerUserID:" + singerUserID + " songID:" + songID);
        RoleType roleType = roleMap.get(singerUserID);
        if (roleType == null) {
            MethodTracer.o(82837);
            return;
        }
        long singerUserId;
        try {
            singerUserId = Long.parseLong(singerUserID);
        } catch (Exception e) {
            AudioLogger.logError("KTVEventHandlerImpl", "[onSingerMusicPlayerStateUpdate]parse singerUserID fail, error:  " + e.toString());
            MethodTracer.o(82837);
            return;
        }
        singerStatus.singerRole = toKtvRoleType(roleType);
        singerStatus.singerUserId = singerUserId;
        boolean isPause = ktvPlayerState != KTVPlayerState.PLAYING;
        boolean needNotify = isPause != singerStatus.paused;
        singerStatus.paused = isPause;
        if (needNotify || !songID.equals(singerStatus.songId)) {
            needNotify = true;
        }
        singerStatus.songId = songID;
        if (needNotify) {
            AudioLogger.logInfo("KTVEventHandlerImpl", "onSingerMusicPlayerStateUpdate songID:" + songID + " isPause:" + isPause);
        }
        if (needNotify || currentProcess != singerStatus.playerProgress) {
            i = 1;
        } else {
            i = 0;
        }
        // Stored on every call, so the next comparison is against the latest progress.
        singerStatus.playerProgress = currentProcess;
        if (i != 0) {
            notifySingerStatus();
        }
        MethodTracer.o(82837);
    }

    /**
     * Refreshes lastNotifyTime when it is -1 or more than 5000 ms old, then passes the shared
     * singerStatus to the listener.
     */
    public final void notifySingerStatus() {
        MethodTracer.i(82813);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82813);
            return;
        }
        long _interval = System.currentTimeMillis();
        if (lastNotifyTime == -1 || _interval - lastNotifyTime > 5000) {
            lastNotifyTime = _interval;
        }
        listener.onKTVSingerStatus(singerStatus);
        MethodTracer.o(82813);
    }

    /**
     * Has no effect when the user has no entry.
     */
    public void removeSingerState(String userId) {
        MethodTracer.i(82833);
        singerStateMap.remove(userId);
        MethodTracer.o(82833);
    }

    @Override
    public void onAecLatencyPredictUpdate(int value) {
        MethodTracer.i(82823);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82823);
            return;
        }
        listener.onAecLatencyPredictUpdate(value);
        MethodTracer.o(82823);
    }

    @Override
    public void onAudioVolumeInfo(int[] volumeLevels, int[] volumeTimestamps) {
    }

    @Override
    public void onError(int error, String description) {
        MethodTracer.i(82817);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82817);
            return;
        }
        listener.onError(error);
        MethodTracer.o(82817);
    }

    @Override
    public void onJoinChannelSuccess(int uid) {
        MethodTracer.i(82818);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82818);
            return;
        }
        listener.onJoinChannelSuccess(uid);
        MethodTracer.o(82818);
    }

    /**
     * Engine-side role changes are only converted and forwarded; roleMap and the leader are left
     * untouched.
     */
    @Override
    public void onKTVRoleChanged(long userId, long roomId, EngineConstant.ClientRole clientRole, EngineConstant.KtvRole ktvRole) {
        MethodTracer.i(82822);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82822);
            return;
        }
        listener.onKTVRoleChanged(userId, roomId, convertClientRole(clientRole), convertEngineKtvRole(ktvRole));
        MethodTracer.o(82822);
    }

    /**
     * Overwrites every field of the shared singerStatus, including rtt, which
     * handleSingerPlayerState never sets. Calls the listener directly without touching
     * lastNotifyTime.
     */
    @Override
    public void onKtvSingerStatus(KtvSingerStatus ktvStatus) {
        MethodTracer.i(82826);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82826);
            return;
        }
        singerStatus.singerRole = convertEngineKtvRole(ktvStatus.leaderRole);
        singerStatus.singerUserId = ktvStatus.leaderUid;
        singerStatus.playerProgress = ktvStatus.playerProgress;
        singerStatus.songId = ktvStatus.sid;
        singerStatus.rtt = ktvStatus.rtt;
        singerStatus.paused = ktvStatus.paused;
        listener.onKTVSingerStatus(singerStatus);
        MethodTracer.o(82826);
    }

    @Override
    public void onLeaveChannelSuccess() {
        MethodTracer.i(82819);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82819);
            return;
        }
        listener.onLeaveChannelSuccess();
        MethodTracer.o(82819);
    }

    @Override
    public void onLineScoreValue(long channel, String userId, int score, int index, int baseIndex) {
        MethodTracer.i(82825);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82825);
            return;
        }
        listener.onKTVLineScoreValue(channel, userId, score, index, baseIndex);
        MethodTracer.o(82825);
    }

    /**
     * Any level outside these five is not logged.
     */
    @Override
    public void onLog(EngineConstant.LogLevel level, String tag, String msg) {
        MethodTracer.i(82816);
        switch (level) {
            case kVerbose:
                AudioLogger.logVerbose(tag, msg);
                break;
            case kWarn:
                AudioLogger.logWarn(tag, msg);
                break;
            case kError:
                AudioLogger.logError(tag, msg);
                break;
            case kDebug:
                AudioLogger.logDebug(tag, msg);
                break;
            case kInfo:
                AudioLogger.logInfo(tag, msg);
                break;
        }
        MethodTracer.o(82816);
    }

    @Override
    public void onMediaPlayerInfo(ktv.engine2.MediaPlayerInfo mediaPlayerInfo) {
        MethodTracer.i(82828);
        AudioLogger.logDebug("KTVEventHandlerImpl", "onMediaPlayerInfo: " + mediaPlayerInfo);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82828);
            return;
        }
        playerInfo.volume = mediaPlayerInfo.playerVolume;
        playerInfo.totalDurationMs = mediaPlayerInfo.totalDurationMs;
        playerInfo.playTrackIndex = mediaPlayerInfo.playTrackIndex;
        playerInfo.publishTrackIndex = mediaPlayerInfo.publishTrackIndex;
        playerInfo.repeatEnabled = mediaPlayerInfo.repeatEnabled;
        playerInfo.currentProgressMs = mediaPlayerInfo.currentProgressMs;
        playerInfo.audioTrackCount = mediaPlayerInfo.audioTrackCount;
        // Mapped by ordinal, so BaseAudioPlayerState.fromValue must match the engine enum's
        // declaration order.
        playerInfo.state = BaseAudioPlayerState.fromValue(mediaPlayerInfo.state.ordinal());
        playerInfo.endOfPlay = mediaPlayerInfo.endOfPlay;
        playerInfo.playerProgress = mediaPlayerInfo.currentProgressMs;
        listener.onKTVMediaPlayerInfo(playerInfo);
        MethodTracer.o(82828);
    }

    @Override
    public void onMediaPlayerPlayingProgress(int i) {
    }

    @Override
    public void onMediaPlayerSoundLevelUpdate(int i) {
    }

    @Override
    public void onMediaPlayerStateUpdate(EngineConstant.AudioPlayerState playerState, int errorCode, String errorMsg) {
        MethodTracer.i(82827);
        AudioLogger.logDebug("KTVEventHandlerImpl", "[onMediaPlayerStateUpdate]playerState:" + playerState + ", errorCode:" + errorCode);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82827);
            return;
        }
        // Uses the same ordinal mapping, with the same dependence on declaration order.
        listener.onKTVMediaPlayerStateUpdate(BaseAudioPlayerState.fromValue(playerState.ordinal()), errorCode, errorMsg);
        MethodTracer.o(82827);
    }

    @Override
    public void onPitchValueUpdate(long roomId, String userId, int originPitch, int standPitch) {
        MethodTracer.i(82824);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82824);
            return;
        }
        listener.onKTVPitchValueUpdate(roomId, userId, originPitch, standPitch);
        MethodTracer.o(82824);
    }

    @Override
    public void onRemoteUserRoleChanged(String userId, RoleType roleType) {
        MethodTracer.i(82812);
        // Each event is queued rather than run inline, so role bookkeeping happens on the looper
        // thread and no role change is dropped.
        engineHandler.post(() -> handleRemoteRoleChanged(userId, roleType));
        MethodTracer.o(82812);
    }

    @Override
    public void onSingerMusicPlayerStateUpdate(KTVPlayerState ktvPlayerState, long currentProcess, String singerUserID, String songID) {
        MethodTracer.i(82811);
        // Clears this handler's pending updates first, so if several arrive before the looper runs
        // only the latest is handled. Posts on engineHandler are unaffected.
        singerHandler.removeCallbacksAndMessages(null);
        singerHandler.post(() -> {
            handleSingerPlayerState(ktvPlayerState, currentProcess, singerUserID, songID);
        });
        MethodTracer.o(82811);
    }

    @Override
    public void onUserJoin(int uid) {
        MethodTracer.i(82820);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82820);
            return;
        }
        // Engine-level joins are forwarded as they come and do not add to roleMap.
        listener.onOtherJoinChannelSuccess(uid, "");
        MethodTracer.o(82820);
    }

    @Override
    public void onUserOffline(int uid) {
        MethodTracer.i(82821);
        IRtcEngineListener listener = this.listener;
        if (listener == null) {
            MethodTracer.o(82821);
            return;
        }
        listener.onOtherUserOffline(uid, "");
        MethodTracer.o(82821);
    }

    /**
     * Drops queued posts from both handlers, so a role change or singer update queued before reset
     * never runs afterwards. setLeaderUserId(null) zeroes latestScore, and lastScoreTime = 0 then
     * makes getLatestScore return -1. listener and channelId are kept.
     */
    public void reset() {
        MethodTracer.i(82810);
        AudioLogger.logInfo("KTVEventHandlerImpl", "reset");
        if (Thread.currentThread() != engineHandler.getLooper().getThread()) {
            IllegalStateException e = new IllegalStateException("call thread involid");
            MethodTracer.o(82810);
            throw e;
        }
        singerStatus.reset();
        playerInfo.reset();
        joinedUsers.clear();
        roleMap.clear();
        engineHandler.removeCallbacksAndMessages(null);
        singerHandler.removeCallbacksAndMessages(null);
        lastNotifyTime = -1;
        setLeaderUserId(null);
        singerStateMap.clear();
        lastScoreTime = 0;
        MethodTracer.o(82810);
    }

    /**
     * Passing null stops forwarding and also pauses role bookkeeping in handleRemoteRoleChanged.
     */
    public void setEngineListener(IRtcEngineListener listener) {
        MethodTracer.i(82809);
        AudioLogger.logInfo("KTVEventHandlerImpl", "setEngineListener listener=" + listener);
        this.listener = listener;
        MethodTracer.o(82809);
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    /**
     * The timestamp keeps the score readable through getLatestScore for 300 ms.
     */
    public void setLatestScore(int score) {
        MethodTracer.i(82830);
        latestScore = score;
        lastScoreTime = System.currentTimeMillis();
        MethodTracer.o(82830);
    }

    /**
     * Zeroes latestScore but leaves lastScoreTime. After a leader change, getLatestScore returns 0
     * rather than -1 if a score had been set.
     */
    public void setLeaderUserId(String userId) {
        this.leaderUserId = userId;
        this.latestScore = 0;
    }

    /**
     * Ignored for users with no entry, meaning users not currently SoloSinger. Stamps the time so
     * getSingerValue returns the value for 300 ms.
     */
    public void updateSingerValue(String userId, int value) {
        MethodTracer.i(82834);
        TimedValue timedValue = singerStateMap.get(userId);
        if (timedValue == null) {
            MethodTracer.o(82834);
            return;
        }
        timedValue.value = value;
        timedValue.updateTime = System.currentTimeMillis();
        MethodTracer.o(82834);
    }
}
