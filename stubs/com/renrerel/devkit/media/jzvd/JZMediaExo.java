// Stand-in for the devkit media library's ExoPlayer engine (com.renrerel.devkit.media.jzvd, served
// by no registry): plays the controller's data source with ExoPlayer and reports back to it.
package com.renrerel.devkit.media.jzvd;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.video.VideoSize;
import com.renrerel.devkit.media.core.MediaController;

public class JZMediaExo implements Player.Listener, TextureView.SurfaceTextureListener {
    /** One cache a directory: shared by every instance. */
    public static SimpleCache mSimpleCache;

    public MediaController mController;
    public ExoPlayer simpleExoPlayer;
    public Cache mCache;
    public Handler handler;
    public HandlerThread mMediaHandlerThread;
    public Handler mMediaHandler;
    public Runnable callback;
    public long previousSeek;
    public SurfaceTexture savedSurface;

    public JZMediaExo(MediaController controller) {
        mController = controller;
    }

    /** Builds the player for the controller's data source and starts it when ready. */
    public void prepare() {
        release();
        handler = new Handler(Looper.getMainLooper());
        ExoPlayer player = new ExoPlayer.Builder(mController.getContext()).build();
        simpleExoPlayer = player;
        JZDataSource dataSource = mController.jzDataSource;
        player.addListener(this);
        player.setRepeatMode(dataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setVolume(dataSource.isMute ? 0f : 1f);
        player.setMediaItem(MediaItem.fromUri(String.valueOf(dataSource.getCurrentUrl())));
        if (savedSurface != null) {
            player.setVideoSurface(new Surface(savedSurface));
        }
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void start() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    public boolean isPlaying() {
        return simpleExoPlayer != null && simpleExoPlayer.getPlayWhenReady();
    }

    public void seekTo(long time) {
        if (simpleExoPlayer != null) {
            previousSeek = time;
            simpleExoPlayer.seekTo(time);
        }
    }

    public long getCurrentPosition() {
        return simpleExoPlayer != null ? simpleExoPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return simpleExoPlayer != null ? simpleExoPlayer.getDuration() : 0;
    }

    public void release() {
        ExoPlayer player = simpleExoPlayer;
        simpleExoPlayer = null;
        if (player != null) {
            player.removeListener(this);
            player.release();
        }
        if (mMediaHandlerThread != null) {
            mMediaHandlerThread.quit();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_READY) {
            // The first ready state ends preparing: start the buffer poll (if any) once, then play.
            if (mController.mState == MediaController.STATE_PREPARING && callback != null && handler != null) {
                handler.post(callback);
            }
            if (playWhenReady) {
                mController.onPrepared();
            }
        } else if (playbackState == Player.STATE_ENDED) {
            mController.autoCompletion();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        mController.onError(error.errorCode, 0);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            mController.onSeekComplete();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        mController.onVideoSizeChanged(videoSize.width, videoSize.height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (savedSurface == null) {
            savedSurface = surface;
            prepare();
        } else if (simpleExoPlayer != null) {
            simpleExoPlayer.setVideoSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
