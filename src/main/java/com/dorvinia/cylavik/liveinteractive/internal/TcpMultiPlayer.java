/*
 * Plays one live stream by racing several child players on different addresses and keeping the
 * first that delivers a frame. startPlayerThread runs startPlayerInternal on a new thread, which
 * adds children (a cached winning address first, if any, then addresses from urlModule.nextIp).
 * The children call back into innerListener, which picks the winner, drops the rest and counts
 * failures. Only the winner is wired to innerPlayerListener, which forwards its events to
 * playerListener and restarts the race on errors. playerList is shared across these threads under
 * lock, and the loop reads urlModule, so setPlayerConfig must supply it before start or setUrl are
 * used.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BasePullAudioStreamType;
import com.dorvinia.cylavik.liveinteractive.utils.HttpDnsEngine;
import com.dorvinia.cylavik.liveplayer.LivePlayerController;
import com.dorvinia.cylavik.utilities.ThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TcpMultiPlayer extends LiveInteractiveBasePlayer {
    private final static String TAG = "TcpMultiPlayer";

    /**
     * Each factory method builds a player fixed to one pull type; that type later decides whether
     * createPlayer builds HTTP or RTMP children.
     */
    public static class PlayerFactory {
        public static TcpMultiPlayer createRtmpPlayer() {
            TcpMultiPlayer newPlayer = null;
            MethodTracer.i(68417);
            newPlayer = new TcpMultiPlayer(BasePullAudioStreamType.rtmp);
            MethodTracer.o(68417);
            return newPlayer;
        }

        public static TcpMultiPlayer createHttpPlayer() {
            TcpMultiPlayer newPlayer = null;
            MethodTracer.i(68418);
            newPlayer = new TcpMultiPlayer(BasePullAudioStreamType.http);
            MethodTracer.o(68418);
            return newPlayer;
        }
    }

    /**
     * Outside listener: the winner's events reach it through innerPlayerListener, and total
     * failure is reported to it from innerListener.
     */
    public ILiveInteractivePlayerListener playerListener;
    /**
     * Stored so each new child and the current winner get the same RTMP state listener.
     */
    public IRtmpPlayerInternalStateListener rtmpStateListener;
    /**
     * Handed by reference to every child created after it is set.
     */
    public StreamInfo playerSetting;
    public BasePullAudioStreamType pullType;
    /**
     * Thread running the start loop; stop joins and clears it, and a new start replaces it.
     */
    public Thread playerThread;
    public MultiUrlManager urlModule;
    /**
     * Child that delivered the first frame in the current race; null until then and reset at each
     * start. The getters, setMuted and the player listener act on it alone.
     */
    public LiveInteractiveBasePlayer finalPlayer;
    /**
     * Children racing or playing, guarded by lock; the winner stays in it after the losers are
     * removed.
     */
    public List<LiveInteractiveBasePlayer> playerList;
    /**
     * Cleared by stop on the caller's thread and read by the loop thread, hence volatile; the loop
     * exits once it is false.
     */
    public volatile boolean running = false;
    /**
     * Addresses whose child failed to initialise, without duplicates; compared with urlModule to
     * decide that every address has failed.
     */
    public ArrayList<String> failedUrls;
    /**
     * Race limits: at most maxPlayerCount children at once, a new one no sooner than
     * intervalTimeoutMs after the last start, and retryIntervalMs passed to each child through
     * seekTo. setBufferTimeMs and onInitFinished rewrite them.
     */
    public int maxPlayerCount = 3;
    public boolean reconnectEnabled = true;
    public int intervalTimeoutMs = 500;
    public int retryIntervalMs = 5;
    /**
     * Counted only while reconnect is disabled; it drives retryIntervalMs and wraps back to zero
     * at three.
     */
    public int failureCount = 0;
    /**
     * Raised for each failed child and lowered by one for each child started while it is positive.
     */
    public int pendingStartCount = 0;
    /**
     * Set by the first frame callback or by stop; ends the start loop and makes later first frames
     * count as late.
     */
    public volatile boolean firstFrameReceived = false;
    /**
     * Address of the last winner, retried first on the next start when reconnect is enabled.
     */
    public String cachedUrl = null;
    public final Object lock = new Object();

    /**
     * Builds a fresh child for the pull type given to the constructor; any type other than HTTP or
     * RTMP logs an error and gives null.
     */
    public final LiveInteractiveBasePlayer createPlayer() {
        MethodTracer.i(68436);
        LiveInteractiveBasePlayer player = null;
        if (pullType == BasePullAudioStreamType.http) {
            player = new LiveInteractiveHttpPlayer();
        } else if (pullType == BasePullAudioStreamType.rtmp) {
            player = new RtmpInteractivePlayer();
        } else {
            AudioLogger.logError(TAG, "not support pullType " + pullType.getName());
        }
        MethodTracer.o(68436);
        return player;
    }

    public TcpMultiPlayer(BasePullAudioStreamType pullType) {
        playerSetting = new StreamInfo();
        AudioLogger.logInfo(TAG, "TcpMultiPlayer " + pullType.getName() + " hascode=" + hashCode());
        this.pullType = pullType;
        playerList = new ArrayList<LiveInteractiveBasePlayer>();
        failedUrls = new ArrayList<String>();
    }

    /** Starts the child players again with the current stream settings. */
    @Override
    public void start() {
        startPlayerThread();
    }

    /**
     * A running loop is ended first through stop, which also stops the current children, so each
     * call begins a new race. running is set before the thread starts so startPlayerInternal does
     * not return at once.
     */
    public void startPlayerThread() {
        MethodTracer.i(68420);
        if (playerThread != null) {
            AudioLogger.logWarn(TAG, "already started, to restart");
            stop();
        }
        playerThread = new Thread(new Runnable() {

            @Override
            public void run() {
                MethodTracer.i(68410);
                runPlayerLoop();
                MethodTracer.o(68410);
            }
        });
        running = true;
        playerThread.start();
        MethodTracer.o(68420);
    }

    private void runPlayerLoop() {
        MethodTracer.i(68438);
        startPlayerInternal();
        MethodTracer.o(68438);
    }

    /**
     * Blocks playerThread until a child delivers its first frame, running is cleared, or urlModule
     * has no address left. Being synchronized on this player, a new loop waits for an older one to
     * leave.
     */
    public final synchronized void startPlayerInternal() {
        MethodTracer.i(68421);
        AudioLogger.logInfo(TAG, "startPlayerInternal start " + hashCode());
        if (!running) {
            AudioLogger.logInfo(TAG, "startPlayerInternal thread is exit");
            MethodTracer.o(68421);
            return;
        }
        long startPlayerTime = 0;
        // Cleared so the loop runs until a child of this race reports a frame.
        firstFrameReceived = false;
        // Children left stopped by an earlier run are released so they do not fill the slots.
        synchronized (lock) {
            for (LiveInteractiveBasePlayer player : playerList) {
                if (player != null) {
                    player.release();
                }
            }
            playerList.clear();
        }
        finalPlayer = null;
        // Retry the address that last delivered a first frame before asking the module for new ones
        if (cachedUrl != null && reconnectEnabled) {
            LiveInteractiveBasePlayer notifyPlayer = createPlayer();
            notifyPlayer.setProtocolListener(innerListener);
            notifyPlayer.setRtmpStateListener(rtmpStateListener);
            notifyPlayer.seekTo(retryIntervalMs);
            notifyPlayer.setStreamInfo(playerSetting);
            notifyPlayer.setVolume(volume);
            AudioLogger.logInfo(TAG, String.format("startPlayer cachedUrl = %s", cachedUrl));
            notifyPlayer.setUrl(cachedUrl);
            synchronized (lock) {
                playerList.add(notifyPlayer);
            }
            // Cleared after use, so the cached address is tried once per start; it is set again
            // only when a child wins.
            cachedUrl = null;
        }
        // Taking the time after the cached child is added makes the first address from urlModule
        // wait intervalTimeoutMs behind it; with no cached child the list is empty and the first
        // address starts at once.
        startPlayerTime = System.currentTimeMillis();
        // Start players on further addresses, at most maxPlayerCount at once and one per interval,
        // until one of them delivers its first frame
        while (!firstFrameReceived && this.running) {
            long now = System.currentTimeMillis();
            // Waits in 1 ms steps while the list is full, or while the last start is younger than
            // intervalTimeoutMs and a child exists. Example with 500 ms and a limit of 3: children
            // start near 0, 500 and 1000 ms, then the loop waits until a failure removes one. An
            // empty list skips the interval, so a failure that empties it starts the next address
            // at once.
            if ((pendingStartCount < 0 || playerList.size() >= this.maxPlayerCount || (now - startPlayerTime < this.intervalTimeoutMs && playerList.size() > 0))) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                }
                continue;
            }
            if (pendingStartCount > 0) {
                pendingStartCount--;
            }
            startPlayerTime = System.currentTimeMillis();
            String url = this.urlModule.nextIp();
            AudioLogger.logInfo(TAG, String.format("startPlayer url = %s", url));
            // A null address means urlModule has none left; the loop ends and the children already
            // started keep racing.
            if (url == null) {
                break;
            }
            // Same setup as the cached child; every child reports to innerListener, so the race is
            // decided in onFirstFrameRecived and onInitFinished.
            LiveInteractiveBasePlayer notifyPlayer = createPlayer();
            notifyPlayer.setProtocolListener(innerListener);
            notifyPlayer.setRtmpStateListener(rtmpStateListener);
            notifyPlayer.seekTo(retryIntervalMs);
            notifyPlayer.setStreamInfo(playerSetting);
            notifyPlayer.setVolume(volume);
            notifyPlayer.setUrl(url);
            synchronized (lock) {
                playerList.add(notifyPlayer);
            }
            // Short pause between starts; an interrupt is ignored and the loop condition decides
            // whether to continue.
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
            }
        }
        AudioLogger.logInfo(TAG, "startPlayerInternal end. mPlayerList.size=" + playerList.size());
        MethodTracer.o(68421);
    }

    @Override
    public void setUrl(String streamUrl) {
        MethodTracer.i(68422);
        // The given address is ignored; addresses come from urlModule, and the call only restarts
        // the race.
        startPlayerThread();
        MethodTracer.o(68422);
    }

    @Override
    public void setBufferTimeMs(int timeout) {
        MethodTracer.i(68423);
        AudioLogger.logInfo(TAG, "setIntervalTimeoutSec timeout = " + timeout);
        // The timeout becomes the gap between starts. At 30000 ms or more, for example 30000, only
        // one child runs at a time and the cached address is not retried; anything lower restores
        // three children and reconnecting.
        intervalTimeoutMs = timeout;
        if (intervalTimeoutMs >= 30 * 1000) {
            maxPlayerCount = 1;
            reconnectEnabled = false;
        } else {
            maxPlayerCount = 3;
            reconnectEnabled = true;
        }
        MethodTracer.o(68423);
    }

    @Override
    public void setMuted(boolean muted) {
        MethodTracer.i(68424);
        AudioLogger.logInfo(TAG, String.format("mutePlayer muted = %b", muted));
        // Only the winner is muted; children still racing are untouched, and a winner chosen later
        // does not get this value.
        if (finalPlayer != null) {
            finalPlayer.setMuted(muted);
        }
        MethodTracer.o(68424);
    }

    @Override
    public void setPlayerConfig(MultiUrlManager module) {
        MethodTracer.i(68419);
        AudioLogger.logInfo(TAG, "playStream multiUrlModule " + this.hashCode());
        // Replacing the module restarts the race; innerPlayerListener also calls this after an
        // error to race again.
        urlModule = module;
        startPlayerThread();
        MethodTracer.o(68419);
    }

    @Override
    public long getCurrentPosition() {
        MethodTracer.i(68430);
        // Position, duration, buffer and URL come from the winner; before one exists these return
        // 0 or null.
        if (finalPlayer != null) {
            long current = finalPlayer.getCurrentPosition();
            MethodTracer.o(68430);
            return current;
        }
        MethodTracer.o(68430);
        return 0;
    }

    @Override
    public long getDuration() {
        MethodTracer.i(68431);
        if (finalPlayer != null) {
            long duration = finalPlayer.getDuration();
            MethodTracer.o(68431);
            return duration;
        }
        MethodTracer.o(68431);
        return 0;
    }

    @Override
    public void seekTo(int seekTime) {
    }

    @Override
    public long getBufferPosition() {
        MethodTracer.i(68432);
        if (finalPlayer != null) {
            long buffer = finalPlayer.getBufferPosition();
            MethodTracer.o(68432);
            return buffer;
        }
        MethodTracer.o(68432);
        return 0;
    }

    @Override
    public String getUrl() {
        MethodTracer.i(68429);
        if (finalPlayer != null) {
            String url = finalPlayer.getUrl();
            MethodTracer.o(68429);
            return url;
        }
        MethodTracer.o(68429);
        return null;
    }

    @Override
    public void stop() {
        MethodTracer.i(68427);
        AudioLogger.logInfo(TAG, "stop invoker. mPlayerList.size=" + playerList.size() + " hascode=" + hashCode());
        // Clearing running first lets the loop leave within one 1 ms step; joinThread waits up to
        // 5000 ms for it.
        running = false;
        if (playerThread != null) {
            Thread moribund = playerThread;
            ThreadUtils.joinThread(moribund, 5000L);
            AudioLogger.logInfo(TAG, "stop startThread already exit");
            playerThread = null;
        }
        // Marks the race as decided, so a first frame arriving after stop is treated as late and
        // that child is dropped.
        firstFrameReceived = true;
        if (finalPlayer != null) {
            finalPlayer.stop();
        }
        // Children are stopped but stay in playerList until release or the next start empties it.
        synchronized (lock) {
            for (LiveInteractiveBasePlayer player : playerList) {
                if (player != null) {
                    player.stop();
                }
            }
        }
        AudioLogger.logInfo(TAG, "stop done");
        MethodTracer.o(68427);
    }

    @Override
    public void release() {
        MethodTracer.i(68428);
        AudioLogger.logInfo(TAG, "release. mPlayerList.size=" + playerList.size());
        // The winner is normally also in playerList, so the loop below reaches it as well.
        if (finalPlayer != null) {
            finalPlayer.release();
        }
        synchronized (lock) {
            for (LiveInteractiveBasePlayer player : playerList) {
                if (player != null) {
                    player.release();
                }
            }
            playerList.clear();
        }
        MethodTracer.o(68428);
    }

    /**
     * Attached to every child; its methods are synchronized on this listener object and take lock
     * before touching playerList.
     */
    public LivePlayerController.ILiveProtocolListener innerListener = new LivePlayerController.ILiveProtocolListener() {
        @Override
        public synchronized void onFirstFrameRecived(LiveInteractiveBasePlayer player) {
            MethodTracer.i(68412);
            synchronized (lock) {
                AudioLogger.logInfo(TAG, "onFirstFrameRecived mPlayerList.size = " + playerList.size());
                Iterator<LiveInteractiveBasePlayer> iterator = playerList.iterator();
                // The first player to deliver a frame becomes the final one; all others are dropped
                if (!firstFrameReceived) {
                    firstFrameReceived = true;
                    while (iterator.hasNext()) {
                        LiveInteractiveBasePlayer next = iterator.next();
                        AudioLogger.logInfo(TAG, "onFirstFrameRecived player=" + next.hashCode());
                        if (next != player) {
                            AudioLogger.logInfo(TAG, "onFirstFrameRecived remove 1 = " + next.getUrl());
                            next.stop();
                            next.release();
                            iterator.remove();
                        } else {
                            finalPlayer = next;
                            finalPlayer.setPlayerListener(innerPlayerListener);
                            // The winning address is kept for the next start, and its host is
                            // written back to urlModule.
                            cachedUrl = next.getUrl();
                            urlModule.writeCachedIp(HttpDnsEngine.getInstance().getUrlHost(cachedUrl));
                            AudioLogger.logInfo(TAG, "onFirstFrameRecived mFinalPlayer.getUrl() = " + finalPlayer.getUrl());
                        }
                    }
                    AudioLogger.logInfo(TAG, "onFirstFrameRecived isFirstFrameRecived false = " + firstFrameReceived);
                } else {
                    // A frame after the race is decided, or after stop, drops the reporting child:
                    // it is stopped, released and removed.
                    while (iterator.hasNext()) {
                        LiveInteractiveBasePlayer next = iterator.next();
                        if (next == player) {
                            AudioLogger.logInfo(TAG, "onFirstFrameRecived remove 2 = " + next.getUrl());
                            next.stop();
                            next.release();
                            iterator.remove();
                        }
                    }
                    AudioLogger.logInfo(TAG, "onFirstFrameRecived isFirstFrameRecived true = " + firstFrameReceived);
                }
            }
            MethodTracer.o(68412);
        }

        @Override
        public synchronized void onInitFinished(LiveInteractiveBasePlayer player, boolean isSuc) {
            MethodTracer.i(68411);
            AudioLogger.logInfo(TAG, "onInitFinished isSuc = " + isSuc);
            // Success needs no action; the child stays in the race until it delivers a frame or
            // fails.
            if (isSuc) {
                MethodTracer.o(68411);
                return;
            }
            AudioLogger.logInfo(TAG, String.format("onInitFinished mPlayerList.size() = %d", playerList.size()));
            synchronized (lock) {
                Iterator<LiveInteractiveBasePlayer> iterator = playerList.iterator();
                while (iterator.hasNext()) {
                    LiveInteractiveBasePlayer next = iterator.next();
                    AudioLogger.logInfo(TAG, "onInitFinished player=" + next.hashCode());
                    if (next == player) {
                        next.stop();
                        next.release();
                        AudioLogger.logInfo(TAG, "onInitFinished remove player = " + next);
                        iterator.remove();
                    }
                }
            }
            AudioLogger.logInfo(TAG, String.format("onInitFinished mPlayerList.size() = %d", playerList.size()));
            // Each failure raises pendingStartCount, which the start loop lowers as it starts
            // further children.
            pendingStartCount++;
            // Without reconnect the value grows per failure and wraps: failures one, two and three
            // give 5, 10 and 15, then the counter returns to 0 and the fourth gives 5. With
            // reconnect it stays 5.
            if (!reconnectEnabled) {
                ++failureCount;
                retryIntervalMs = failureCount * 5;
                if (failureCount >= 3) {
                    failureCount = 0;
                }
            } else {
                retryIntervalMs = 5;
            }
            AudioLogger.logInfo(TAG, String.format("onInitFinished url = %s", player.getUrl()));
            if (!failedUrls.contains(player.getUrl())) {
                failedUrls.add(player.getUrl());
            }
            // Total failure is reported when failedUrls covers every address of urlModule, or when
            // none remain and no child is racing. failedUrls is cleared only when a listener is
            // present to receive error 201.
            if (urlModule.containsAllIps(failedUrls) || (urlModule.remainingCount() <= 0 && playerList.size() <= 0)) {
                AudioLogger.logInfo(TAG, "all tcp player failed !");
                if (playerListener != null) {
                    failedUrls.clear();
                    playerListener.onLivePlayerError(201, "all tcp player failed");
                }
            }
            MethodTracer.o(68411);
        }
    };

    /**
     * Attached only to the winner, so events from losing children never reach playerListener.
     */
    public LiveInteractiveBasePlayer.ILiveInteractivePlayerListener innerPlayerListener = new LiveInteractiveBasePlayer.ILiveInteractivePlayerListener() {
        @Override
        public void onNullStream(String message) {
            MethodTracer.i(68416);
            AudioLogger.logInfo(TAG, String.format("onNullStream: %s", message));
            if (playerListener != null) {
                playerListener.onNullStream(message);
            }
            MethodTracer.o(68416);
        }

        @Override
        public void onGetSynchronData(byte[] data, int size) {
            MethodTracer.i(68415);
            if (playerListener != null) {
                playerListener.onGetSynchronData(data, size);
            }
            MethodTracer.o(68415);
        }

        @Override
        public void onLivePlayerError(int what, String message) {
            MethodTracer.i(68414);
            AudioLogger.logInfo(TAG, String.format("onLivePlayerError: %s", message));
            // Only code 205 is passed on; any code still leads to the disconnect or restart
            // decision below.
            if (playerListener != null && what == 205) {
                playerListener.onLivePlayerError(what, message);
            }
            // With no addresses left and no cached address to retry, playback gives up. Otherwise
            // playStream stops the current children and races again.
            if (urlModule.remainingCount() <= 0 && (cachedUrl == null || !reconnectEnabled)) {
                if (playerListener != null) {
                    playerListener.onLivePlayerStateChanged(LiveInteractiveBasePlayer.PlayerStatusInternal.DISCONNECTED);
                }
            } else {
                // The restart stops this winner through stop, and startPlayerInternal then tries
                // cachedUrl first, which normally holds this winner's address.
                setPlayerConfig(urlModule);
            }
            MethodTracer.o(68414);
        }

        @Override
        public void onLivePlayerStateChanged(LiveInteractiveBasePlayer.PlayerStatusInternal playerStatusInternal) {
            MethodTracer.i(68413);
            AudioLogger.logInfo(TAG, "onLivePlayerStateChanged: " + playerStatusInternal);
            if (playerListener != null) {
                playerListener.onLivePlayerStateChanged(playerStatusInternal);
            }
            MethodTracer.o(68413);
        }
    };

    @Override
    public void setVolume(float volume) {
        MethodTracer.i(68437);
        // The base call comes first; then each current child gets the value, and children created
        // later take the inherited volume field.
        super.setVolume(volume);
        synchronized (lock) {
            for (LiveInteractiveBasePlayer player : playerList) {
                player.setVolume(volume);
            }
        }
        MethodTracer.o(68437);
    }

    @Override
    public void setRtmpStateListener(IRtmpPlayerInternalStateListener listener) {
        MethodTracer.i(68435);
        // Stored for children of later starts; the current winner gets it directly, children still
        // racing do not.
        rtmpStateListener = listener;
        if (finalPlayer != null) {
            finalPlayer.setRtmpStateListener(listener);
        }
        MethodTracer.o(68435);
    }

    /**
     * Empty, so children always keep innerListener as their protocol listener and their events
     * keep driving the race.
     */
    @Override
    public void setProtocolListener(LivePlayerController.ILiveProtocolListener listener) {

    }

    @Override
    public void setPlayerListener(ILiveInteractivePlayerListener listener) {
        MethodTracer.i(68433);
        AudioLogger.logInfo(TAG, "setPlayerListener: " + listener);
        playerListener = listener;
        MethodTracer.o(68433);
    }

    @Override
    public void setStreamInfo(StreamInfo playerSetting) {
        MethodTracer.i(68434);
        AudioLogger.logInfo(TAG, "setPlayerSetting");
        // Affects children created after this call; those already created keep the object they
        // were given.
        this.playerSetting = playerSetting;
        MethodTracer.o(68434);
    }
}
