/*
 * Drives a LivePlayerView for the user's own broadcast as jockey. The wave runs while liveActive
 * is true: onActivityResume sets liveActive from the jockey mini state, and onNotify flips it on
 * "update_my_live_state" notifications that carry a Boolean. onActivityStop always stops the wave
 * and clears the flag. The cover comes from the jockey live's thumbnail or the jockey's portrait
 * and is set on the view only when the URL differs from the one stored in its tag.
 */
package app.player.helper;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.ui.widget.player.ILivePlayerHelper;
import com.zentezo.hy.basic.ui.widget.player.LivePlayHelperListener;
import com.zentezo.hy.basic.ui.widget.player.LivePlayerView;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;
import common.StringUtils;

import app.storage2.UserStorage;

import app.notification.NotificationCenter;

public class MyLivePlayerHelper implements ILivePlayerHelper {
    /**
     * Tracks whether this helper last started the wave; onNotify compares against it to skip
     * repeated notifications.
     */
    public boolean liveActive;
    public LivePlayerView playerView;
    public LivePlayHelperListener listener;

    public MyLivePlayerHelper(LivePlayerView playerView, LivePlayHelperListener listener) {
        this.playerView = playerView;
        this.listener = listener;
    }

    @Override
    public void bindAutoPlayerView(LivePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onActivityResume() {
        MethodTracer.i(50233);
        // The stop path runs first to stop the wave and clear liveActive. liveActive is then set
        // true only in the jockey mini state, where the wave is started.
        onActivityStop();
        Logz.d("MyLivePlayerHelper onActivityResume");
        liveActive = BasicLiveStateUtils.Companion.isJockeyMiniState();
        refreshMiniState();
        refreshCoverImage();
        MethodTracer.o(50233);
    }


    @Override
    public void onActivityStop() {
        MethodTracer.i(50235);
        Logz.d("MyLivePlayerHelper onActivityStop");
        // Clearing the flag here lets the next true notification start the wave again.
        liveActive = false;
        if (playerView != null) {
            playerView.stopWave();
        }
        MethodTracer.o(50235);
    }

    @Override
    public void removeListener() {
        MethodTracer.i(50234);
        NotificationCenter.getInstance().removeObserver("update_my_live_state", this);
        MethodTracer.o(50234);
    }

    private void refreshMiniState() {
        MethodTracer.i(50237);
        // Outside the jockey mini state nothing happens: onActivityStop has already stopped the
        // wave, and the listener is not told anything.
        if (BasicLiveStateUtils.Companion.isJockeyMiniState()) {
            if (playerView != null) {
                playerView.startWave();
            }
            if (listener != null) {
                listener.LivePlayerIDLE(false);
            }
        }
        MethodTracer.o(50237);
    }

    public final void refreshCoverImage() {
        MethodTracer.i(50236);
        // Uses the jockey live id rather than the current playback id, so the cover follows the
        // user's own room.
        long liveId = ModuleServiceUtil.LiveService.livePlayerService.getJockeyLiveId();
        Logz.d("MyLivePlayerHelper setLiveImgUrl liveId=%s", liveId);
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

        // The tag keeps the last URL applied, so the same image is not set twice; with no view or
        // no usable URL, the current image stays.
        if (!StringUtils.isEmpty(imgUrl) && playerView != null &&
                !imgUrl.equals(playerView.getTag())) {
            playerView.setLiveImgUrl(imgUrl);
            playerView.setTag(imgUrl);
        }
        MethodTracer.o(50236);
    }

    @Override
    public void onNotify(String key, Object param) {
        MethodTracer.i(50239);
        if ("update_my_live_state".equals(key)) {
            // The param must be a non-null Boolean; unboxing null throws NullPointerException, and
            // any other type throws ClassCastException.
            boolean active = (Boolean) param;
            // A repeated value is ignored. For example, a true notification right after a resume
            // in the jockey mini state does nothing.
            if (active == liveActive) {
                MethodTracer.o(50239);
                return;
            }
            // Stored before the view check, so later notifications are compared against it even
            // while no view is bound.
            liveActive = active;
            if (active) {
                if (playerView != null) {
                    playerView.startWave();
                }
            } else {
                if (playerView != null) {
                    playerView.stopWave();
                }
            }
        }
        MethodTracer.o(50239);
    }

    @Override
    public void unBindAutoPlayerView() {
        playerView = null;
    }


    @Override
    public Context getObserverContext() {
        MethodTracer.i(50238);
        Context appContext = AppContextHolder.getContext();
        MethodTracer.o(50238);
        return appContext;
    }
}
