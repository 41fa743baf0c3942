/*
 * Drives a LivePlayerView from the live player service. A wave animation runs only while the
 * service reports state 1, the listener gets an idle flag that is true only for state 4, and the
 * cover comes from the live's thumbnail or its jockey's portrait. The constructor and refreshLive
 * cache the last seen live id and state and redraw only when either changes, while activityStopped
 * blocks refreshes between onActivityStop and onActivityResume. The view can be swapped or
 * detached at any time, so every view call is guarded by a null check.
 */
package app.player.helper;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILivePlayerService;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.ui.widget.player.ILivePlayerHelper;
import com.zentezo.hy.basic.ui.widget.player.LivePlayHelperListener;
import com.zentezo.hy.basic.ui.widget.player.LivePlayerView;

import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;

import app.storage2.UserStorage;

import app.notification.NotificationCenter;

/**
 * 直播封面管理类
 *
 */
public class LivePlayerHelper implements ILivePlayerHelper {

    /**
     * Read once when the helper is created and used for every later live id and state lookup.
     */
    public ILivePlayerService playerService = ModuleServiceUtil.LiveService.livePlayerService;
    public LivePlayerView playerView;
    public long liveId;
    public int liveState;
    public LivePlayHelperListener listener;
    public boolean activityStopped;//是否后台

    public LivePlayerHelper(LivePlayerView playerView, LivePlayHelperListener listener) {
        this.playerView = playerView;
        this.listener = listener;
        // The cached fields start at 0, so this first refresh redraws whenever the service already
        // reports a non-zero id or state.
        long liveId = playerService.getLiveId();
        refreshLive(liveId);
    }

    @Override
    public void bindAutoPlayerView(LivePlayerView playerView) {
        this.playerView = playerView;
    }

    public final boolean isPlaybackPaused() {
        return false;
    }

    public final boolean isPlayingInBackground() {
        return false;
    }

    @Override
    public void onActivityResume() {
        MethodTracer.i(50226);
        // Runs the stop path first so the wave is stopped, then restarted only if the current
        // state calls for it; resume redraws straight from the service and does not update the
        // cached liveId and liveState.
        onActivityStop();
        Logger2.debug("hoopa play LivePlayerView onActivityResume");
        activityStopped = false;
        // isPlaybackPaused returns false, so this branch always runs.
        if (!isPlaybackPaused()) {
            updatePlayerState();
            updateCoverImage(playerService.getLiveId());
        }
        MethodTracer.o(50226);
    }

    @Override
    public void onActivityStop() {
        MethodTracer.i(50227);
        Logger2.debug("hoopa play LivePlayerView onActivityStop");
        activityStopped = true;
        if (!isPlayingInBackground()) {
            if (playerView != null) {
                playerView.stopWave();
            }
        }
        MethodTracer.o(50227);
    }

    @Override
    public void removeListener() {
        MethodTracer.i(50231);
        // Detaches from the key that MyLivePlayerHelper reacts to; onNotify here ignores every
        // notification anyway.
        NotificationCenter.getInstance().removeObserver("update_my_live_state", this);
        MethodTracer.o(50231);
    }

    public final void refreshLive(long newLiveId) {
        MethodTracer.i(50228);
        try {
            if (activityStopped) {// 如果已经退后台了就不用再刷新了
                MethodTracer.o(50228);
                return;
            }
            int state = playerService.getLiveState();
            // For example, with cached state 0 and id 0, a service state of 1 and a new id of 7
            // update both fields, start the wave and load the cover, and a second call with the
            // same values does nothing.
            if (state != liveState || newLiveId != liveId) {
                liveState = state;
                liveId = newLiveId;
                updatePlayerState();
                updateCoverImage(newLiveId);
            }
        } catch (Exception e) {
            // Any failure while refreshing is logged and swallowed, so callers never see it.
            Logger2.error(e);
        }
        MethodTracer.o(50228);
    }

    public final void updateCoverImage(long liveId) {
        MethodTracer.i(50229);
        Logger2.debug("LivePlayerView setLiveImgUrl liveId=%s", liveId);
        String imgUrl = "";
        Live live = ModuleServiceUtil.LiveService.liveCommonModuleService.liveCacheGetLive(liveId);
        if (live != null && live.image != null && live.image.thumb != null && live.image.thumb.file != null) {
            imgUrl = live.image.thumb.file;
        }
        // Falls back to the jockey's portrait only when the live is cached but has no thumbnail
        // file.
        if (StringUtils.isEmpty(imgUrl) && live != null) {
            User user = UserStorage.getInstance().getUser(live.jockey);
            if (user != null && user.portrait != null && user.portrait.thumb != null
                    && user.portrait.thumb.file != null) {
                imgUrl = user.portrait.thumb.file;
            }
        }

        // The view tag holds the last URL applied, so repeated refreshes do not set the same image
        // again; with no view or no usable URL, the current image stays.
        if (!StringUtils.isEmpty(imgUrl) && playerView != null &&
                !imgUrl.equals(playerView.getTag())) {
            playerView.setLiveImgUrl(imgUrl);
            playerView.setTag(imgUrl);
        }
        MethodTracer.o(50229);
    }

    public final void updatePlayerState() {
        MethodTracer.i(50230);
        int state = playerService.getLiveState();
        Logger2.debug("hoopa play LivePlayerView setLivePlayerState state=%s", state);
        if (state == 1) {
            if (playerView != null) {
                playerView.startWave();
            }
        } else {
            if (playerView != null) {
                playerView.stopWave();
            }
        }
        if (listener != null) {
            // The listener is told on every call, not just on a change: true for state 4 and false
            // for any other.
            if (state == 4) {
                listener.LivePlayerIDLE(true);
            } else {
                listener.LivePlayerIDLE(false);
            }
        }
        MethodTracer.o(50230);
    }

    @Override
    public void onNotify(String key, Object param) {
    }

    @Override
    public void unBindAutoPlayerView() {
        playerView = null;
    }


    @Override
    public Context getObserverContext() {
        MethodTracer.i(50232);
        Context appContext = AppContextHolder.getContext();
        MethodTracer.o(50232);
        return appContext;
    }
}
