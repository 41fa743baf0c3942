/*
 * Shares one Android MediaProjection between a WebRTC screen video capturer and a screen audio
 * capturer. The projection is created when either stream starts and released once neither stream
 * is running. Public start, stop and mode calls are posted to one control thread. Capturer,
 * orientation-poll and projection-stop callbacks are also handled there, so they run in order
 * against the shared state fields. Each stream moves between idle, running and pause; stopping
 * only pauses a stream, and the real teardown waits in stopAllCaptureIfNeed until both are no
 * longer running. Frames go to the caller's VideoSink, and start, first-frame and stop events go
 * to the observer.
 */
package com.tellato;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tellato.screenShared.ScreenAudioCapture;

import java.util.concurrent.atomic.AtomicLong;

import org.webrtc.CapturerObserver;
import org.webrtc.EglBaseContext;
import org.webrtc.Logging;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class DrtcScreenCaptureService {
    private static final String TAG = "DrtcScreenCaptureService";

    /**
     * The context and permission Intent that built the current projection, kept so a later start
     * can tell whether the projection can be reused; both are cleared when the projection is
     * released.
     */
    private Context mAppContext;
    private Intent mPermissionResultData;
    private final DrtcScreenCaptureObserver mObserver;
    private final VideoSink mVideoSink;
    private EglBaseContext mEglBaseContext;
    private SurfaceTextureHelper mSurfaceTextureHelper;
    private ScreenCapturerAndroid mVideoCapture;
    /**
     * One callback instance is kept so the same object can be unregistered from whichever
     * projection it was registered on.
     */
    private MediaProjectionObserver mMediaProjectionObserver = new MediaProjectionObserver();
    private MediaProjection mMediaProjection;
    private ScreenAudioCapture mAudioCapture;
    /**
     * pause means the caller stopped video but the capturer still exists because audio kept the
     * projection alive; a later start only unpauses it.
     */
    private CaptureState mVideoState=CaptureState.idle;
    /**
     * Atomic because onFrameCaptured increments it on the frame-delivery thread while
     * startVideoCapture resets it on the control thread; a value of 0 marks the next frame as the
     * first one.
     */
    private AtomicLong mVideoCaptureFrameCnt = new AtomicLong();
    private CaptureState mAudioState = CaptureState.idle;
    /**
     * Last orientation applied to the capture size, compared by the polling runnable to detect
     * rotation.
     */
    int mVideoOrientation = 0;
    private boolean mVideoOnlyCapture = false;
    private boolean mAudioOnlyCapture = false;
    /**
     * Written directly on the caller's thread, unlike the other setters, and only read when audio
     * capture is next started.
     */
    private boolean mIsOpenScreenAudioOnNormalAudioMode = false;
    /**
     * Per-stream lifecycle: idle owns no capturer, running delivers data, pause keeps the capturer
     * but is treated as stopped by stopAllCaptureIfNeed.
     */
    public enum CaptureState {
        idle(0),
        running(1),
        pause(2),
        ;
        private final int mValue;
        CaptureState(int value) {
            mValue = value;
        }
        public int getValue() {
            return mValue;
        }
    }

    /**
     * 构造函数
     *
     * @param observer 观察者（回调）
     * @param sink 画面输出sink，用于输出screen capture原始数据
     */
    public DrtcScreenCaptureService(EglBaseContext sharedContext, DrtcScreenCaptureObserver observer, VideoSink sink) {
        mEglBaseContext = sharedContext;
        mObserver = observer;
        mVideoSink = sink;
        mAudioCapture = new ScreenAudioCapture(mAudioCaptureObserver);
        // All four handlers share this one looper, so their work runs serially on a single thread.
        // Keeping them as separate Handler objects lets removeCallbacksAndMessages(null) cancel
        // one kind of pending work, such as orientation polling, without dropping queued API
        // calls.
        HandlerThread hThread = new HandlerThread("ScreenCaptureCtrlThr");
        hThread.start();
        mApiHandler = new Handler(hThread.getLooper());
        mInternalVideoHandler = new Handler(hThread.getLooper());
        mInternalOrientationHanlder = new Handler(hThread.getLooper());
        mInternalHandler = new Handler(hThread.getLooper());
    }

    final Handler mApiHandler;
    final Handler mInternalVideoHandler;
    final Handler mInternalOrientationHanlder;
    final Handler mInternalHandler;

    /**
     * Handles the projection being ended from outside, for example by the system, after which
     * neither capturer can produce data.
     */
    public class MediaProjectionObserver extends MediaProjection.Callback {

        private MediaProjectionObserver() {}

        @Override
        public void onStop() {
            // Posted so the teardown runs on the control thread and cannot interleave with a start
            // or stop that is already queued.
            mInternalHandler.post(() -> {
                Logging.e(TAG, "MediaProjection onStop exec video state:" + mVideoState + " audio state:" + mAudioState);
                // A running stream is reported as a device disconnect; a paused stream is torn
                // down silently because the caller already stopped it. The projection is only
                // unregistered and dropped, not stopped, since it has already ended.
                if (mVideoState != CaptureState.idle) {
                    doDestroyVideoCapture();
                    if (mVideoState == CaptureState.running) {
                        // 视频采集异常停止
                        mObserver.onScreenCaptureStopped(true, DrtcScreenStopReason.deviceDisconnect);
                    }
                    mVideoState = CaptureState.idle;
                }
                if (mAudioState != CaptureState.idle) {
                    mAudioCapture.stop();
                    if (mAudioState == CaptureState.running) {
                        // 音频采集异常停止
                        mObserver.onScreenCaptureStopped(false, DrtcScreenStopReason.deviceDisconnect);
                    }
                    mAudioState = CaptureState.idle;
                }
                if (mMediaProjection != null) {
                    mMediaProjection.unregisterCallback(mMediaProjectionObserver);
                    mMediaProjection = null;
                }
                Logging.e(TAG, "MediaProjection onStop end");
            });
        }
    }

    /**
     * Ensures mMediaProjection exists for the given context and permission result, reusing the
     * current one when both arguments are the same objects as before.
     */
    private void startScreenCaptureCommonModule(Context context, Intent permissionResultData) {
        // Compared by reference, so an equal but different Intent still counts as a change. Both
        // streams are then torn down without observer callbacks before a new projection is built.
        if (mMediaProjection != null &&
                (context != mAppContext || mPermissionResultData != permissionResultData)) {
            // 判断是否mediaProjection参数已经变化
            Logging.e(TAG, "media project create data change, will stop audio and video");
            if (mAudioState != CaptureState.idle) {
                Logging.e(TAG, "stop audio capture");
                mAudioCapture.stop();
                mAudioState = CaptureState.idle;
            }
            if (mVideoState != CaptureState.idle) {
                Logging.e(TAG, "stop video capture");
                doDestroyVideoCapture();
                mVideoState = CaptureState.idle;
            }
            mMediaProjection.unregisterCallback(mMediaProjectionObserver);
            mMediaProjection.stop();
            mMediaProjection = null;
        }
        if (mMediaProjection != null) {
            Logging.i(TAG, "not need create mediaProjection");
            return;
        }
        mAppContext = context;
        mPermissionResultData = permissionResultData;
        // Always passes RESULT_OK; the Intent must be the data returned by the screen-capture
        // permission request.
        mMediaProjection = ((MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(Activity.RESULT_OK,
                mPermissionResultData);
        // A null handler makes the projection deliver onStop on the calling thread's looper, which
        // here is the control thread.
        mMediaProjection.registerCallback(mMediaProjectionObserver, null);
        Logging.i(TAG, "create MediaProjection success");
    }

    /**
     * Resizes the capture to the real display size, oriented to match. For example a 1080x2400
     * display gives 1080x2400 in portrait and 2400x1080 in landscape, whatever order the metrics
     * report. Any other orientation value leaves the format unchanged.
     */
    private void applyScreenOrientation(int screenOrientation) {
        Logging.i(TAG, "applyScreenOrientation orientation:" + screenOrientation);
        if (mVideoState == CaptureState.idle) {
            return;
        }
        WindowManager winManager = (WindowManager) mAppContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        winManager.getDefaultDisplay().getRealMetrics(metrics);
        Logging.i(TAG, "applyScreenOrientation window size:" + metrics.heightPixels + "x" + metrics.widthPixels);
        Logging.i(TAG, "applyScreenOrientation algined window size:" + metrics.heightPixels + "x" + metrics.widthPixels);
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mVideoCapture.changeCaptureFormat(Math.min(metrics.widthPixels, metrics.heightPixels),
                    Math.max(metrics.widthPixels, metrics.heightPixels),
                    0, 0);
        } else if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mVideoCapture.changeCaptureFormat(Math.max(metrics.widthPixels, metrics.heightPixels),
                    Math.min(metrics.widthPixels, metrics.heightPixels),
                    0, 0);
        }
    }

    /**
     * Applies the current orientation at once, then polls for rotation after 500 ms and every 300
     * ms after that.
     */
    private void startScreenOrientationMonitor() {
        mVideoOrientation = mAppContext.getResources().getConfiguration().orientation;
        applyScreenOrientation(mVideoOrientation);
        mInternalOrientationHanlder.postDelayed(mGetScreenVideoRotationRunable, 500);
    }

    private void stopScreenOrientationMonitor() {
        // Cancels only polling runnables, because no other work is posted to this handler.
        mInternalOrientationHanlder.removeCallbacksAndMessages(null);
    }

    /**
     * Runs after any stream stops or fails. It releases everything only when neither stream is
     * running, so stopping one stream while the other runs keeps the projection and the paused
     * capturer alive.
     */
    private void stopAllCaptureIfNeed() {
        if (mVideoState == CaptureState.running || mAudioState == CaptureState.running) {
            // 视频或者音频还在运行
            return;
        }
        Logging.i(TAG, "to stop all Capture");

        if (mVideoState != CaptureState.idle) {
            // 视频已经要停止
            Logging.i(TAG, "stopAllCaptureIfNeed to stop video capture");
            doDestroyVideoCapture();
        }
        if (mAudioState != CaptureState.idle) {
            // 音频已经要停止
            Logging.i(TAG, "stopAllCaptureIfNeed to stop audio capture");
            mAudioCapture.stop();
        }
        mVideoState = CaptureState.idle;
        mAudioState = CaptureState.idle;
        // Expects mMediaProjection to be non-null at this point.
        mMediaProjection.unregisterCallback(mMediaProjectionObserver);
        mMediaProjection.stop();
        // Drops any queued projection-stop handling, since the projection is released here.
        mInternalHandler.removeCallbacksAndMessages(null);
        mMediaProjection = null;
        mPermissionResultData = null;
        // Clearing the context also makes a still-queued orientation runnable return without
        // rescheduling.
        mAppContext = null;
    }

    /**
     * Precondition: no capturer exists; a paused one must be resumed rather than rebuilt. Returns
     * false and leaves nothing allocated when the projection or the texture helper is missing.
     */
    private boolean doStartVideoCapture() {
        if (mVideoCapture != null) {
            throw new IllegalStateException("mVideoCapture not destroy");
        }
        if (mMediaProjection == null) {
            Logging.e(TAG, "without media projection");
            return false;
        }
        mVideoCapture = new ScreenCapturerAndroid(mMediaProjection);
        mSurfaceTextureHelper = SurfaceTextureHelper.create("screenCaptureThread",
                mEglBaseContext, false, 5);
        if (mSurfaceTextureHelper == null) {
            Logging.e(TAG, "createAndStartCameraCapture SurfaceTextureHelper.create failed");
            mVideoCapture.dispose();
            mVideoCapture = null;
            return false;
        }
        mVideoCapture.initialize(mSurfaceTextureHelper, mAppContext, mVideoCaptureObserver);
        WindowManager winManager = (WindowManager) mAppContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        winManager.getDefaultDisplay().getMetrics(metrics);
        // Starts at 25 fps with getMetrics; the orientation monitor started right after replaces
        // the size with the real metrics for portrait or landscape.
        mVideoCapture.startCapture(metrics.widthPixels, metrics.heightPixels, 25);
        mVideoCapture.setPause(false);
        return true;
    }

    /**
     * Idempotent; each resource is released only if present. Pending capturer-event runnables and
     * orientation polling are cancelled as well, so none of them touch a destroyed capturer.
     */
    private void doDestroyVideoCapture() {
        if (mVideoCapture != null) {
            Logging.i(TAG, "release VideoCapture");
            mVideoCapture.stopCapture();
            mVideoCapture.dispose();
            mVideoCapture = null;
        }
        if (mSurfaceTextureHelper != null) {
            Logging.i(TAG, "release SurfaceTextureHelper");
            mSurfaceTextureHelper.dispose();
            mSurfaceTextureHelper = null;
        }
        mInternalVideoHandler.removeCallbacksAndMessages(null);
        stopScreenOrientationMonitor();
    }

    public DrtcMediaSource getAudioSource() {
        return mAudioCapture.getMediaSource();
    }

    /**
     * Both stop calls block until they have run on the control thread. The looper quits
     * afterwards, so later posted calls are dropped and the instance cannot be reused.
     */
    public void release() {
        Logging.i(TAG, "release begin");
        stopVideoCapture();
        stopAudioCapture();
        mAudioCapture.release();
        mAudioCapture = null;
        mApiHandler.getLooper().quitSafely();
        Logging.i(TAG, "release end");
    }

    /**
     * 设置普通音频模式下是否开启屏幕音频
     *
     * @param isOpenScreenAudioOnNormalAudioMode true开启,false关闭
     */

    public void setIsOpenScreenAudioOnNormalAudioMode(boolean isOpenScreenAudioOnNormalAudioMode) {
        Logging.i(TAG, "setIsOpenScreenAudioOnNormalAudioMode:" + isOpenScreenAudioOnNormalAudioMode);
        mIsOpenScreenAudioOnNormalAudioMode = isOpenScreenAudioOnNormalAudioMode;
    }

    /**
     * 只采集，不向外输送数据
     */
    public void setOnlyCapture(boolean isVideo, boolean isOnlyCapture) {
        mApiHandler.post(() -> {
            Logging.i(TAG, "setOnlyCapture isVideo:" + isVideo + " onlyCapture:" + isOnlyCapture + " mAudioState:" + mAudioState);
            if (isVideo) {
                mVideoOnlyCapture = isOnlyCapture;
            } else {
                // Returns early when the flag is unchanged, so no redundant pause call is made.
                if (mAudioOnlyCapture == isOnlyCapture) {
                    return;
                }
                mAudioOnlyCapture = isOnlyCapture;
                if (mAudioOnlyCapture) {
                    mAudioCapture.setPause(true);
                } else if (mAudioState == CaptureState.running) {
                    // 恢复正常状态
                    mAudioCapture.setPause(false);
                }
            }
        });
    }

    /**
     * 开启音频采集模块, 调用者需要保证所有所有参数是可用的
     *
     * @param context 调用者的上下文
     * @param permissionResultData 通过MediaProjectionManager的createScreenCaptureIntent申请屏幕采集权限获取,可以外部直接使用
     */
    public void startAudioCapture(Context context, Intent permissionResultData) {
        // Asynchronous; success is reported through onScreenCaptureStarted(false) and failure
        // through onScreenCaptureStopped with openFailed.
        mApiHandler.post(() -> {
            Logging.i(TAG, "startAudioCapture exec begin");
            if (mAudioState == CaptureState.running) {
                Logging.i(TAG, "startAudioCapture skip");
                return;
            }
            startScreenCaptureCommonModule(context, permissionResultData);
            if (mMediaProjection == null) {
                Logging.e(TAG, "without mMediaProjection");
                return;
            }
            // From pause the existing audio capture is reused and only unpaused; a new capture is
            // started only from idle.
            if (mAudioState == CaptureState.idle) {
                Logging.i(TAG, "startAudioCapture to start audio capture");
                if (!mAudioCapture.start(context, mMediaProjection, mIsOpenScreenAudioOnNormalAudioMode)) {
                    Logging.e(TAG, "start screen audio capture failed");
                    // 音频采集启动失败，释放mediaProjection
                    stopAllCaptureIfNeed();
                    mObserver.onScreenCaptureStopped(false, DrtcScreenStopReason.openFailed);
                    return;
                }
            }
            // Honours a only-capture flag set while audio was stopped, so a resumed stream may
            // stay paused.
            mAudioCapture.setPause(mAudioOnlyCapture);
            mAudioState = CaptureState.running;
            if (null != mObserver) {
                mObserver.onScreenCaptureStarted(false);
            }
            Logging.i(TAG, "startAudioCapture exec end");
        });
    }

    /**
     * 开启视频采集模块, 调用者需要保证所有所有参数是可用的
     *
     * @param context 调用者的上下文
     * @param permissionResultData 通过MediaProjectionManager的createScreenCaptureIntent申请屏幕采集权限获取,可以外部直接使用
     */
    public void startVideoCapture(Context context, Intent permissionResultData) {
        // Unlike audio, the started event for video is sent later from onCapturerStarted once the
        // capturer reports success.
        mApiHandler.post(() -> {
            Logging.i(TAG, "startVideoCapture exec begin");
            if (mVideoState == CaptureState.running) {
                Logging.i(TAG, "startVideoCapture skip");
                return;
            }
            startScreenCaptureCommonModule(context, permissionResultData);
            // Resetting the counter makes the next delivered frame raise the first-frame event
            // again.
            mVideoCaptureFrameCnt.set(0);
            // The && short-circuits, so a paused capturer is simply resumed. On a failed start the
            // projection is released if audio is not running and the caller gets openFailed.
            if (mVideoState == CaptureState.idle && !doStartVideoCapture()) {
                // 视频采集启动失败，释放mediaProjection
                stopAllCaptureIfNeed();
                mObserver.onScreenCaptureStopped(true, DrtcScreenStopReason.openFailed);
                return;
            }
            mVideoCapture.setPause(false);
            mVideoState = CaptureState.running;
            // Also reached when resuming from pause, re-reading the orientation because the screen
            // may have rotated while stopped.
            startScreenOrientationMonitor();
            Logging.i(TAG, "startVideoCapture exec end");
        });
    }

    /**
     * 停止音频采集模块
     */
    public void stopAudioCapture() {
        Logging.i(TAG, "stopAudioCapture begin");
        // Runs the stop at the front of the control queue and blocks the caller until it finishes,
        // so it goes ahead of queued starts. On return the stream is at least paused, and fully
        // released if video is not running.
        ThreadUtils.invokeAtFrontUninterruptibly(mApiHandler, () -> {
            Logging.i(TAG, "stopAudioCapture exec begin");
            if (mAudioState == CaptureState.idle || mAudioState == CaptureState.pause) {
                Logging.i(TAG, "stopAudioCapture exec skip");
                return;
            }
            mAudioCapture.setPause(true);
            mAudioState = CaptureState.pause;
            stopAllCaptureIfNeed();
            Logging.i(TAG, "stopAudioCapture exec end");
        });
        Logging.i(TAG, "stopAudioCapture end");
    }

    /**
     * 停止视频采集模块
     */
    public void stopVideoCapture() {
        Logging.i(TAG, "stopVideoCapture begin");
        // Same blocking front-of-queue pattern as stopAudioCapture. Neither stop path sends
        // onScreenCaptureStopped; that event is only for failures and disconnects.
        ThreadUtils.invokeAtFrontUninterruptibly(mApiHandler, () -> {
            Logging.i(TAG, "stopVideoCapture exec");
            if (mVideoState == CaptureState.idle || mVideoState == CaptureState.pause) {
                Logging.i(TAG, "skip");
                return;
            }
            mVideoCapture.setPause(true);
            mVideoState = CaptureState.pause;
            stopScreenOrientationMonitor();
            stopAllCaptureIfNeed();
            // Also discards any queued capturer-started or stopped event, so a stop made before
            // the capturer confirmed its start produces no started callback.
            mInternalVideoHandler.removeCallbacksAndMessages(null);
            Logging.i(TAG, "stopVideoCapture exec end");
        });
        Logging.i(TAG, "stopVideoCapture end");
    }

    /**
     * Self-rescheduling poll on the orientation handler. It stops once mAppContext is cleared or
     * stopScreenOrientationMonitor removes it.
     */
    public Runnable mGetScreenVideoRotationRunable = new Runnable() {
        @Override
        public void run() {
            if (mAppContext == null) {
                return;
            }
            int screenOrientation = mAppContext.getResources().getConfiguration().orientation;
            if (screenOrientation != mVideoOrientation) {
                Logging.i(TAG, "screenOrientation=" + screenOrientation);
                mVideoOrientation = screenOrientation;
                applyScreenOrientation(mVideoOrientation);
            }
            mInternalOrientationHanlder.postDelayed(mGetScreenVideoRotationRunable, 300);
        }
    };

    // 视频观察者
    private CapturerObserver mVideoCaptureObserver = new CapturerObserver() {
        // Called by the capturer off the control thread; the work is re-posted so the state checks
        // happen in order with API calls.
        @Override
        public void onCapturerStarted(boolean success) {
            Logging.i(TAG, "onCapturerStarted success:" + success);
            // 切换到内部视频线程处理
            mInternalVideoHandler.post(() -> {
                Logging.i(TAG, "onCapturerStarted success:" + success);
                if (mVideoState == CaptureState.idle) {
                    Logging.i(TAG, "onCapturerStarted skip");
                    return;
                }
                // A success seen in pause state is not reported, because the caller stopped video
                // before the start completed.
                if (success) {
                    if (mVideoState == CaptureState.running && mObserver != null) {
                        mObserver.onScreenCaptureStarted(true);
                    }
                    return;
                }
                // 启动失败，需要停止
                if (mVideoState == CaptureState.running && mObserver != null) {
                    // 如果当前的状态还在running，先触发回调
                    mObserver.onScreenCaptureStopped(true, DrtcScreenStopReason.openFailed);
                }
                // On failure the capturer is destroyed and, if audio is idle or paused too, the
                // projection is released.
                doDestroyVideoCapture();
                mVideoState = CaptureState.idle;
                stopAllCaptureIfNeed();
                Logging.e(TAG, "onCapturerStopped end");
            });
        }

        // Only reports and destroys; the projection is kept, so audio capture continues and a
        // later video start can reuse it.
        @Override
        public void onCapturerStopped() {
            // 切换到内部视频线程处理
            mInternalVideoHandler.post(() -> {
                Logging.e(TAG, "onCapturerStopped state:" + mVideoState);
                if (mVideoState == CaptureState.idle) {
                    Logging.i(TAG, "onCapturerStopped skip");
                    // 已经停止，该状态不需要上报
                    return;
                }
                if (mVideoState == CaptureState.running) {
                    // 如果当前的状态还在running，先触发回调
                    mObserver.onScreenCaptureStopped(true, DrtcScreenStopReason.deviceDisconnect);
                }

                doDestroyVideoCapture();
                mVideoState = CaptureState.idle;
                Logging.e(TAG, "onCapturerStopped end");
            });
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            if (mVideoCaptureFrameCnt.getAndIncrement() == 0) {
                Logging.i(TAG, "onFrameCaptured for first frame");
                if (mObserver != null) {
                    mObserver.onScreenCaptureFirstFrame(true);
                }
            }
            // In only-capture mode frames are dropped here but still counted, so the first-frame
            // event fires either way.
            if (!mVideoOnlyCapture && mVideoSink != null) {
                mVideoSink.onFrame(frame);
            }
        }
    };

    // 音频观察者
    private ScreenAudioCapture.Observer mAudioCaptureObserver = new ScreenAudioCapture.Observer() {
        @Override
        public void onFirstAudioFrameCaptured() {
            if (mObserver != null) {
                mObserver.onScreenCaptureFirstFrame(false);
            }
        }
    };

}
