/*
 * Wraps one Zego media player for a karaoke session and keeps several singers' playback in step.
 * Calls such as load, startPlay, pause, seekTo and setClientRole mostly set flags; updateForRole
 * and startPlayInner turn those flags into start, pause, resume or stop calls on the player once
 * the asynchronous load has succeeded. A lead or solo singer broadcasts its network time, position
 * and state as JSON SEI every 60 ms, and a co-singer passes received messages to onSyncMessage,
 * which seeks, starts or resumes its own player to match and pauses it when messages stop. Player
 * callbacks, load and seek results and the co-singer check are posted to the handler when one is
 * given, while the send task reads fields on the timer thread.
 */
package ktv.zego.player;

import android.os.Handler;
import android.text.TextUtils;

import com.dorvinia.cylavik.rtczego.VelveRo.constants.MusicResourceType;
import com.dorvinia.cylavik.rtczego.VelveRo.constants.RoleType;
import com.dorvinia.cylavik.rtczego.VelveRo.player.IKTVMusicPlayer;
import com.dorvinia.cylavik.rtczego.VelveRo.player.KTVPlayerState;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerAudioTrackMode;
import im.zego.zegoexpress.constants.ZegoMediaPlayerFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerNetworkEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoMultimediaLoadType;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoAccurateSeekConfig;
import im.zego.zegoexpress.entity.ZegoMediaPlayerResource;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

import logging.RtcLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flags come in pairs: isStart, isPause and mPositionToSeekTo hold what the caller asked for,
 * while isStartedInner, isPauseInner and isStarted record what was actually done to the player or
 * reported by it.
 */
public class ZegoKtvMusicPlayer implements IKTVMusicPlayer {
    private static final String TAG = "e";
    private final ZegoExpressEngine engine;
    private final ZegoMediaPlayer mediaPlayer;
    private final Handler mainHandler;
    private boolean repeatEnabled;

    private volatile boolean isResourceLoaded; //是否loadResource
    private boolean isLoadSuccess; //loadResource是否成功
    private volatile boolean isStart;//是否调用startPlay
    private boolean isLoadButNoPlay;//已loadResource，但是还没调用mMediaPlayer.stop()
    private boolean isStartedInner;//是否start了
    private boolean isPause;//是否pause
    /**
     * Holds (position << 40) | network time, and -1 means no progress since the last load, start
     * or reset. Example: position 20000 reported at network time 5000 is stored as 20000 * 2^40 +
     * 5000, and shifting right by 40 gives 20000 back. The 24 high bits hold positions from 0 to
     * 8,388,607 ms.
     */
    private volatile long progressTimestamp = -1;//网络时间戳(低40bit) + 进度(高24bit)
    private boolean isStarted; //播放器是否已进入PLAYING状态
    private boolean isSyncingSeek; //是否正在Seek
    private boolean isPauseInner;//调用了mMediaPlayer.pause()
    private long mPositionToSeekTo = -1;//先将seekTo的值记下来，在start后使用
    /**
     * Replaced on every startInner and sent as SS in each SEI message.
     */
    private int sessionId;
    private long duration;//资源时长
    private String uniqueId;//资源唯一id
    private String userId;//用户id
    private RoleType role;//角色
    private ZegoMediaPlayerState playerState = ZegoMediaPlayerState.NO_PLAY;
    private KTVPlayerState ktvState = KTVPlayerState.INITIAL;
    /**
     * Set to the loaded resource's uniqueID when a load succeeds; onSyncMessage drops any message
     * whose userID differs from it.
     */
    private String leaderUserId;
    /**
     * Milliseconds since the last accepted sync message; checkNoRecvTimeout adds to it and
     * onSyncMessage sets it back to 0.
     */
    private long noRecvTime;
    /**
     * When true, setPlayVolumeInner scales the caller's 0 to 100 volume down to a per-track base.
     */
    private boolean volumeLimited = true;
    /**
     * At most one of each task exists. The cancel methods set these fields to null so the schedule
     * methods build a new task, because a cancelled TimerTask cannot be scheduled again.
     */
    private TimerTask checkNoRecvLeaderSingerStateTask;
    private TimerTask sendLeaderSingerPlayerStateTask;//发送歌词同步sei
    /**
     * Silence limit in milliseconds before a co-singer pauses; no method in this class changes it.
     */
    private long noRecvLeaderSingerWillPauseTime = 5000;
    private Timer timer;
    /**
     * The caller's volume after clamping to 0 to 100 and before any limit scaling, kept so a track
     * or limit change can apply it again.
     */
    private int playVolume = 100;
    /**
     * Index of the track played locally; it also selects the base used for the limited volume.
     */
    private int audioTrackIndex = 0;
    private int audioPublishTrackIndex = 0;
    /**
     * Reused by getCurrentInfo, which returns this same instance on every call.
     */
    private KtvPlayerInfo currentInfo;

    private KtvPlayerEventListener eventListener;

    /**
     * Every callback wraps its body in a Runnable and posts it to mainHandler when one exists, or
     * runs it on the SDK callback thread otherwise. With a handler, all fields these callbacks
     * touch are changed on that one thread.
     */
    private final IZegoMediaPlayerEventHandler MEDIA_PLAYER_EVENT_HANDLER = new IZegoMediaPlayerEventHandler() {

        // Compares the new state with playerState before overwriting it. Moving from NO_PLAY or
        // PLAY_ENDED into PLAYING sets isStarted, which progress tracking and sync seeks wait for.
        // Ending, or falling to NO_PLAY with an error, resets the run flags only if playback had
        // started, and a nonzero code also clears the load flags. The listener gets the raw state
        // before updateKtvState maps it to a KTV state.
        @Override
        public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode) {
            Runnable runnable = () -> {
                RtcLogger.debug(TAG, "onMediaPlayerStateUpdate mediaPlayer: " + mediaPlayer + ", state: " + state + ", errorCode: " + errorCode);
                if ((playerState == ZegoMediaPlayerState.NO_PLAY || playerState == ZegoMediaPlayerState.PLAY_ENDED) && state == ZegoMediaPlayerState.PLAYING) {
                    isStarted = true;
                } else if ((state == ZegoMediaPlayerState.NO_PLAY && errorCode != 0) || state == ZegoMediaPlayerState.PLAY_ENDED) {//停止播放
                    if (isStarted) {
                        reset(errorCode != 0, false);
                    }
                }
                playerState = state;
                KtvPlayerEventListener eventWithIndexCallback = eventListener;
                if (eventWithIndexCallback != null) {
                    eventWithIndexCallback.onMediaPlayerStateUpdate(mediaPlayer, state, errorCode);
                }

                // Has to run after playerState is assigned, because updateKtvState reads PLAYING,
                // PAUSED or PLAY_ENDED from that field.
                updateKtvState(errorCode);
            };
            if (mainHandler == null) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        // Reports that arrive before isStarted are dropped, so progressTimestamp stays -1 until
        // playback is confirmed. Each report is stamped with the current 40-bit network time.
        // Example: 12000 ms reported at network time 800 is stored as (12000 << 40) | 800.
        @Override
        public void onMediaPlayerPlayingProgress(ZegoMediaPlayer mediaPlayer, long millisecond) {
            Runnable runnable = () -> {
                if (!isStarted) {
                    return;
                }
                long currentTime = getNetworkTime();
                progressTimestamp = currentTime | (millisecond << 40);
                KtvPlayerEventListener eventWithIndexCallback = eventListener;
                if (eventWithIndexCallback != null) {
                    eventWithIndexCallback.onMediaPlayerPlayingProgress(mediaPlayer, millisecond);
                }
            };
            if (mainHandler == null) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        // This and the callbacks below only pass the event on. The listener is read into a local
        // first, so a release that sets it to null between the check and the call causes no
        // NullPointerException.
        @Override
        public void onMediaPlayerNetworkEvent(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerNetworkEvent networkEvent) {
            Runnable runnable = () -> {
                KtvPlayerEventListener eventWithIndexCallback = eventListener;
                if (eventWithIndexCallback != null) {
                    eventWithIndexCallback.onMediaPlayerNetworkEvent(mediaPlayer, networkEvent);
                }
            };
            if (mainHandler == null) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        @Override
        public void onMediaPlayerRecvSEI(ZegoMediaPlayer mediaPlayer, byte[] data) {
            Runnable runnable = () -> {
                KtvPlayerEventListener eventWithIndexCallback = eventListener;
                if (eventWithIndexCallback != null) {
                    eventWithIndexCallback.onMediaPlayerRecvSEI(mediaPlayer, data);
                }
            };
            if (mainHandler == null) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        @Override
        public void onMediaPlayerVideoSizeChanged(ZegoMediaPlayer mediaPlayer, int width, int height) {
            Runnable runnable = () -> {
                KtvPlayerEventListener eventWithIndexCallback = eventListener;
                if (eventWithIndexCallback != null) {
                    eventWithIndexCallback.onMediaPlayerVideoSizeChanged(mediaPlayer, width, height);
                }
            };
            if (mainHandler == null) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        @Override
        public void onMediaPlayerRenderingProgress(ZegoMediaPlayer mediaPlayer, long millisecond) {
            Runnable runnable = () -> {
                KtvPlayerEventListener eventWithIndexCallback = eventListener;
                if (eventWithIndexCallback != null) {
                    eventWithIndexCallback.onMediaPlayerRenderingProgress(mediaPlayer, millisecond);
                }
            };
            if (mainHandler == null) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        @Override
        public void onMediaPlayerFrequencySpectrumUpdate(ZegoMediaPlayer mediaPlayer, float[] frequencySpectrum) {
            Runnable runnable = () -> {
                KtvPlayerEventListener eventWithIndexCallback = eventListener;
                if (eventWithIndexCallback != null) {
                    eventWithIndexCallback.onMediaPlayerFrequencySpectrumUpdate(mediaPlayer, frequencySpectrum);
                }
            };
            if (mainHandler == null) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        @Override
        public void onMediaPlayerFirstFrameEvent(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerFirstFrameEvent secondEvent) {
            Runnable runnable = () -> {
                KtvPlayerEventListener eventWithIndexCallback = eventListener;
                if (eventWithIndexCallback != null) {
                    eventWithIndexCallback.onMediaPlayerFirstFrameEvent(mediaPlayer, secondEvent);
                }
            };
            if (mainHandler == null) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        @Override
        public void onMediaPlayerLocalCache(ZegoMediaPlayer mediaPlayer, int secondEvent, String resourceUrl, String cacheFile) {
            Runnable runnable = () -> {
                KtvPlayerEventListener eventWithIndexCallback = eventListener;
                if (eventWithIndexCallback != null) {
                    eventWithIndexCallback.onMediaPlayerLocalCache(mediaPlayer, secondEvent, resourceUrl, cacheFile);
                }
            };
            if (mainHandler == null) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        @Override
        public void onMediaPlayerSoundLevelUpdate(ZegoMediaPlayer mediaPlayer, float soundLevel) {
            Runnable runnable = () -> {
                KtvPlayerEventListener eventWithIndexCallback = eventListener;
                if (eventWithIndexCallback != null) {
                    eventWithIndexCallback.onMediaPlayerSoundLevelUpdate(mediaPlayer, soundLevel);
                }
            };
            if (mainHandler == null) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    };

    //定时发送主唱播放状态的SEI
    private class SendStateTask extends TimerTask {

        /**
         * Runs directly on the timer thread every 60 ms and is not posted to the handler, so
         * sendSyncSei reads role, uniqueId, ktvState and progressTimestamp on that thread.
         */
        @Override
        public void run() {
            sendSyncSei();
        }
    }

    /**
     * Carries each 100 ms timer tick over to the handler thread, where checkNoRecvTimeout runs.
     */
    private class CheckNoRecvTask extends TimerTask {

        @Override
        public void run() {
            // A tick posted before cancelCheckNoRecvTask ran still reaches the handler. Comparing
            // this task with the current field makes such a tick do nothing once its task was
            // cancelled or replaced.
            final TimerTask task = this;
            Runnable runnable = () -> {
                if (task == checkNoRecvLeaderSingerStateTask) {
                    checkNoRecvTimeout();
                }
            };
            if (mainHandler == null) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }

    /**
     * Creates the player and sets fixed defaults: accurate seek, progress reports every 60 ms,
     * multi-track audio with track 0 for both local play and publish, and publish volume 100. The
     * first play volume equals what setPlayVolumeInner gives with the limit on and volume 100, the
     * track 0 base of 33 after the int cast.
     */
    public ZegoKtvMusicPlayer(ZegoExpressEngine expressEngine, Handler handler) {
        RtcLogger.debug(TAG, "ZegoRealTimeKTVMusicPlayer init expressEngine: " + expressEngine);
        engine = expressEngine;
        mainHandler = handler;
        mediaPlayer = engine.createMediaPlayer();
        ZegoAccurateSeekConfig config = new ZegoAccurateSeekConfig();
        mediaPlayer.enableAccurateSeek(true, config);
        mediaPlayer.setEventHandler(MEDIA_PLAYER_EVENT_HANDLER);
        mediaPlayer.setProgressInterval(60);
        mediaPlayer.setAudioTrackMode(ZegoMediaPlayerAudioTrackMode.MULTIPLE);
        mediaPlayer.setAudioTrackIndex(0);
        mediaPlayer.setAudioTrackPublishIndex(0);
        mediaPlayer.setPlayVolume((int) (audioTrackIndex == 0 ? 33.600002F : 21.0F));
        mediaPlayer.setPublishVolume(100);
        // One timer thread runs both the send task and the check task, and release cancels it.
        timer = new Timer("Z-RT-KTV");
    }

    /**
     * Runs every 100 ms for a CoSinger, on the handler thread when one is set. Each tick adds 100 ms and
     * onSyncMessage sets the count back to 0. With no message for more than 5000 ms (the 51st
     * tick), the player is paused. Counting stops while paused or before any load.
     */
    private void checkNoRecvTimeout() {
        if (!isResourceLoaded) {
            return;
        }
        if (isPauseInner) {
            return;
        }
        noRecvTime += 100;
        if (noRecvTime > noRecvLeaderSingerWillPauseTime) {
            RtcLogger.debug(TAG, "checkNoRecvLeaderSingerState pauseInner mAccompanySingerNoRecvWillPauseTime: " + noRecvLeaderSingerWillPauseTime);
            pauseInner();
        }
    }

    /**
     * An arithmetic shift takes the position from the high bits, and -1 passes through unchanged
     * as the no-progress marker.
     */
    private long extractPosition(long timestamp) {
        if (timestamp == -1) {
            return -1;
        } else {
            return timestamp >> 40;
        }
    }

    /**
     * Returns the network time and position used by the SEI and by getCurrentInfo. Before a load
     * succeeds it clears progressTimestamp and returns 0 and 0. While PLAYING, the stored position
     * moves forward by the network time passed since it was stored: 10000 stored at 5000 with the
     * time now 5200 gives 5200 and 10200. In other states it returns time 0 with the last
     * position, and syncCoSingerProgress ignores a time of 0.
     */
    private long[] getSyncTimes(KTVPlayerState state) {
        boolean isInvalidState = state == KTVPlayerState.INITIAL || state == KTVPlayerState.LOADING;
        if (isInvalidState) {
            progressTimestamp = -1;
            return new long[]{0, 0};
        }
        final long progress = progressTimestamp;
        final long currentPosition = extractPosition(progress);
        if (state == KTVPlayerState.PLAYING) {
            long timestamp = extractTimestamp(progress);
            // A stored timestamp of 0 means no progress yet, since extractTimestamp maps -1 to 0,
            // so the reported time is also 0.
            long localTimeInfo = timestamp == 0 ? 0 : getNetworkTime();
            long position = currentPosition == -1 ? -1 : currentPosition + (localTimeInfo - timestamp);//当前进度
            return new long[]{localTimeInfo, position};
        } else {
            return new long[]{0, currentPosition};
        }
    }

    /**
     * The engine's network time is cut to its low 40 bits to fit the packed layout. Each time
     * difference in this class uses values cut the same way.
     */
    private long getNetworkTime() {
        ZegoNetworkTimeInfo info = engine.getNetworkTimeInfo();
        final long timestampMask = (1L << 40) - 1;
        return info.timestamp & timestampMask;
    }

    private long extractTimestamp(long timestamp) {
        if (timestamp == -1) {
            return 0;
        } else {
            final long timestampMask = (1L << 40) - 1;
            return timestamp & timestampMask;
        }
    }

    @Override
    public void setEventWithIndexCallback(KtvPlayerEventListener eventWithIndexCallback) {
        this.eventListener = eventWithIndexCallback;
    }

    /**
     * Applies the stored playVolume again so the new limit takes effect at once.
     */
    public void setVolumeLimit(boolean limit) {
        RtcLogger.debug(TAG, "limitPlayVolume limited: " + limit + ", curVoume=" + playVolume);
        volumeLimited = limit;
        setPlayVolumeInner(playVolume);
    }

    /**
     * Ignored while a resource is loaded and startPlay is in effect, so stopPlay or a reset has to
     * come first. Otherwise it marks a load in flight, which updateKtvState reports as LOADING,
     * and stops the player first if an earlier load has had no stop yet.
     */
    private void loadInner(final String uniqueID, ByteBuffer mediaData, String resourceID, MusicResourceType mediaResourceType, long millisecond) {
        RtcLogger.debug(TAG, "loadInner uniqueID: " + uniqueID + ", mRole: " + role + ", isLoadResource: " + isResourceLoaded + ", isStart: " + isStart + ", isLoadResourceButNoPlay: " + isLoadButNoPlay);
        if (isResourceLoaded && isStart) {
            return;
        }
        isResourceLoaded = true;
        isLoadSuccess = false;
        duration = 0;
        playerState = ZegoMediaPlayerState.NO_PLAY;
        uniqueId = uniqueID;
        updateKtvState(0);

        // isLoadButNoPlay stays true from the previous load until a stop or reset, so loading over
        // a loaded resource stops the player before the new load.
        if (isLoadButNoPlay) {
            mediaPlayer.stop();
        } else {
            isLoadButNoPlay = true;
        }
        loadResource(mediaData, resourceID, millisecond, mediaResourceType, new IZegoMediaPlayerLoadResourceCallback() {
            @Override
            public void onLoadResourceCallback(int errorCode) {
                // uniqueId always holds the latest requested load, so a result for an older
                // uniqueID is dropped and only the newest load changes state.
                Runnable runnable = () -> {
                    RtcLogger.debug(TAG, "onLoadResourceCallback errorCode: " + errorCode + ", mUniqueID: " + uniqueId + ", uniqueID: " + uniqueID);
                    if (!TextUtils.equals(uniqueId, uniqueID)) {
                        return;
                    }
                    switch (errorCode) {
                        // On success it records the duration, moves to STOPPED, clears progress,
                        // and starts playback through updateForRole if startPlay was called while
                        // the load was running.
                        case 0:
                            isLoadSuccess = true;
                            duration = mediaPlayer.getTotalDuration();
                            updateKtvState(2900001);
                            leaderUserId = uniqueID;
                            progressTimestamp = -1;
                            if (isStart) {
                                updateForRole();
                            }
                            break;
                        // Error 1008013 leaves every flag as loadInner set it.
                        case 1008013:
                            break;
                        // Any other error unloads and reports the code through updateKtvState.
                        default:
                            unloadInner(errorCode);
                            break;
                    }

                };
                if (mainHandler == null) {
                    runnable.run();
                } else {
                    mainHandler.post(runnable);
                }
            }

        });
    }

    private void loadResource(ByteBuffer mediaData, String resourceID, long millisecond, MusicResourceType mediaResourceType, IZegoMediaPlayerLoadResourceCallback callback) {
        ZegoMediaPlayerResource resource = new ZegoMediaPlayerResource();
        resource.startPosition = millisecond;
        switch (mediaResourceType) {
            case RESOURCE_TYPE_LOCAL:
                resource.loadType = ZegoMultimediaLoadType.FILE_PATH;
                resource.filePath = resourceID;
                break;
            case RESOURCE_TYPE_COPYRIGHT:
                resource.loadType = ZegoMultimediaLoadType.RESOURCE_ID;
                resource.resourceID = resourceID;
                break;
            case RESOURCE_TYPE_MEMORY:
                resource.loadType = ZegoMultimediaLoadType.MEMORY;
                // A heap buffer is copied into a direct buffer of the same capacity. The source
                // position is set to 0 before and after the copy and the copy is rewound, so both
                // start at 0. memoryLength is the capacity, not the remaining byte count.
                if (!mediaData.isDirect()) {
                    ByteBuffer byteBuffer2 = ByteBuffer.allocateDirect(mediaData.capacity());
                    mediaData.position(0);
                    byteBuffer2.put(mediaData);
                    byteBuffer2.rewind();
                    mediaData.position(0);
                    mediaData = byteBuffer2;
                }
                resource.memory = mediaData;
                resource.memoryLength = mediaData.capacity();
                break;
            case RESOURCE_TYPE_MEMORY_COPYRIGHT:
                resource.loadType = ZegoMultimediaLoadType.MEMORY_RESOURCE_ID;
                resource.resourceID = resourceID;
                if (!mediaData.isDirect()) {
                    ByteBuffer byteBuffer2 = ByteBuffer.allocateDirect(mediaData.capacity());
                    mediaData.position(0);
                    byteBuffer2.put(mediaData);
                    byteBuffer2.rewind();
                    mediaData.position(0);
                    mediaData = byteBuffer2;
                }
                resource.memory = mediaData;
                resource.memoryLength = mediaData.capacity();
                break;
        }

        mediaPlayer.loadResourceWithConfig(resource, callback);
    }

    /**
     * Clears isResourceLoaded before updateKtvState so the state no longer maps to LOADING. With a
     * nonzero code and no playing, paused or ended player state, the result is INITIAL.
     */
    private void unloadInner(int errorCode) {
        isResourceLoaded = false;
        reset(true, false);
        updateKtvState(errorCode);
    }

    /**
     * The isPauseInner flag keeps a pause from reaching the player twice. resume, startFromSync
     * and startPlayInner clear the flag after they call resume on the player.
     */
    private void pauseInner() {
        RtcLogger.debug(TAG, "pauseInner isPauseInner: " + isPauseInner);
        if (!isPauseInner) {
            mediaPlayer.pause();
            isPauseInner = true;
        }
    }

    /**
     * The listener is cleared first so no later callback reaches it. The player is destroyed and
     * the timer is cancelled and set to null, so this has to be the last call on the instance.
     */
    public void release() {
        RtcLogger.debug(TAG, "release");
        eventListener = null;
        engine.destroyMediaPlayer(mediaPlayer);
        timer.cancel();
        timer = null;
    }

    /**
     * Clears every start, pause and seek flag and cancels the co-singer check, but leaves the send
     * task running. withError also clears the load flags, so startPlay then needs a new load.
     * shouldTellPositionToZero is true only from stopPlay, and it leaves isLoadButNoPlay as it is.
     */
    private void reset(boolean withError, boolean shouldTellPositionToZero) {
        RtcLogger.debug(TAG, "reset widthError: " + withError + ", byManualStopPlay: " + shouldTellPositionToZero);

        cancelCheckNoRecvTask();
        if (!shouldTellPositionToZero) {
            isLoadButNoPlay = false;
        }

        if (withError) {
            isResourceLoaded = false;
            isLoadSuccess = false;
        }
        isStart = false;
        isStartedInner = false;
        isStarted = false;
        isPause = false;
        isPauseInner = false;
        isSyncingSeek = false;
        mPositionToSeekTo = -1;
    }

    /**
     * Used when a co-singer's player is not running. It moves the leader's position forward by the
     * network time passed since it was sent, seeks there, then starts or resumes. Example: leader
     * time 1000 with position 20000 and local time 1150 gives a target of 20150, and a local time
     * of 0 uses the position unchanged. syncProgressSeek does nothing until the player reports
     * PLAYING, so on the first start only the start call acts, and later messages go through
     * adjustPlayProgress.
     */
    private void startFromSync(long localTimeInfo, long position) {
        long networkTime = getNetworkTime();
        long progress = networkTime == 0 ? position : (position + (networkTime - localTimeInfo)); //同步歌词时间戳
        syncProgressSeek(progress);
        if (!isStartedInner) {
            mediaPlayer.start();
            isStartedInner = true;
        } else {
            mediaPlayer.resume();
            isPauseInner = false;
        }
    }

    /**
     * Only for a CoSinger, and only one task at a time; the first tick comes at once and the next
     * every 100 ms.
     */
    private void scheduleCheckNoRecvTask() {
        RtcLogger.debug(TAG, "scheduleCheckNoRecvLeaderSingerStateTask mRole: " + role + ", mCheckNoRecvLeaderSingerStateTask: " + checkNoRecvLeaderSingerStateTask);
        if (role != RoleType.CoSinger) {
            return;
        }
        if (checkNoRecvLeaderSingerStateTask == null) {
            checkNoRecvLeaderSingerStateTask = new CheckNoRecvTask();
            timer.scheduleAtFixedRate(checkNoRecvLeaderSingerStateTask, 0, 100);
        }
    }

    /**
     * Only for a LeadSinger or SoloSinger; the first message goes at once and the next every 60
     * ms.
     */
    private void scheduleSendStateTask() {
        RtcLogger.debug(TAG, "scheduleSendLeaderSingerPlayerStateTask mRole: " + role + ", mSendLeaderSingerPlayerStateTask: " + sendLeaderSingerPlayerStateTask);
        if (!(role == RoleType.LeadSinger || role == RoleType.SoloSinger)) {
            return;
        }
        if (sendLeaderSingerPlayerStateTask == null) {
            sendLeaderSingerPlayerStateTask = new SendStateTask();
            timer.scheduleAtFixedRate(sendLeaderSingerPlayerStateTask, 0, 60);
        }
    }

    /**
     * Drops positions outside 0 to duration. duration is 0 until a load succeeds, so before that
     * only position 0 passes.
     */
    private void seekToInner(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        if (millisecond < 0 || millisecond > duration) {
            RtcLogger.warn(TAG, "seekToInner position: " + millisecond + ", duration: " + duration);
            return;
        }
        mediaPlayer.seekTo(millisecond, callback);
    }

    /**
     * Runs on the timer thread and sends nothing unless the role is lead or solo and a uniqueId is
     * set. The message is a JSON object under key LS_SI, with NTP and CP from getSyncTimes, PS the
     * state value, UI the uniqueId, ID the userId and SS the sessionId.
     */
    private void sendSyncSei() {
        // Role and uniqueId are read once, so one message is built from one set of values even if
        // the handler thread changes the fields meanwhile.
        String currentUniqueID = uniqueId;
        RoleType currentRole = role;
        if ((currentRole == RoleType.LeadSinger || currentRole == RoleType.SoloSinger) && !TextUtils.isEmpty(currentUniqueID)) {
            KTVPlayerState currentState = ktvState;
            long[] syncTimes = getSyncTimes(currentState);
            JSONObject jsonObject = new JSONObject();
            JSONObject dict = new JSONObject();
            try {
                dict.put("NTP", syncTimes[0]);
                dict.put("CP", syncTimes[1]);
                dict.put("PS", currentState.value());
                dict.put("UI", currentUniqueID);
                dict.put("ID", userId);
                dict.put("SS", sessionId);
                jsonObject.put("LS_SI", dict);
            } catch (JSONException ignored) {
            }

            engine.sendSEI(jsonObject.toString().getBytes(StandardCharsets.UTF_8));

            // A lead singer also sends the same bytes on the AUX channel, which updateForRole
            // turns on for that role.
            if (currentRole == RoleType.LeadSinger) {
                engine.sendSEI(jsonObject.toString().getBytes(StandardCharsets.UTF_8), ZegoPublishChannel.AUX);
            }
        }
    }

    /**
     * Only a change of role runs updateForRole, so setting the same role twice leaves tasks and
     * playback as they are.
     */
    public void setClientRole(RoleType clientRole) {
        RtcLogger.debug(TAG, "setClientRole role: " + clientRole + ", mRole: " + role);
        if (role != clientRole) {
            role = clientRole;
            updateForRole();
        }
    }

    /**
     * With the limit on, the caller's volume is scaled to a base of 33 on track 0 or 21 on other
     * tracks, after the float-to-int cast. Volume 80 gives 33 * 80 / 100 = 26 on track 0 and 16
     * elsewhere. With the limit off the volume passes through unchanged.
     */
    private void setPlayVolumeInner(int volume) {
        int baseVolume = (int) (audioTrackIndex == 0 ? 33.600002F : 21.0F);
        int newVolume = volumeLimited ? baseVolume * volume / 100 : volume * 100 / 100;
        RtcLogger.debug(TAG, "setPlayVolumeInner volume: " + volume + ", innerVolume: " + newVolume);
        mediaPlayer.setPlayVolume(newVolume);
    }

    public void setUserId(String userId) {
        RtcLogger.debug(TAG, "setUserID userID: " + userId);
        this.userId = userId;
    }

    /**
     * Starts once per run: it draws a new sessionId, clears progress, then applies a pause or seek
     * the caller asked for before the player started. The stored seek is sent right after start
     * and its result is ignored.
     */
    private void startInner() {
        RtcLogger.debug(TAG, "startInner isStartInner: " + isStartedInner + ", isPause: " + isPause + ", mPositionToSeekTo: " + mPositionToSeekTo);
        if (isStartedInner) {
            return;
        }
        isStartedInner = true;
        mediaPlayer.start();
        sessionId = KTVEngineHolder.generateSessionId();
        progressTimestamp = -1;
        if (isPause) {
            pauseInner();
        }
        if (mPositionToSeekTo != -1) {
            seekToInner(mPositionToSeekTo, new IZegoMediaPlayerSeekToCallback() {
                @Override
                public void onSeekToTimeCallback(int i) {

                }
            });
            mPositionToSeekTo = -1;
        }
    }

    /**
     * Needs both a successful load and startPlay, and whichever comes last starts playback, either
     * startPlay through updateForRole or the load callback. When the player has already started,
     * it only brings the pause state in line with isPause.
     */
    private void startPlayInner() {
        RtcLogger.debug(TAG, "startPlayInner isLoadSuccess: " + isLoadSuccess + "， isStart: " + isStart + ", isStartInner: " + isStartedInner + ", isPause: " + isPause + ", isPauseInner: " + isPauseInner);
        if (!(isLoadSuccess && isStart)) {
            return;
        }
        if (isStartedInner) {
            if (isPause) {
                pauseInner();
            } else {
                if (isPauseInner) {
                    mediaPlayer.resume();
                    isPauseInner = false;
                }
            }
        } else {
            startInner();
        }
    }

    /**
     * Does nothing unless the player was started. It stops the player and clears every run flag,
     * including isLoadButNoPlay, since stop has now been called.
     */
    private void stopPlayInner() {
        RtcLogger.debug(TAG, "stopPlayInner isStartInner: " + isStartedInner);
        if (!isStartedInner) {
            return;
        }
        mediaPlayer.stop();
        isPause = false;
        isPauseInner = false;
        isStartedInner = false;
        isStarted = false;
        isSyncingSeek = false;
        mPositionToSeekTo = -1;
        isLoadButNoPlay = false;
    }

    /**
     * Applies one leader sync for a co-singer whose resource loaded and whose startPlay is in
     * effect, skipping position -1 and time 0. A running player is adjusted by adjustPlayProgress,
     * and a stopped or paused one is started or resumed at the leader's position.
     */
    private void syncCoSingerProgress(long localNtpTimeInfo, long time) {
        if (role != RoleType.CoSinger) {
            return;
        }
        if (!(isLoadSuccess && isStart)) {
            return;
        }
        if (time == -1) {
            return;
        }
        if (localNtpTimeInfo == 0) {
            return;
        }
        if (isStartedInner && !isPauseInner) {
            adjustPlayProgress(localNtpTimeInfo, time);
        } else {
            startFromSync(localNtpTimeInfo, time);
        }
    }

    /**
     * Accepts only messages whose userID equals leaderUserId. Each accepted message sets the
     * silence counter back to 0. If the leader is not PLAYING, a co-singer player that is still
     * running is paused and the method returns.
     */
    public void onSyncMessage(KtvSyncMessage.SyncInfo syncInfo) {
        if (!syncInfo.userID.equals(leaderUserId)) {
            return;
        }
        noRecvTime = 0;
        if (syncInfo.state != KTVPlayerState.PLAYING && !isPauseInner) {
            pauseInner();
            return;
        }
        syncCoSingerProgress(syncInfo.time, syncInfo.position);
    }

    /**
     * A player that is running when the role turns to co-singer is paused until a leader message
     * restarts it through startFromSync.
     */
    private void syncPlayInner() {
        RtcLogger.debug(TAG, "syncPlayInner isStartInner: " + isStartedInner);
        if (isStartedInner) {
            pauseInner();
        }
    }

    /**
     * Keeps at most one sync seek in flight: isSyncingSeek is set here and cleared on the handler
     * thread when the seek callback arrives. No seek is sent before the player has reported
     * PLAYING.
     */
    private void syncProgressSeek(long progress) {
        if (isSyncingSeek || !isStarted) {
            return;
        }
        isSyncingSeek = true;
        if (mediaPlayer != null) {
            seekToInner(progress, new IZegoMediaPlayerSeekToCallback() {
                @Override
                public void onSeekToTimeCallback(int i) {
                    Runnable runnable = () -> isSyncingSeek = false;
                    if (mainHandler == null) {
                        runnable.run();
                    } else {
                        mainHandler.post(runnable);
                    }
                }
            });
        } else {
            RtcLogger.warn(TAG, "syncProgressSeek mMediaPlayer == null ??");
            isSyncingSeek = false;
        }
    }

    /**
     * Runs on a role change, on startPlay, and after a successful load when startPlay came first.
     * A null role matches no branch and changes nothing.
     */
    private void updateForRole() {
        if (role == RoleType.Audience || role == RoleType.Anchor) {// 听众停止播放
            stopPlayInner();
            cancelSendStateTask();
            cancelCheckNoRecvTask();
        } else if (role == RoleType.LeadSinger || role == RoleType.SoloSinger) {// 主唱开始播放，暂停伴唱的同步歌词；
            mediaPlayer.enableAux(true);
            startPlayInner();
            scheduleSendStateTask();
            cancelCheckNoRecvTask();
        } else if (role == RoleType.CoSinger) {// 伴唱停止播放，同步歌词了
            mediaPlayer.enableAux(false);

            syncPlayInner();
            cancelSendStateTask();
            scheduleCheckNoRecvTask();
        }
    }

    /**
     * Stored for getCurrentInfo and passed to the player.
     */
    @Override
    public void enableRepeat(boolean enable) {
        repeatEnabled = enable;
        mediaPlayer.enableRepeat(enable);
    }

    /**
     * Returns null until a load succeeds, then the same cached object every time. A new uniqueId
     * resets its fields, and duration and track count are read once per resource. With
     * isTrackProgress the position comes from getSyncTimes, with -1 shown as 0; without it the
     * last position stays. In INITIAL or LOADING, getSyncTimes also clears progressTimestamp.
     */
    @Override
    public KtvPlayerInfo getCurrentInfo(boolean isTrackProgress) {
        if (!isLoadSuccess) {//load成功后才有信息
            return null;
        }

        KtvPlayerInfo playerInfo = currentInfo == null ? currentInfo = new KtvPlayerInfo() :currentInfo;

        boolean needUpdate = !TextUtils.equals(playerInfo.uniqueId, uniqueId);
        if (needUpdate) {
            playerInfo.uniqueId = uniqueId;
            playerInfo.duration = 0;
            playerInfo.audioTrackCount = 0;
            playerInfo.position = 0;
        }
        if (playerInfo.duration == 0 && isLoadSuccess) {
            playerInfo.duration = (int) duration;
            playerInfo.audioTrackCount = mediaPlayer.getAudioTrackCount();
        }

        KTVPlayerState state = ktvState;

        if (isTrackProgress) {
            long[] times = getSyncTimes(state);
            int i = (int) times[1];
            playerInfo.position = (i != -1 ? i : 0);
        }
        playerInfo.volume = playVolume;
        playerInfo.state = state;
        playerInfo.audioTrackIndex = audioTrackIndex;
        playerInfo.audioPublishTrackIndex = audioPublishTrackIndex;
        playerInfo.repeatEnabled = repeatEnabled;
        return playerInfo;
    }

    /**
     * Asks the player directly, unlike getCurrentInfo, which uses the duration stored when the
     * load succeeded.
     */
    @Override
    public int getTotalDuration() {
        return (int) mediaPlayer.getTotalDuration();
    }

    @Override
    public void load(String uniqueID, String path, long millisecond, MusicResourceType mediaResourceType) {
        RtcLogger.info(TAG, "load uniqueID: " + uniqueID + ", path: " + path + ", millisecond: " + millisecond + ", resourceType: " + mediaResourceType);
        if (TextUtils.isEmpty(uniqueID) || TextUtils.isEmpty(path)) {
            return;
        }
        if (mediaResourceType != MusicResourceType.RESOURCE_TYPE_LOCAL && mediaResourceType != MusicResourceType.RESOURCE_TYPE_COPYRIGHT) {
            return;
        }
        loadInner(uniqueID, null, path, mediaResourceType, millisecond);
    }

    @Override
    public void loadFromMemory(String uniqueID, String resourceID, ByteBuffer mediaData, long millisecond, MusicResourceType mediaResourceType) {
        RtcLogger.info(TAG, "load uniqueID: " + uniqueID + ", resourceID: " + resourceID + ", mediaData: " + (mediaData == null ? "null" : mediaData.capacity()) + ", millisecond: " + millisecond + ", resourceType: " + mediaResourceType);
        if (TextUtils.isEmpty(uniqueID) || mediaData == null || mediaData.capacity() == 0) {
            return;
        }
        if (mediaResourceType != MusicResourceType.RESOURCE_TYPE_MEMORY && mediaResourceType != MusicResourceType.RESOURCE_TYPE_MEMORY_COPYRIGHT) {
            return;
        }
        if (mediaResourceType == MusicResourceType.RESOURCE_TYPE_MEMORY_COPYRIGHT && TextUtils.isEmpty(resourceID)) {
            return;
        }
        loadInner(uniqueID, mediaData, resourceID, mediaResourceType, millisecond);
    }

    /**
     * Only for lead or solo singers after startPlay. If the player has not started yet, isPause is
     * recorded and startInner pauses right after starting.
     */
    @Override
    public void pause() {
        RtcLogger.info(TAG, "pause mRole: " + role + ", isStart: " + isStart + ", isPaused: " + isPause);
        if (role != RoleType.LeadSinger && role != RoleType.SoloSinger) {
            return;
        }
        // 未开始，不能暂停
        if (!isStart) {
            return;
        }
        if (isPause) {
            return;
        }
        if (isStartedInner) {
            pauseInner();
        }
        isPause = true;
    }

    /**
     * Only for lead or solo singers, and only when pauseInner has actually paused the player.
     */
    @Override
    public void resume() {
        RtcLogger.info(TAG, "resume mRole: " + role + ", isPauseInner: " + isPauseInner);
        if (role != RoleType.LeadSinger && role != RoleType.SoloSinger) {
            return;
        }
        if (!isPauseInner) {
            return;
        }
        mediaPlayer.resume();
        isPause = false;
        isPauseInner = false;
    }

    /**
     * Only for lead or solo singers. Before the player reports PLAYING, the target is stored and
     * startInner applies it after starting, and a later call replaces an earlier stored target.
     */
    @Override
    public void seekTo(long millisecond) {
        RtcLogger.info(TAG, "seekTo: " + millisecond + ", mRole: " + role + ", isStarted: " + isStarted);
        if (role != RoleType.LeadSinger && role != RoleType.SoloSinger) {
            return;
        }
        if (isStarted) {
            seekToInner(millisecond, new IZegoMediaPlayerSeekToCallback() {
                @Override
                public void onSeekToTimeCallback(int i) {

                }
            });
        } else {
            mPositionToSeekTo = millisecond;
        }
    }

    @Override
    public void setAudioPublishTrackIndex(int index) {
        audioPublishTrackIndex = index;
        mediaPlayer.setAudioTrackPublishIndex(index);
    }

    /**
     * The play volume is applied again because the limited volume base depends on the track index.
     */
    @Override
    public void setAudioTrackIndex(int track) {
        audioTrackIndex = track;
        mediaPlayer.setAudioTrackIndex(track);
        setPlayVolumeInner(playVolume);
    }

    /**
     * Clamped to 0 to 100 before it is stored: 150 becomes 100 and -5 becomes 0.
     */
    @Override
    public void setPlayVolume(int volume) {
        RtcLogger.debug(TAG, "setPlayVolume volume: " + volume);
        playVolume = volume > 100 ? 100 : volume < 0 ? 0 : volume;
        setPlayVolumeInner(playVolume);
    }

    /**
     * Clamped to 20 to 60 ms, so 10 becomes 20 and 100 becomes 60. This rate sets how fresh
     * progressTimestamp is for the SEI and for sync.
     */
    @Override
    public void setProcessInterval(long interval) {
        RtcLogger.info(TAG, "setProcessInterval interval: " + interval);
        if (interval < 20) {
            interval = 20;
        } else if (interval > 60) {
            interval = 60;
        }
        mediaPlayer.setProgressInterval(interval);
    }

    /**
     * Clamped to 0 to 100 and passed on unchanged, with no track-based limit.
     */
    @Override
    public void setPublishVolume(int volume) {
        volume = volume > 100 ? 100 : volume < 0 ? 0 : volume;
        int innerVolume = 100 * volume / 100;
        RtcLogger.debug(TAG, "setPlayVolume volume: " + volume + ", innerVolume: " + innerVolume);
        mediaPlayer.setPublishVolume(innerVolume);
    }

    /**
     * An interval of 0 turns sound level monitoring off, and any other value turns it on with that
     * interval.
     */
    @Override
    public void setSoundLevelMonitorInterval(int interval) {
        mediaPlayer.enableSoundLevelMonitor(interval != 0, interval);
    }

    /**
     * Needs an earlier load call but not its completion. The first call sets isStart and runs
     * updateForRole, and later calls are ignored until stopPlay or a reset clears isStart.
     */
    @Override
    public void startPlay() {
        RtcLogger.info(TAG, "startPlay mRole: " + role + ", isStart: " + isStart + ", isLoadResource: " + isResourceLoaded);
        if (isStart || !isResourceLoaded) {
            return;
        }
        isStart = true;
        updateForRole();
    }

    /**
     * Stops the player if it was started, then clears the run flags but keeps the load flags, so
     * startPlay can run again on the same resource.
     */
    @Override
    public void stopPlay() {
        RtcLogger.info(TAG, "stopPlay");
        stopPlayInner();
        reset(false, true);
    }

    /**
     * Compares the network time at which each side's track would have been at position 0: local
     * time minus local position against leader time minus leader position. If they differ by more
     * than 30 ms it seeks, and ntpTime + former + latency reduces to leader position + (now -
     * leader time). Example: leader 1000 and 20000, local 1100 and 20050, latency 50, now 1120, so
     * the seek goes to 20120.
     */
    private void adjustPlayProgress(long localNtpTimeInfo, long theTime) {
        final long localProgress = progressTimestamp;
        final long currentTime = extractPosition(localProgress);//当前进度

        final long localTime = extractTimestamp(localProgress);
        // With no progress since the last start or reset there is nothing to compare.
        if (currentTime == -1 || localTime == 0) {
            return;
        }
        final long syncLatency = localNtpTimeInfo - theTime;
        long latency = localTime - currentTime - syncLatency;
        long diff = Math.abs(latency);

        if (diff > 30) {
            long former = currentTime - localTime;
            long ntpTime = getNetworkTime();
            long seekMs = ntpTime + former + latency;
            syncProgressSeek(seekMs);
        }
    }

    /**
     * The code gives a base state: 0 or 2900001 give STOPPED and any other code gives INITIAL. A
     * load in flight replaces it with LOADING; otherwise PLAYING, PAUSING or PLAY_ENDED in
     * playerState replaces it. The listener hears only real changes, with the code passed along.
     */
    private void updateKtvState(int errorCode) {
        KTVPlayerState result;
        if (errorCode == 2900001) {
            result = KTVPlayerState.STOPPED;
        } else {
            if (errorCode != 0) {
                result = KTVPlayerState.INITIAL;
            } else {
                result = KTVPlayerState.STOPPED;
            }
        }

        if (isResourceLoaded && !isLoadSuccess) {
            result = KTVPlayerState.LOADING;
        } else {
            if (playerState == ZegoMediaPlayerState.PLAYING) {
                result = KTVPlayerState.PLAYING;
            } else if (playerState == ZegoMediaPlayerState.PAUSING) {
                result = KTVPlayerState.PAUSED;
            } else if (playerState == ZegoMediaPlayerState.PLAY_ENDED) {
                result = KTVPlayerState.PLAY_ENDED;
            }
        }
        if (ktvState == result) {
            return;
        }
        ktvState = result;
        KtvPlayerEventListener listener = eventListener;
        if (listener != null) {
            listener.onPlayerStateChanged(mediaPlayer, result, errorCode);
        }
    }

    /**
     * Cancelling stops future ticks, and a tick already posted is dropped by the identity check in
     * CheckNoRecvTask.
     */
    private void cancelCheckNoRecvTask() {
        RtcLogger.debug(TAG, "cancelCheckNoRecvLeaderSingerStateTask mRole: " + role + ", mCheckNoRecvLeaderSingerStateTask: " + checkNoRecvLeaderSingerStateTask);
        if (checkNoRecvLeaderSingerStateTask != null) {
            checkNoRecvLeaderSingerStateTask.cancel();
            checkNoRecvLeaderSingerStateTask = null;
        }
    }

    /**
     * Setting the field to null lets scheduleSendStateTask build a fresh task later.
     */
    private void cancelSendStateTask() {
        RtcLogger.debug(TAG, "cancelSendLeaderSingerPlayerStateTask mRole: " + role + ", mSendLeaderSingerPlayerStateTask: " + sendLeaderSingerPlayerStateTask);
        if (sendLeaderSingerPlayerStateTask != null) {
            sendLeaderSingerPlayerStateTask.cancel();
            sendLeaderSingerPlayerStateTask = null;
        }
    }
}
