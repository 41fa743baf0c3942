/*
 * Plays a local video file into a SurfaceView and reports to a listener when playback fails, when
 * the video size is known after preparing, and when the first frame renders from the start. The
 * constructor registers the player as the holder's callback. playVideo stores the path and calls
 * playVideoAt at position 0, which builds a new MediaPlayer, attaches callbacks and prepares it
 * asynchronously; the prepared callback goes through handlePrepared to startPlayback, which
 * attaches the surface, starts and optionally seeks. When the surface is destroyed, the position
 * is saved and the player is stopped; when it is created again, playback is rebuilt from that
 * position. pause, resume and destroy are meant to be called from the host screen's lifecycle, and
 * all methods share the mediaPlayer, paused, savedPosition and videoPath fields.
 */
package com.zentezo.hy.common.ui.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.io.File;
import java.io.IOException;

public class MediaSplashPlayer implements SurfaceHolder.Callback {
    public final String TAG = "MediaSplashPlayer";
    /**
     * Start position passed by playVideo, in the millisecond units that seekTo uses.
     */
    public final int defaultValue = 0;
    public SurfaceView surfaceView;
    /**
     * Null before the first playVideo and after destroy, completion or a data source failure, so
     * every method checks it before use.
     */
    public MediaPlayer mediaPlayer = null;
    public SurfaceHolder surfaceHolder;
    public Context context;
    /**
     * Set only by pause and cleared only by resume, so resume restarts a player this class paused,
     * not one stopped in surfaceDestroyed.
     */
    public boolean paused = false;
    /**
     * Millisecond position captured in surfaceDestroyed; surfaceCreated resumes from it when above
     * 0 and then resets it to 0.
     */
    public int savedPosition = 0;
    /**
     * Must be set by playVideo before playVideoAt runs; a null path makes new File throw, which
     * the outer catch reports to the listener.
     */
    public String videoPath;
    public OnMediaSplashPlayListener listener;

    /**
     * 开屏页的播放监听
     */
    public interface OnMediaSplashPlayListener {

        /**
         *  当播放报错是的回调
         * @param msg
         */
        void onPlayerError(String msg);

        /**
         * 当播放信息返回时的回调
         * @param total_time 总的时长，毫秒
         */
        void onPlayerStart(int total_time);

        /**
         * 当初次播放时，xy轴方向的大小
         * @param x 横向大小
         * @param y 纵向大小
         */
        void onPrepared(int x, int y);
    }


    /**
     * @param surfaceView 播放视频渲染的 SurfaceView 组件
     */
    public MediaSplashPlayer(Context context, SurfaceView surfaceView, OnMediaSplashPlayListener listener) {
        this.context = context;
        this.surfaceView = surfaceView;
        // The holder is fetched once and this object is registered on it, so surface creation and
        // destruction drive surfaceCreated and surfaceDestroyed.
        surfaceHolder = surfaceView.getHolder();
        this.listener = listener;
        surfaceHolder.addCallback(this);
    }

    /**
     * Releases the player and drops the reference; a second call finds null and does nothing.
     */
    public void destroy() {
        MethodTracer.i(45063);
        try {
            Logz.tag(TAG).d("SplashActivity --- onDestroy ");
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            Logz.tag(TAG).e(e);
            if (listener != null) {
                listener.onPlayerError(e.getMessage());
            }
        }
        MethodTracer.o(45063);
    }


    public void resume() {
        MethodTracer.i(45061);
        try {
            Logz.tag(TAG).d("SplashActivity --- onResume ");
            // Starts only a player that pause stopped and that is not already playing, so repeated
            // resume calls are harmless.
            if (mediaPlayer != null && paused && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                paused = false;
            }
        } catch (Exception e) {
            Logz.tag(TAG).e(e);
            if (listener != null) {
                listener.onPlayerError(e.getMessage());
            }
        }
        MethodTracer.o(45061);
    }

    public void pause() {
        MethodTracer.i(45062);
        try {
            Logz.tag(TAG).d("SplashActivity --- onStop ");
            // Pauses only while playing; pausing an idle or preparing player leaves paused false,
            // so resume will not start it later.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                paused = true;
            }
        } catch (Exception e) {
            Logz.tag(TAG).e(e);
            if (listener != null) {
                listener.onPlayerError(e.getMessage());
            }
        }
        MethodTracer.o(45062);
    }


    /**
     * 根据给定的视频文件路径播放视频
     *
     * @param md5VideoPath 视频文件路径
     */
    public void playVideo(String md5VideoPath, boolean isLoop) {
        MethodTracer.i(45064);
        try {
            Logz.tag(TAG).i("playVideo md5VideoPath=%s", md5VideoPath);
            this.videoPath = md5VideoPath;
            // With no surface view nothing is played and no error is reported; the view is made
            // visible before playback so its surface can be created.
            if (this.surfaceView != null) {
                this.surfaceView.setVisibility(View.VISIBLE);
                this.playVideoAt(defaultValue, isLoop);
            }
        } catch (Exception e) {
            Logz.tag(TAG).e(e);
            if (listener != null) {
                listener.onPlayerError(e.getMessage());
            }
        }
        MethodTracer.o(45064);
    }

    /**
     * sec is a millisecond start offset; every call replaces the current player with a new one,
     * and the isLoop choice applies only to this player.
     */
    public final void playVideoAt(int sec, boolean isLoop) {
        MethodTracer.i(45065);
        try {
            Logz.tag(TAG).d("SplashActivity --- ad MediaPlayer playVideoInner msec=%s", sec);
            // A missing file is only logged; the listener gets no error callback in this case.
            if (!new File(videoPath).exists()) {
                Logz.tag(TAG).e("ad file lost");
                MethodTracer.o(45065);
                return;
            }

            // The previous player is released before the field is overwritten, or its resources
            // would stay held with no reference left.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            //播放资源路径
            boolean dataSourceFailed = false;
            // Each of the four exceptions is reported and flagged, and the flag below releases the
            // half-built player and leaves the field null.
            try {
                mediaPlayer.setDataSource(videoPath);
            } catch (IllegalArgumentException e) {
                Logz.tag(TAG).e("SplashActivity --- ad MediaPlayer error=%s", e);
                if (listener != null) {
                    listener.onPlayerError(e.getMessage());
                }
                dataSourceFailed = true;
            } catch (SecurityException e) {
                Logz.tag(TAG).e("SplashActivity --- ad MediaPlayer error=%s", e);
                if (listener != null) {
                    listener.onPlayerError(e.getMessage());
                }
                dataSourceFailed = true;
            } catch (IllegalStateException e) {
                Logz.tag(TAG).e("SplashActivity --- ad MediaPlayer error=%s", e);
                if (listener != null) {
                    listener.onPlayerError(e.getMessage());
                }
                dataSourceFailed = true;
            } catch (IOException e) {
                Logz.tag(TAG).e("SplashActivity --- ad MediaPlayer error=%s", e);
                if (listener != null) {
                    listener.onPlayerError(e.getMessage());
                }
                dataSourceFailed = true;
            }
            if (dataSourceFailed) {
                mediaPlayer.release();
                mediaPlayer = null;
                MethodTracer.o(45065);
                return;
            }
            //设置音频流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置要不要循环播放，然后异步准备播放
            mediaPlayer.setLooping(isLoop);
            try {
                // A failed prepareAsync is reported but the method goes on attaching listeners to
                // the unprepared player.
                mediaPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                Logz.tag(TAG).e(e);
                if (listener != null) {
                    listener.onPlayerError(e.getMessage());
                }
            }
            // The lambda captures sec, so the prepared callback seeks to the offset this call was
            // given.
            mediaPlayer.setOnPreparedListener(mp -> handlePrepared(sec, mp));

            /**
             * seek动作完成时触发此接口
             */
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    MethodTracer.i(45057);
                    try {
                        Logz.tag(TAG).d("SplashActivity --- ad MediaPlayer onSeekComplete getCurrentPosition=%s", mp.getCurrentPosition());
                    } catch (Exception e) {
                        Logz.tag(TAG).e(e);
                        if (listener != null) {
                            listener.onPlayerError(e.getMessage());
                        }
                    }
                    MethodTracer.o(45057);
                }
            });
            /**
             * 播放完成时触发此接口。
             */
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    MethodTracer.i(45058);
                    try {
                        Logz.tag(TAG).d("SplashActivity --- ad MediaPlayer onCompletion");
                        // After completion the field is null, so pause, resume and destroy do
                        // nothing and surfaceCreated rebuilds playback only if savedPosition is
                        // above 0.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        Logz.tag(TAG).e(e);
                        if (listener != null) {
                            listener.onPlayerError(e.getMessage());
                        }
                    }
                    MethodTracer.o(45058);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    MethodTracer.i(45059);
                    Logz.tag(TAG).e("SplashActivity --- ad MediaPlayer error what=%s extra=%s", what, extra);
                    // For code -38 with a known path, the same player is reset and prepared again
                    // from videoPath, and returning true marks the error handled; any other code
                    // returns false, which makes MediaPlayer call onCompletion and release the
                    // player.
                    if (what == -38) {
                        if (videoPath != null) {
                            mp.reset();
                            try {
                                Logz.tag(TAG).e("SplashActivity --- 发生-38状态码故障，尝试重新播放视频");
                                mp.setDataSource(videoPath);
                                mp.prepareAsync();
                            } catch (Exception e) {
                                Logz.tag(TAG).e(e);
                            }
                            MethodTracer.o(45059);
                            return true;
                        }
                    }
                    MethodTracer.o(45059);
                    return false;
                }
            });
            /**
             * 播放过程中的信息回调。
             */
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    MethodTracer.i(45060);
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        try {
                            // onPlayerStart fires only for playback started at 0, so a rebuild
                            // from savedPosition does not report the duration again.
                            if (sec == 0 && listener != null) {
                                Logz.tag(TAG).d("SplashActivity --- ad MediaPlayer onInfo, mPlayer.getDuration:$d", mediaPlayer.getDuration());
                                // Rounds the millisecond duration up to whole seconds only when
                                // the remainder is over 100 ms: 5150 gives 150 > 100, so
                                // ceil(5.15) = 6 and 6000 is sent; 5080 gives 80, so 5.08 × 1000 ≈
                                // 5080 is sent unrounded.
                                listener.onPlayerStart((int) (((mediaPlayer.getDuration() % 1000) > 100 ? Math.ceil(mediaPlayer.getDuration() / 1000f) : mediaPlayer.getDuration() / 1000f) * 1000.0));
                            }
                        } catch (Exception e) {
                            Logz.tag(TAG).e(e);
                            if (listener != null) {
                                listener.onPlayerError(e.getMessage());
                            }
                        }
                    }
                    MethodTracer.o(45060);
                    return false;
                }
            });
        } catch (Exception e) {
            Logz.tag(TAG).e(e);
            if (listener != null) {
                listener.onPlayerError(e.getMessage());
            }
        }
        MethodTracer.o(45065);
    }

    /**
     * Reports the decoded frame size first so the host can size the view before playback starts.
     */
    public final void handlePrepared(int sec, MediaPlayer mp) {
        MethodTracer.i(45070);
        if (listener != null) {
            listener.onPrepared(mp.getVideoWidth(), mp.getVideoHeight());
        }
        startPlayback(sec);
        MethodTracer.o(45070);
    }

    /**
     * The display is attached before start so frames go to the surface; the seek happens after
     * start and only when 0 < sec < duration, so sec 3000 on a 10000 ms video seeks there, while 0
     * or 12000 plays from the beginning.
     */
    public final void startPlayback(int sec) {
        MethodTracer.i(45066);
        Logz.tag(TAG).d("SplashActivity --- ad MediaPlayer onPrepared");
        try {
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.start();
            Logz.tag(TAG).d("SplashActivity --- ad MediaPlayer onPrepared mPlayer.getDuration()=%s  mPlayer.getCurrentPosition()=%s", mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
            if (sec > 0 && sec < mediaPlayer.getDuration()) {
                Logz.tag(TAG).d("SplashActivity --- ad MediaPlayer onPrepared seekTo=%s", sec);
                mediaPlayer.seekTo(sec);
            }
        } catch (IllegalArgumentException e) {
            Logz.tag(TAG).e("SplashActivity --- ad MediaPlayer onPrepared error=%s", e);
            if (listener != null) {
                listener.onPlayerError(e.getMessage());
            }
        }
        MethodTracer.o(45066);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int formt, int w, int h) {
        MethodTracer.i(45068);
        // Only logs; size and format changes do not affect playback.
        Logz.tag(TAG).i("SplashActivity --- surfaceHolder surfaceChanged, format=%s , width=%s, height=%s", formt, w, h);
        MethodTracer.o(45068);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MethodTracer.i(45067);
        try {
            Logz.tag(TAG).i("SplashActivity --- surfaceHolder surfaceCreated");
            // A player stopped in surfaceDestroyed cannot simply restart, so it is released and
            // rebuilt at the saved position, always with looping off; resetting savedPosition
            // afterwards keeps a later surface creation from seeking again.
            if (savedPosition > 0) {
                Logz.tag(TAG).i("从之前位置继续播放：" + savedPosition);
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                playVideoAt(savedPosition, false);
                savedPosition = 0;
            } else {
                // An existing player that is not playing, for example one prepared before the
                // surface existed, is started here; savedPosition is 0 on this path, so no seek
                // happens.
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    Logz.tag(TAG).i("SplashActivity 之前没准备好，现在重新开始播放");
                    startPlayback(savedPosition);
                }
            }
        } catch (Exception e) {
            Logz.tag(TAG).e(e);
            if (listener != null) {
                listener.onPlayerError(e.getMessage());
            }
        }
        MethodTracer.o(45067);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        MethodTracer.i(45069);
        Logz.tag(TAG).i("SplashActivity --- surfaceHolder surfaceDestroyed");
        try {
            // Only a playing player has its position saved and is stopped; a paused one keeps its
            // state and leaves savedPosition at 0.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                Logz.tag(TAG).i("SplashActivity --- surfaceHolder surfaceDestroyed mPlayer.getCurrentPosition()=%s", mediaPlayer.getCurrentPosition());
                savedPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            Logz.tag(TAG).e(e);
            if (listener != null) {
                listener.onPlayerError(e.getMessage());
            }
        }
        MethodTracer.o(45069);
    }

}
