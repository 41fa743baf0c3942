/*
 * Connects the music-list screen to two singletons: BackgroundMusicManager, which holds and saves
 * the song list, its order and the play mode, and MusicPlayerManager, which does the actual
 * playback. The component calls the interface methods here, and the results go back out through
 * MutableLiveData fields using postValue, so callers may be on any thread. Player callbacks for
 * position, volume and finish are first posted to LiveGiftHandlerHolder.handler, then passed on to
 * LiveData or to the single position listener. The static helpers take the view model as an
 * argument so the lambdas and the anonymous callback can reach its state. getLocalMusic fills the
 * shared song list, and the play and remove paths read from it later.
 */
package com.dorvinia.cylavik.livebusiness.live_operation.music.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.utils.NotificationHelper;
import com.zentezo.hy.basic.utils.thread.MainThreadHelper;
import com.zentezo.hy.common.mvvm.callback.ResponseCallback;
import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository;
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel;
import com.dorvinia.cylavik.livebusiness.common.stat.EventStatReporter;
import com.dorvinia.cylavik.livebusiness.live_operation.music.bean.SongPlayStatus;
import com.dorvinia.cylavik.livebusiness.live_operation.music.mvvm.components.LiveMusicListComponent;
import com.dorvinia.cylavik.livebusiness.live_operation.music.mvvm.respository.LiveMusicResponsitory;
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.LiveMusicListItemView;
import backgroundmusic.BackgroundMusicManager;
import com.dorvinia.cylavik.livebusiness.mylive.managers.MusicPlayerManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.FileHelper;
import com.dorvinia.cylavik.sdk.platformtools.LiveGiftHandlerHolder;
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveMusicListViewModel extends BaseViewModel<BaseRepository> implements LiveMusicListComponent.ViewModel {
    /**
     * Handle for a playback-progress task; only clearPlayThread disposes it and sets it to null.
     */
    @Nullable
    public Disposable runningPlayThreadDispose;
    public final String TAG = "LiveMusicViewModel";

    /**
     * The single receiver for progress updates; setting a new one replaces the old one, and it is
     * cleared when the view model is cleared.
     */
    @Nullable
    public LiveMusicListItemView.OnPlayPositionListener onPlayPositionListener;
    @NotNull
    public MutableLiveData<List<SongInfo>> mLocalMusicLiveData = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<Float> mMusicVolumeLiveData = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<Boolean> mMusicPlayFinishiveData = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<Boolean> mMusicPlayingiveData = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<SongInfo> mMusicPlayNowSongLiveData = new MutableLiveData<>();
    /**
     * Shared instance, so any song list changes made here are seen by every other user of the
     * manager.
     */
    public BackgroundMusicManager mBackgroundMusicManager = BackgroundMusicManager.getInstance();

    /**
     * Neither status object is read or changed here except through its getter and setter.
     */
    public SongPlayStatus mSongPlayStatusTmp = new SongPlayStatus();

    public SongPlayStatus mSongPlayStatusResult = new SongPlayStatus();

    /**
     * Calling this at construction lets the log show when the view model is created while music is
     * already playing.
     */
    public LiveMusicListViewModel() {
        runningPlayThread();
    }

    /**
     * Disposes the handle only if it is not already disposed, and only then sets it to null; the
     * position listener is removed either way, so no progress reaches a dead view.
     */
    private final void clearPlayThread() {
        MethodTracer.enter(101272);
        Disposable disposable = this.runningPlayThreadDispose;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                Disposable disposable2 = this.runningPlayThreadDispose;
                disposable2.dispose();
                this.runningPlayThreadDispose = null;
            }
        }
        onRemovePlayPositionListener();
        MethodTracer.exit(101272);
    }

    /**
     * Only writes a log line when the player is playing and no handle is held; it starts nothing
     * and does not set runningPlayThreadDispose.
     */
    private final void runningPlayThread() {
        MethodTracer.enter(101271);
        if (isPlaying() && this.runningPlayThreadDispose == null) {
            Logz.Companion.tag(this.TAG).i("start runningPlayThread !!!");
        }
        MethodTracer.exit(101271);
    }

    /**
     * Adds to the manager's list without saving; the list overload saves once after adding every
     * song.
     */
    @Override
    public void addMusic(@NotNull SongInfo songInfo) {
        MethodTracer.enter(101275);
        this.mBackgroundMusicManager.addSong(songInfo);
        MethodTracer.exit(101275);
    }

    /**
     * Each call builds a new repository through createRespository, so calls never share an
     * instance.
     */
    @Override
    public BaseRepository getRespository() {
        MethodTracer.enter(101295);
        LiveMusicResponsitory respository = createRespository();
        MethodTracer.exit(101295);
        return respository;
    }

    @NotNull
    public final MutableLiveData<List<SongInfo>> getMLocalMusicLiveData() {
        return this.mLocalMusicLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getMMusicPlayingiveData() {
        return this.mMusicPlayingiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getMMusicPlayFinishiveData() {
        return this.mMusicPlayFinishiveData;
    }

    @NotNull
    public final MutableLiveData<Float> getMMusicVolumeLiveData() {
        return this.mMusicVolumeLiveData;
    }

    /**
     * Does nothing if the base class has no repository, or if it is not a LiveMusicResponsitory
     * (in that case the cast throws).
     */
    @Override
    public void getLocalMusic() {
        MethodTracer.enter(101274);
        LiveMusicResponsitory repository = (LiveMusicResponsitory) this.mRepository;
        if (repository != null) {
            repository.getLocalMusicData(new ResponseCallback() {
                // The raw callback entry casts the payload to a List and passes it to the typed
                // overload below; any other payload type throws ClassCastException.
                @Override
                public void onResponse(Object data) {
                    MethodTracer.enter(107269);
                    onResponse((List) data);
                    MethodTracer.exit(107269);
                }

                public void onResponse(@NotNull List<? extends SongInfo> list) {
                    MethodTracer.enter(107268);
                    // The loaded list replaces the manager's list and is sorted before posting, so
                    // observers always get the sorted list and never the raw repository order.
                    LiveMusicListViewModel.getBackgroundMusicManager(LiveMusicListViewModel.this).setSongList((List) list);
                    LiveMusicListViewModel.getBackgroundMusicManager(LiveMusicListViewModel.this).sortSongList();
                    LiveMusicListViewModel.this.getMLocalMusicLiveData().postValue(LiveMusicListViewModel.getBackgroundMusicManager(LiveMusicListViewModel.this).getSongList());
                    MethodTracer.exit(107268);
                }
            });
        }
        MethodTracer.exit(101274);
    }

    @NotNull
    public final SongPlayStatus getMSongPlayStatusResult() {
        return this.mSongPlayStatusResult;
    }

    @NotNull
    public final SongPlayStatus getMSongPlayStatusTmp() {
        return this.mSongPlayStatusTmp;
    }

    /**
     * Posts true into the playing LiveData, then reposts the song list so rows can redraw after a
     * song ends.
     */
    public static final void notifyPlayFinished(LiveMusicListViewModel liveMusicListViewModel) {
        MethodTracer.enter(101292);
        liveMusicListViewModel.getMMusicPlayingiveData().postValue(true);
        liveMusicListViewModel.getMLocalMusicLiveData().postValue(liveMusicListViewModel.mBackgroundMusicManager.getSongList());
        MethodTracer.exit(101292);
    }

    /**
     * Reads the live player state at the moment it runs, which is why the caller delays it, and
     * posts it into the finish LiveData.
     */
    public static final void postIsPlaying(LiveMusicListViewModel liveMusicListViewModel) {
        MethodTracer.enter(101291);
        liveMusicListViewModel.getMMusicPlayFinishiveData().postValue(Boolean.valueOf(liveMusicListViewModel.isPlaying()));
        MethodTracer.exit(101291);
    }

    /**
     * The listener is checked when the posted task runs, not when it was posted, so an update
     * queued just before removal is dropped.
     */
    public static final void postPlayPosition(LiveMusicListViewModel liveMusicListViewModel, long length, long position) {
        MethodTracer.enter(101294);
        LiveMusicListItemView.OnPlayPositionListener onPlayPositionListener2 = liveMusicListViewModel.onPlayPositionListener;
        if (onPlayPositionListener2 != null) {
            onPlayPositionListener2.onPlayPosition(length, position);
        }
        MethodTracer.exit(101294);
    }

    public static final void postVolumeChange(LiveMusicListViewModel liveMusicListViewModel, float volume) {
        MethodTracer.enter(101293);
        liveMusicListViewModel.getMMusicVolumeLiveData().postValue(Float.valueOf(volume));
        MethodTracer.exit(101293);
    }

    public final void setMLocalMusicLiveData(@NotNull MutableLiveData<List<SongInfo>> mutableLiveData) {
        MethodTracer.enter(101255);
        this.mLocalMusicLiveData = mutableLiveData;
        MethodTracer.exit(101255);
    }

    public final void setMMusicPlayFinishiveData(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        MethodTracer.enter(101257);
        this.mMusicPlayFinishiveData = mutableLiveData;
        MethodTracer.exit(101257);
    }

    public final void setMMusicPlayingiveData(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        MethodTracer.enter(101258);
        this.mMusicPlayingiveData = mutableLiveData;
        MethodTracer.exit(101258);
    }

    public final void setMMusicVolumeLiveData(@NotNull MutableLiveData<Float> mutableLiveData) {
        MethodTracer.enter(101256);
        this.mMusicVolumeLiveData = mutableLiveData;
        MethodTracer.exit(101256);
    }

    public final void setMSongPlayStatusResult(@NotNull SongPlayStatus songPlayStatus) {
        MethodTracer.enter(101269);
        this.mSongPlayStatusResult = songPlayStatus;
        MethodTracer.exit(101269);
    }

    public final void setMSongPlayStatusTmp(@NotNull SongPlayStatus songPlayStatus) {
        MethodTracer.enter(101266);
        this.mSongPlayStatusTmp = songPlayStatus;
        MethodTracer.exit(101266);
    }

    public final void setMMusicPlayNowSongLiveData(@NotNull MutableLiveData<SongInfo> mutableLiveData) {
        MethodTracer.enter(101260);
        this.mMusicPlayNowSongLiveData = mutableLiveData;
        MethodTracer.exit(101260);
    }

    @NotNull
    public final MutableLiveData<SongInfo> getMMusicPlayNowSongLiveData() {
        return this.mMusicPlayNowSongLiveData;
    }

    /**
     * Asks the player singleton every time instead of caching, so the result always matches the
     * engine.
     */
    public final boolean isPlaying() {
        MethodTracer.enter(101286);
        boolean playing = MusicPlayerManager.getInstance().isPlaying();
        MethodTracer.exit(101286);
        return playing;
    }

    @Override
    public void onAddPlayPositionListener(@Nullable LiveMusicListItemView.OnPlayPositionListener onPlayPositionListener2) {
        this.onPlayPositionListener = onPlayPositionListener2;
    }

    /**
     * Posts the current song and calls runningPlayThread only when there is a current song and it
     * is playing; a paused or empty player posts nothing, so observers keep their old value.
     */
    @Override
    public void onCheckPlaySong() {
        MethodTracer.enter(101279);
        SongInfo songInfo = MusicPlayerManager.getInstance().getCurrentSong();
        boolean isPlaying = isPlaying();
        if (!(songInfo == null || !isPlaying)) {
            this.mMusicPlayNowSongLiveData.postValue(songInfo);
            runningPlayThread();
        }
        MethodTracer.exit(101279);
    }

    /**
     * super.onCleared runs first, then the playback handle and listener are dropped, so the shared
     * player never calls back into a cleared view model.
     */
    @Override
    public void onCleared() {
        MethodTracer.enter(101264);
        super.onCleared();
        clearPlayThread();
        MethodTracer.exit(101264);
    }

    @Override
    public void onMusicControlClick() {
        MethodTracer.enter(101288);
        onPauseOrResumeSong();
        MethodTracer.exit(101288);
    }

    /**
     * Reads the length when the callback fires and sends both values on through the handler. For
     * example, length 200000 and position 50000 reach the listener as (200000, 50000).
     */
    @Override
    public void onMusicPostionChanged(long position) {
        MethodTracer.enter(101290);
        long length = MusicPlayerManager.getInstance().getMusicLength();
        Logz.Companion.tag(this.TAG).d("onMusicPostionChanged length:%s,position:%s", Long.valueOf(length), Long.valueOf(position));
        LiveGiftHandlerHolder.handler.post(() -> postPlayPosition(this, length, position));
        MethodTracer.exit(101290);
    }

    /**
     * Resolves one control tap into a fresh start or a pause/resume, then reports the resulting
     * playing state.
     */
    @Override
    public void onPauseOrResumeSong() {
        MethodTracer.enter(101281);
        SongInfo songInfo = MusicPlayerManager.getInstance().getCurrentSong();
        boolean reset = true;
        // A missing current song, or one that is no longer in the list (for example after
        // removeMuisc), falls back to the first listed song; an empty list plays nothing.
        if (songInfo == null || !this.mBackgroundMusicManager.containsSong(songInfo)) {
            Logz.Companion.tag(this.TAG).i("onMusicControlClick song replay now");
            BackgroundMusicManager backgroundMusicManager = this.mBackgroundMusicManager;
            List<SongInfo> songList = backgroundMusicManager.getSongList();
            if (songList.size() > 0) {
                SongInfo firstSong = this.mBackgroundMusicManager.getSongList().get(0);
                // Starts with reset false, the same as a resume, and counts this as a music-play
                // stat event.
                playMusicEngine(firstSong, false);
                EventStatReporter.reportMusicPlay();
            }
        } else {
            // Example: length 10000, position 5000 gives 9000 remaining, which is at least 80, and
            // the position is nonzero, so reset is false. Position 9950 leaves 50, so reset is
            // true. Position 0 keeps reset true.
            long position = MusicPlayerManager.getInstance().getPlayPosition();
            long length = MusicPlayerManager.getInstance().getMusicLength();
            Logz.Companion.tag(this.TAG).i("onMusicControlClick song pause or resume now  position=%s,musicLength=%s", Long.valueOf(position), Long.valueOf(length));
            // resume without resetting unless the song is almost over or has not started
            if (length - position >= 80 && position != 0) {
                reset = false;
            }
            playMusicEngine(songInfo, reset);
        }
        // The flag is read 200 later rather than straight after play, giving the engine time to
        // switch state before observers see it.
        MainThreadHelper.INSTANCE.postDelayed(() -> postIsPlaying(this), 200L);
        MethodTracer.exit(101281);
    }

    /**
     * Hops onto the handler so the LiveData updates come from one place, whatever thread the
     * player calls back on.
     */
    @Override
    public void onPlayFinish() {
        MethodTracer.enter(101282);
        LiveGiftHandlerHolder.handler.post(() -> notifyPlayFinished(this));
        MethodTracer.exit(101282);
    }

    /**
     * Picks the next track before the finish notice. Single loop replays the current song from the
     * start. List loop plays the manager's next song. Any other mode plays nothing and only sends
     * the notice.
     */
    @Override
    public void onPlayFinishBefor() {
        SongInfo nextSong;
        MethodTracer.enter(101283);
        if (this.mBackgroundMusicManager.getPlayMode() == BackgroundMusicManager.PLAY_MODE_SINGLE_LOOP) {
            SongInfo songInfo = MusicPlayerManager.getInstance().getCurrentSong();
            playAndResetMusicEngine(songInfo);
        } else if (this.mBackgroundMusicManager.getPlayMode() == BackgroundMusicManager.PLAY_MODE_LIST_LOOP && (nextSong = this.mBackgroundMusicManager.getNextSong()) != null) {
            // A next song whose file is gone is removed and the list is saved. The method then
            // returns early, so it plays nothing and sends no music_play_finished notice for this
            // finish.
            if (!FileHelper.isFileExist(nextSong.getPath())) {
                this.mBackgroundMusicManager.getSongList().remove(nextSong);
                this.mBackgroundMusicManager.saveSongList();
                MethodTracer.exit(101283);
                return;
            }
            playAndResetMusicEngine(nextSong);
        }
        Logz.Companion.tag("LiveMusicViewModel").d("NOTIFICATION_KEY_MUSIC_PLAY_FINISHED");
        NotificationHelper.getInstance().postNotification("music_play_finished");
        MethodTracer.exit(101283);
    }

    /**
     * The play argument only sets the value posted to observers; playback itself starts whatever
     * it is, with the given reset.
     */
    @Override
    public void onPlaySong(@NotNull SongInfo songInfo, boolean play, boolean reset) {
        MethodTracer.enter(101280);
        playMusicEngine(songInfo, reset);
        this.mMusicPlayFinishiveData.postValue(Boolean.valueOf(play));
        MethodTracer.exit(101280);
    }

    @Override
    public void onRemovePlayPositionListener() {
        this.onPlayPositionListener = null;
    }

    @Override
    public void onResetMusic() {
        MethodTracer.enter(101289);
        MusicPlayerManager.getInstance().resetMusic();
        MethodTracer.exit(101289);
    }

    /**
     * Logs on the calling thread, then forwards the value to the volume LiveData through the
     * handler.
     */
    @Override
    public void onVolumeChange(float volume) {
        MethodTracer.enter(101287);
        Logz.Companion.tag(this.TAG).i("onVolumeChange=%s", Float.valueOf(volume));
        LiveGiftHandlerHolder.handler.post(() -> postVolumeChange(this, volume));
        MethodTracer.exit(101287);
    }

    /**
     * The list is saved before it is posted, so the saved copy and the shown list match after a
     * removal.
     */
    @Override
    public void removeMuisc(@NotNull SongInfo songInfo) {
        MethodTracer.enter(101278);
        this.mBackgroundMusicManager.removeSong(songInfo);
        this.mBackgroundMusicManager.saveSongList();
        this.mLocalMusicLiveData.postValue(this.mBackgroundMusicManager.getSongList());
        MethodTracer.exit(101278);
    }

    /**
     * Changes only the manager's order setting and saves it; no LiveData is posted, so the list
     * shown keeps its current order until it is next loaded.
     */
    @Override
    public void saveOrder(int order) {
        MethodTracer.enter(101277);
        this.mBackgroundMusicManager.setOrder(order);
        this.mBackgroundMusicManager.saveSongList();
        MethodTracer.exit(101277);
    }

    /**
     * Always restarts from the beginning; the loop modes in onPlayFinishBefor use it.
     */
    public final void playAndResetMusicEngine(@NotNull SongInfo songInfo) {
        MethodTracer.enter(101284);
        playMusicEngine(songInfo, true);
        MethodTracer.exit(101284);
    }

    /**
     * Every play path goes through here. It hands the song and reset flag to the player, logs the
     * song name (null-safe), and calls runningPlayThread.
     */
    private final void playMusicEngine(SongInfo songInfo, boolean reset) {
        MethodTracer.enter(101285);
        MusicPlayerManager.getInstance().play(songInfo, reset);
        Logz.Companion.tag(this.TAG).i("playMusicEngine songName:%s , reset:%s", songInfo == null ? null : songInfo.name, Boolean.valueOf(reset));
        runningPlayThread();
        MethodTracer.exit(101285);
    }

    @NotNull
    public LiveMusicResponsitory createRespository() {
        MethodTracer.enter(101262);
        LiveMusicResponsitory respository = new LiveMusicResponsitory();
        MethodTracer.exit(101262);
        return respository;
    }

    /**
     * Saves once after the whole batch instead of once per song; an empty list still causes one
     * save.
     */
    @Override
    public void addMusic(@NotNull List<? extends SongInfo> list) {
        MethodTracer.enter(101276);
        for (SongInfo songInfo : list) {
            addMusic(songInfo);
        }
        this.mBackgroundMusicManager.saveSongList();
        MethodTracer.exit(101276);
    }

    /**
     * Used by the anonymous callback in getLocalMusic to reach the manager field.
     */
    public static final BackgroundMusicManager getBackgroundMusicManager(LiveMusicListViewModel liveMusicListViewModel) {
        return liveMusicListViewModel.mBackgroundMusicManager;
    }
}
