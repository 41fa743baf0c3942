// Stand-in for the devkit media library's player controller (com.renrerel.devkit.media.core, served
// by no registry): one url set up, played through JZMediaExo, its events passed to mMediaListener.
// One controller plays at a time; starting another resets the current one.
package com.renrerel.devkit.media.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.renrerel.devkit.media.MediaListener;
import com.renrerel.devkit.media.jzvd.JZDataSource;
import com.renrerel.devkit.media.jzvd.JZMediaExo;
import com.renrerel.devkit.media.jzvd.JZTextureView;

public abstract class MediaController {
    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL_MS = 300;

    private static String sCachePath;
    private static MediaController sCurrent;

    protected Context mContext;
    public MediaListener mMediaListener;
    public JZMediaExo mediaInterface;
    public JZDataSource jzDataSource;
    public int mState = STATE_IDLE;
    public boolean isLooping;
    public boolean isMute;

    /** The engine class setUp chose; it takes this controller in its constructor. */
    private Class<? extends JZMediaExo> mMediaInterfaceClass = JZMediaExo.class;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaInterface == null || mState != STATE_PLAYING) {
                return;
            }
            long position = mediaInterface.getCurrentPosition();
            long duration = mediaInterface.getDuration();
            int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
            progress(percent, position, duration);
            mMainHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public MediaController(Context context) {
        mContext = context;
    }

    public static String getCachePath() {
        return sCachePath;
    }

    public static void setCachePath(String path) {
        sCachePath = path;
    }

    /** Whether a controller is playing (or preparing to) right now. */
    public static boolean CURRENT_PLAYING() {
        return sCurrent != null && sCurrent.isPlaying();
    }

    public static void RESET_CURRENT() {
        if (sCurrent != null) {
            sCurrent.reset();
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void setAudioFocusListener(AudioManager.OnAudioFocusChangeListener listener) {
        mAudioFocusListener = listener;
    }

    public void setUp(String url) {
        if (isLoadMedia()) {
            reset();
        }
        jzDataSource = new JZDataSource(url);
        jzDataSource.looping = isLooping;
        jzDataSource.isMute = isMute;
        mState = STATE_NORMAL;
        mMediaInterfaceClass = JZMediaExo.class;
    }

    /** Sets up the url to be played by the given engine class (a JZMediaExo). */
    public void setUp(String url, Class<? extends JZMediaExo> mediaInterfaceClass) {
        setUp(url);
        mMediaInterfaceClass = mediaInterfaceClass;
    }

    protected JZMediaExo createMediaInterface() {
        try {
            return mMediaInterfaceClass.getConstructor(MediaController.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mMediaInterfaceClass.getName(), e);
        }
    }

    /** Audio needs no surface; a video controller puts one up here. */
    public void initTextureView() {
    }

    public JZTextureView getTextureView() {
        return null;
    }

    /** 1 for audio, 2 and up for the video kinds. */
    public int getVideoImageType() {
        return 1;
    }

    public void start() {
        if (jzDataSource == null) {
            return;
        }
        if (mState == STATE_PAUSE && mediaInterface != null) {
            mediaInterface.start();
            mState = STATE_PLAYING;
            mMainHandler.post(mProgressTask);
            return;
        }
        if (sCurrent != null && sCurrent != this) {
            sCurrent.reset();
        }
        sCurrent = this;
        requestAudioFocus();
        mediaInterface = createMediaInterface();
        mState = STATE_PREPARING;
        if (mMediaListener != null) {
            mMediaListener.onStatePreparing();
        }
        if (getVideoImageType() > 1) {
            initTextureView();
            if (getTextureView() == null) {
                mediaInterface.prepare();
            }
        } else {
            mediaInterface.prepare();
        }
    }

    public void pause() {
        if (mediaInterface != null && mState == STATE_PLAYING) {
            mediaInterface.pause();
            mState = STATE_PAUSE;
            if (mMediaListener != null) {
                mMediaListener.onStatePause();
            }
        }
    }

    public void seekTo(long time) {
        if (mediaInterface != null) {
            mediaInterface.seekTo(time);
        }
    }

    public boolean isPlaying() {
        return mediaInterface != null && (mState == STATE_PREPARING || mState == STATE_PLAYING);
    }

    /** Whether media is set into the engine (preparing, playing or paused). */
    public boolean isLoadMedia() {
        return mediaInterface != null;
    }

    public void reset() {
        boolean wasLoaded = mediaInterface != null;
        releaseMedia();
        mState = STATE_NORMAL;
        if (wasLoaded && mMediaListener != null) {
            mMediaListener.onReset();
        }
    }

    public void onDestroy() {
        releaseMedia();
        mState = STATE_IDLE;
    }

    private void releaseMedia() {
        mMainHandler.removeCallbacks(mProgressTask);
        if (mediaInterface != null) {
            mediaInterface.release();
            mediaInterface = null;
        }
        if (sCurrent == this) {
            sCurrent = null;
        }
        abandonAudioFocus();
    }

    // ---- called by the engine ----

    public void onPrepared() {
        if (mState != STATE_PREPARING) {
            return;
        }
        if (mMediaListener != null) {
            mMediaListener.onPrepared();
        }
        started();
    }

    public void started() {
        mState = STATE_PLAYING;
        if (mMediaListener != null) {
            mMediaListener.onStart();
        }
        mMainHandler.removeCallbacks(mProgressTask);
        mMainHandler.post(mProgressTask);
    }

    public void progress(int percent, long position, long duration) {
        if (mMediaListener != null) {
            mMediaListener.onProgress(percent, position, duration);
        }
    }

    public void bufferProgress(int percent) {
        if (mMediaListener != null) {
            mMediaListener.onBufferProgress(percent);
        }
    }

    public void autoCompletion() {
        releaseMedia();
        mState = STATE_AUTO_COMPLETE;
        if (mMediaListener != null) {
            mMediaListener.onAutoCompletion();
        }
    }

    public void onError(int what, int extra) {
        releaseMedia();
        mState = STATE_ERROR;
        if (mMediaListener != null) {
            mMediaListener.onStateError(what, extra);
        }
    }

    public void onSeekComplete() {
        if (mMediaListener != null) {
            mMediaListener.onSeekComplete();
        }
    }

    public void onVideoSizeChanged(int width, int height) {
        if (mMediaListener != null) {
            mMediaListener.onVideoSizeChanged(width, height);
        }
    }

    private void requestAudioFocus() {
        AudioManager am = mContext == null ? null : (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null && mAudioFocusListener != null) {
            am.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    private void abandonAudioFocus() {
        AudioManager am = mContext == null ? null : (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null && mAudioFocusListener != null) {
            am.abandonAudioFocus(mAudioFocusListener);
        }
    }
}
