/*
 * Wraps a WebRTC Camera2 capturer in a state machine that runs on one background "camera device
 * thread". Public calls (start, change, force restart, pause, resume, stop, setProperty) post
 * their work to that thread, and capturer callbacks are re-posted there before they touch state.
 * Each open moves the state into an opening, changing or resuming phase and arms a 5000 ms
 * timeout. The first frame, an error, a close, a failed start or the timeout then settles it into
 * running, paused or idle and reports a result code to the observer. Captured frames either pass
 * straight to the observer or go through an optional beauty-face processor.
 */
package com.tellato;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tellato.video.VideoBeautyFaceProcesser;

import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.EglBaseContext;
import org.webrtc.Logging;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrameLogHelper;
import org.webrtc.VideoSink;

/**
 * Acts as the capturer's CapturerObserver for raw frames and start/stop events, and as a
 * VideoSink. It is the object handed to the beauty-face processor's constructor, and onFrame
 * forwards whatever arrives to the observer.
 */
public class DrtcCameraCaptureService implements CapturerObserver, VideoSink {
    /**
     * Bundle key that setProperty reads as a float; a value above zero enables the smoothing
     * processor.
     */
    public final static  String KEY_BEAUTY_FACE_SMOOTH_STRENGTH_F = "beautyFaceSmoothStrength";

    /**
     * Rejects a null observer because the state callbacks call it without checking.
     */
    public DrtcCameraCaptureService(EglBaseContext rootEglContext, DrtcCameraCaptureObserver observer) {
        if (observer == null) {
            throw new IllegalArgumentException("assert observer is null");
        }
        this.mRootEglContext = rootEglContext;
        this.mObserver = observer;

        // Started at once so its Looper exists before the handlers are built.
        HandlerThread th = new HandlerThread("camera device thread");
        th.start();

        this.mHandler = new Handler(th.getLooper());
        // Both handlers share one looper, so property updates and device tasks run one at a time
        // on the same thread. The separate handler lets setProperty drop only its own pending
        // tasks with removeCallbacksAndMessages.
        this.mBeautyFaceSettingHandler = new Handler(th.getLooper());
    }

    private static final String TAG = "DrtcCameraCaptureService";
    /**
     * Delay before mCaptureTimeoutHandle fires if no first frame has arrived; for example, a start
     * posted at t=0 with no frame by t=5000 reports -2.
     */
    private static final long CAMERA_OPEN_TIMEOUT_MS = 5000;//ms
    private final EglBaseContext mRootEglContext;
    private final DrtcCameraCaptureObserver mObserver;
    private Handler mHandler;
    private Handler mBeautyFaceSettingHandler;

    /**
     * Kept while paused so resume, change and force restart can reopen the camera; cleared
     * whenever the service returns to idle.
     */
    private Context mApplicationContext;
    private VideoCapturer mCapture;
    private SurfaceTextureHelper mSurfaceTextureHelper;
    /**
     * Read and written only in tasks running on the device thread.
     */
    private State mState = State.idle;
    /**
     * Facing of the last successfully started capturer; true (front) before any start.
     */
    private boolean mCurrentIsFront = true;
    /**
     * Wall-clock time taken on the caller's thread before the request is posted, so the
     * first-frame delay includes time queued on the device thread.
     */
    private long mDeviceOpsStartTime;
    /**
     * Statistics for raw frames from the capturer; reset on every stop so each device's stats
     * start fresh.
     */
    private VideoFrameLogHelper mFrameLogHelper = new VideoFrameLogHelper(5000);
    private BeautyFaceAttrbute mBeautyFaceAttrbute = new BeautyFaceAttrbute();
    /**
     * Created per start when smoothStrength > 0, or later by setProperty, and released and nulled
     * on stop. It is also read on the capturer thread in onFrameCaptured.
     */
    private VideoBeautyFaceProcesser mBeautyFaceProcesser;
    /**
     * Once set, no new processor is made and frames bypass processing until the next
     * doStartCameraCapture clears the flag.
     */
    private boolean mBeautyFaceProcesserHaveError = false;
    private VideoFrameLogHelper mProcessFrameLogHelper = new VideoFrameLogHelper(5000);

    /**
     * idle means no device and no saved context. The three -ing states wait for the first frame
     * under the timeout. paused has no device but keeps the context for resume, and running has
     * delivered its first frame.
     */
    public enum State {
        idle,
        cameraOpening,
        cameraChangeing,
        cameraResuming,

        paused,
        running
    }

    /**
     * Beauty settings that outlive individual captures; the private constructor keeps creation
     * inside the service.
     */
    public class BeautyFaceAttrbute {
        public float smoothStrength = 0.0f;

        private BeautyFaceAttrbute() {}
    }

    /**
     * Each callback arrives on a camera thread and re-posts to mHandler, so it reads mState in
     * order with the public requests. Events in idle or paused are ignored because the device is
     * already stopped.
     */
    private CameraVideoCapturer.CameraEventsHandler mCameraEventsHandler = new CameraVideoCapturer.CameraEventsHandler() {
        @Override
        public void onCameraError(String s) {
            Logging.e(TAG, "onCameraError:" + s);
            mHandler.post(() -> {
                Logging.i(TAG, "onCameraError exec state:" + String.valueOf(mState));
                if (mState == State.idle || mState == State.paused) {
                    return;
                }
                mObserver.onCapturerDeviceErrored();
                // In a transitional state the pending timeout is cancelled and run at once, so the
                // error ends the open with the timeout's -2 code. While running, only the error
                // report is sent and the state is kept.
                if (mState == State.cameraOpening || mState == State.cameraChangeing || mState == State.cameraResuming) {
                    mHandler.removeCallbacks(mCaptureTimeoutHandle);
                    mCaptureTimeoutHandle.run();
                }
            });
        }

        @Override
        public void onCameraDisconnected() {
            Logging.i(TAG, "onCameraDisconnected");
            mHandler.post(() -> {
                Logging.i(TAG, "onCameraDisconnected exec state:" + String.valueOf(mState));
                if (mState == State.idle || mState == State.paused) {
                    return;
                }
                // On disconnect the device is stopped but the context is kept, so
                // resumeCameraCapture can reopen it.
                doStopCameraCapture();
                mState = State.paused;
                mObserver.onCapturerDevicePaused();
            });
        }

        @Override
        public void onCameraFreezed(String s) {
            Logging.i(TAG, "onCameraFreezed");
            mHandler.post(() -> {
                Logging.i(TAG, "onCameraFreezed exec state:" + String.valueOf(mState));
                if (mState == State.idle || mState == State.paused) {
                    return;
                }
                // A freeze drops to idle and forgets the context, so only a new startCameraCapture
                // call reopens the camera.
                doStopCameraCapture();
                mApplicationContext = null;
                mState = State.idle;
                mObserver.onCapturerDeviceDisconnected();
            });
        }

        @Override
        public void onCameraOpening(String s) {
            Logging.i(TAG, "onCameraOpening");

        }

        @Override
        public void onFirstFrameAvailable() {
            Logging.i(TAG, "onFirstFrameAvailable");
            // Time is taken here, before posting, so the delay reflects when the frame arrived
            // rather than when the task ran.
            final long currentTime = System.currentTimeMillis();
            mHandler.post(() -> {
                Logging.i(TAG, "onFirstFrameAvailable exec state:" + String.valueOf(mState));
                if (mState != State.cameraChangeing && mState != State.cameraOpening && mState != State.cameraResuming) {
                    return;
                }
                // A start time at or after this frame means a newer operation began after the
                // frame, so the frame is not counted. Example: an open at 1000 whose first frame
                // comes at 1250 reports 250 ms.
                if (mDeviceOpsStartTime >= currentTime) {
                    Logging.d(TAG, "mDeviceOpsStartTime > currentTime");
                    return;
                }
                final long timeLong = currentTime - mDeviceOpsStartTime;
                Logging.i(TAG, "device ops timeLong:" + timeLong + "ms");

                if (mState == State.cameraOpening) {
                    mObserver.onCapturerFromStartToFirstFrame(0, timeLong);
                } else if (mState == State.cameraChangeing) {
                    mObserver.onCapturerFromChangedToFirstFrame(0, timeLong);
                } else if (mState == State.cameraResuming) {
                    mObserver.onCapturerDeviceResumed(true);
                }
                // Sent for every counted first frame of an open, change or resume, with the facing
                // recorded by doStartCameraCapture.
                mObserver.onCameraDeviceChanged(mCurrentIsFront);

                // Cancelling the timeout before entering running keeps it from tearing down a
                // working camera.
                mHandler.removeCallbacks(mCaptureTimeoutHandle);
                mState = State.running;
            });
        }

        @Override
        public void onCameraClosed() {
            Logging.i(TAG, "onCameraClosed");
            // Called on the capturer's own camera thread, which identifies the capturer.
            final Looper closedLooper = Looper.myLooper();
            mHandler.post(() -> {
                Logging.i(TAG, "onCameraClosed exec state:" + String.valueOf(mState));
                if (mState == State.idle || mState == State.paused) {
                    return;
                }
                // A close from an earlier capturer does not concern the current device.
                if (mSurfaceTextureHelper == null || mSurfaceTextureHelper.getHandler().getLooper() != closedLooper) {
                    Logging.i(TAG, "onCameraClosed from an earlier capturer, skip");
                    return;
                }
                doStopCameraCapture();

                // A close while running is treated like a pause. During an open it is a failure
                // reported with code -1, and a failed resume stays paused so it can be retried.
                if (mState == State.running) {
                    mState = State.paused;
                    mObserver.onCapturerDevicePaused();
                } else {
                    final State oldState = mState;

                    if (oldState == State.cameraResuming) {
                        mState = State.paused;
                    } else {
                        mApplicationContext = null;
                        mState = State.idle;
                    }

                    if (oldState == State.cameraOpening) {
                        mObserver.onCapturerFromStartToFirstFrame(-1, -1);
                    } else if (oldState == State.cameraChangeing) {
                        mObserver.onCapturerFromChangedToFirstFrame(-1, -1);
                    } else if (oldState == State.cameraResuming) {
                        mObserver.onCapturerDeviceResumed(false);
                    }
                }
            });
        }
    };

    /**
     * Ends an open that has not produced a first frame in time by stopping the device, falling
     * back to paused for a resume or idle otherwise, and reporting code -2. In any other state it
     * has no effect.
     */
    private Runnable mCaptureTimeoutHandle = new Runnable() {
        @Override
        public void run() {
            Logging.i(TAG, "capture timeout state:" + String.valueOf(mState));
            if (mState == State.cameraChangeing || mState == State.cameraOpening || mState == State.cameraResuming) {
                final State oldState = mState;

                doStopCameraCapture();

                if (oldState == State.cameraResuming) {
                    mState = State.paused;
                } else {
                    mApplicationContext = null;
                    mState = State.idle;
                }

                if (oldState == State.cameraOpening) {
                    mObserver.onCapturerFromStartToFirstFrame(-2, -1);
                } else if (oldState == State.cameraChangeing) {
                    mObserver.onCapturerFromChangedToFirstFrame(-2, -1);
                } else if (oldState == State.cameraResuming) {
                    mObserver.onCapturerDeviceResumed(false);
                }
            }
        }
    };

    static {
        // Loads native libraries once when the class is initialised, before any instance exists.
        DrtcImpl.initializeNativeLibs();
    }

    /**
     * Returns a started capturer or null; on null no capturer is left open. On success
     * mSurfaceTextureHelper serves the returned capturer until doStopCameraCapture disposes both.
     */
    private VideoCapturer createAndStartCameraCapture(Context applicationContext, boolean isFront) {
        final CameraEnumerator enumerator = new Camera2Enumerator(applicationContext);
        final String[] deviceNames = enumerator.getDeviceNames();
        VideoCapturer cam = null;

        // Takes the first Camera2 device with the wanted facing for which createCapturer returns
        // non-null; with no match, cam stays null.
        for (String deviceName : deviceNames) {
            if (isFront) {
                if (enumerator.isFrontFacing(deviceName)) {
                    cam = enumerator.createCapturer(deviceName, mCameraEventsHandler);
                    if (cam != null) {
                        break;
                    }
                }
            } else {
                if (enumerator.isBackFacing(deviceName)) {
                    cam = enumerator.createCapturer(deviceName, mCameraEventsHandler);
                    if (cam != null) {
                        break;
                    }
                }
            }
        }

        if (cam == null) {
            Logging.e(TAG, "camera isFront:" + isFront + " not found");
            return null;
        }

        mSurfaceTextureHelper = SurfaceTextureHelper.create("CameraCaptureThread", mRootEglContext, false, 0);
        if (mSurfaceTextureHelper == null) {
            Logging.e(TAG, "createAndStartCameraCapture SurfaceTextureHelper.create failed");
            cam.dispose();
            return null;
        }

        cam.initialize(mSurfaceTextureHelper, applicationContext, this);
        // Requests 1280x720 at 25 fps; raw frames then arrive at this object's onFrameCaptured,
        // since it was passed to initialize as the observer.
        cam.startCapture(1280, 720, 25);

        return cam;
    }

    /**
     * Throws if a capturer still exists, so callers must run doStopCameraCapture first. On false,
     * the beauty processor it made is released and mState and the saved context are untouched.
     */
    private boolean doStartCameraCapture(Context ctx, boolean isFront) {
        if (this.mCapture != null) {
            throw new IllegalStateException("capture not null");
        }

        // Each start gets a fresh attempt at the beauty processor, even after an earlier failure.
        mBeautyFaceProcesserHaveError = false;

        if (this.mBeautyFaceAttrbute.smoothStrength > 0.f) {
            this.mBeautyFaceProcesser = new VideoBeautyFaceProcesser(this);
            int retVal = this.mBeautyFaceProcesser.Init(this.mRootEglContext);
            this.mObserver.onCameraEventRDS("beautyFaceInitResult", String.valueOf(retVal));
            // A failed Init sets the error flag, so setProperty will not retry until the next
            // start.
            if (retVal != 0) {
                mBeautyFaceProcesserHaveError = true;
                Logging.e(TAG, "mBeautyFaceProcesser init failed:" + retVal);
                this.mBeautyFaceProcesser.release();
                this.mBeautyFaceProcesser = null;
            } else {
                this.mBeautyFaceProcesser.setSmoothStrength(this.mBeautyFaceAttrbute.smoothStrength);
            }
        }

        mHandler.removeCallbacks(mCaptureTimeoutHandle);
        Logging.i(TAG, "startCameraCapture exec createAndStartCameraCapture begin, isFront:" + isFront);
        final VideoCapturer camera = createAndStartCameraCapture(ctx, isFront);
        if (camera == null) {
            Logging.e(TAG, "createAndStartCameraCapture failed");
            if (this.mBeautyFaceProcesser != null) {
                this.mBeautyFaceProcesser.release();
                this.mBeautyFaceProcesser = null;
            }
            return false;
        }

        this.mCapture = camera;
        this.mApplicationContext = ctx;
        this.mCurrentIsFront = isFront;
        // Arms the first-frame timeout; the first frame, a failure callback or doStopCameraCapture
        // cancels it.
        mHandler.postDelayed(mCaptureTimeoutHandle, CAMERA_OPEN_TIMEOUT_MS);
        return true;
    }

    /**
     * Always cancels the timeout and resets stats, even with no capturer. With one, it stops and
     * disposes the capturer, then its SurfaceTextureHelper, then the processor. It never changes
     * mState or the context; callers do that.
     */
    private void doStopCameraCapture() {
        mHandler.removeCallbacks(mCaptureTimeoutHandle);
        mFrameLogHelper.reset();

        if (this.mCapture == null) {
            return;
        }
        // stopCapture blocks until the camera stops; an interrupt is rethrown unchecked, ending
        // the task on the device thread.
        try {
            this.mCapture.stopCapture();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        // The helper is disposed only after the capturer that was initialised with it.
        this.mCapture.dispose();
        this.mCapture = null;

        if (mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.dispose();
            mSurfaceTextureHelper = null;
        }

        if (this.mBeautyFaceProcesser != null) {
            this.mBeautyFaceProcesser.release();
            this.mBeautyFaceProcesser = null;
        }
    }

    /**
     * Switches facing or reopens a paused device; it needs a saved context and a non-idle state.
     */
    public void changeCameraDevice(boolean isFront) {
        long currentTimeMillis = System.currentTimeMillis();
        mHandler.post(() -> {
            if (mState == State.idle) {
                Logging.e(TAG, "changeCameraDevice failed");
                return;
            }
            if (mApplicationContext == null) {
                Logging.e(TAG, "changeCameraDevice failed");
                return;
            }
            // Outside paused, asking for the facing already in use is refused; from paused, the
            // same facing simply reopens.
            if (mState != State.paused && mCurrentIsFront == isFront) {
                Logging.e(TAG, "changeCameraDevice failed");
                return;
            }

            mDeviceOpsStartTime = currentTimeMillis;
            doStopCameraCapture();

            // The old device is already stopped, so a failure here ends idle with code -3.
            final boolean rst = doStartCameraCapture(mApplicationContext, isFront);
            if (!rst) {
                Logging.e(TAG, "createAndStartCameraCapture failed");
                doStopCameraCapture();
                mApplicationContext = null;
                mState = State.idle;


                mObserver.onCapturerFromChangedToFirstFrame(-3,0);
                return;
            }

            mHandler.postDelayed(mCaptureTimeoutHandle,CAMERA_OPEN_TIMEOUT_MS);
            mState = State.cameraChangeing;
        });
    }

    /**
     * Runs asynchronously, and only the latest pending update survives because earlier queued
     * updates on this handler are removed first. A missing key leaves smoothStrength as it was.
     */
    public void setProperty(Bundle bnd) {
        mBeautyFaceSettingHandler.removeCallbacksAndMessages(null);

        mBeautyFaceSettingHandler.post(() -> {
            if (bnd.containsKey(KEY_BEAUTY_FACE_SMOOTH_STRENGTH_F)) {
                this.mBeautyFaceAttrbute.smoothStrength = bnd.getFloat(KEY_BEAUTY_FACE_SMOOTH_STRENGTH_F, this.mBeautyFaceAttrbute.smoothStrength);
                Logging.i(TAG, "setProperty beautyFaceSmoothStrength:" + this.mBeautyFaceAttrbute.smoothStrength);
            }

            // While active, the processor is created, updated or kept. While idle or paused, the
            // value is only stored, and doStartCameraCapture applies it.
            if (mState != State.idle && mState != State.paused) {
                if (this.mBeautyFaceProcesserHaveError) {
                    Logging.e(TAG, "beauty face processer have error");
                    return;
                }

                VideoBeautyFaceProcesser newProcesser = this.mBeautyFaceProcesser;
                // A processor is created only when none exists and strength is above zero.
                // Lowering strength to zero keeps the existing processor, and onFrameCaptured then
                // bypasses it.
                if (newProcesser == null && this.mBeautyFaceAttrbute.smoothStrength > 0.f) {
                    Logging.i(TAG, "create new VideoBeautyFaceProcesser");

                    newProcesser = new VideoBeautyFaceProcesser(this);
                    int retVal = newProcesser.Init(this.mRootEglContext);
                    this.mObserver.onCameraEventRDS("beautyFaceInitResult", String.valueOf(retVal));
                    if (retVal != 0) {
                        Logging.e(TAG, "init VideoBeautyFaceProcesser failed:" + retVal);
                        this.mBeautyFaceProcesserHaveError = true;
                        newProcesser.release();
                        return;
                    }
                }

                if (newProcesser != null) {
                    newProcesser.setSmoothStrength(this.mBeautyFaceAttrbute.smoothStrength);
                }
                // Publishes the processor to the capturer thread, which reads this field in
                // onFrameCaptured.
                this.mBeautyFaceProcesser = newProcesser;

            } else {
                Logging.i(TAG, "setProperty handle on leater");
            }

       });
    }

    /**
     * The context is checked on the caller's thread so the error surfaces at once; the rest runs
     * on the device thread.
     */
    public void startCameraCapture(Context ctx, boolean isFront) {
        Logging.i(TAG, "startCameraCapture isFront:" + isFront);
        if (ctx == null) {
            throw new IllegalArgumentException("context is null");
        }

        long currentTimeMillis = System.currentTimeMillis();
        mHandler.post(() -> {
            // A repeat request for the same context and facing in a non-idle, non-paused state is
            // ignored. Anything else closes the old device and opens again.
            if (mState != State.idle && mState != State.paused && mApplicationContext == ctx && mCurrentIsFront == isFront) {
                Logging.i(TAG, "alrady open, skip");
                return;
            }

            mDeviceOpsStartTime = currentTimeMillis;
            if (mCapture != null) {
                Logging.i(TAG, "startCameraCapture exec close ole camera");
                doStopCameraCapture();
            }
            mFrameLogHelper.reset();

            final boolean rst = doStartCameraCapture(ctx, isFront);
            if (!rst) {
                doStopCameraCapture();
                mApplicationContext = null;
                mState = State.idle;


                // -3 marks a failure to create the capturer, distinct from -1 (failed start or
                // close) and -2 (timeout).
                mObserver.onCapturerFromStartToFirstFrame(-3,0);
                return;
            }

            mState = State.cameraOpening;
        });
    }

    /**
     * Blocks the caller until the device is stopped. The task runs ahead of queued requests, and
     * the service ends idle whatever its prior state.
     */
    public void stopCameraCapture() {
        ThreadUtils.invokeAtFrontUninterruptibly(this.mHandler, () -> {
            doStopCameraCapture();

            mApplicationContext = null;
            mState = State.idle;
        });
    }

    /**
     * Reopens the current facing with the saved context and is ignored when idle. The first frame
     * is then reported as a change, not a start.
     */
    public void forceRestartCameraCapture(Context ctx) {
        Logging.i(TAG, "forceRestartCameraCapture");
        if (ctx == null) {
            throw new IllegalArgumentException("context is null");
        }

        long currentTimeMillis = System.currentTimeMillis();
        mHandler.post(() -> {
            Logging.i(TAG, "forceRestartCameraCapture exec");
            if (mState == State.idle) {
                Logging.i(TAG, "forceRestartCameraCapture without open, skip");
                return;
            }

            mDeviceOpsStartTime = currentTimeMillis;
            doStopCameraCapture();

            final boolean rst = doStartCameraCapture(mApplicationContext, mCurrentIsFront);
            if (!rst) {
                Logging.e(TAG, "createAndStartCameraCapture failed");
                doStopCameraCapture();
                mApplicationContext = null;
                mState = State.idle;


                mObserver.onCapturerFromStartToFirstFrame(-3,0);
                return;
            }

            // Tagged as a change so the first frame goes to onCapturerFromChangedToFirstFrame.
            mState = State.cameraChangeing;
        });
    }



    /**
     * Forwards the result at once on the capturer's thread, then on the device thread turns a
     * failed start during an open into a -1 failure. Success is left for the first frame to
     * confirm.
     */
    @Override
    public void onCapturerStarted(boolean success) {
        mObserver.onCapturerStarted(success);

        mHandler.post(() -> {
            Logging.i(TAG, "onCapturerStarted exec success:" + success + " state:" + mState);
            if (mState == State.cameraChangeing || mState == State.cameraOpening || mState == State.cameraResuming) {
                if (success) {
                    return;
                }
                final State oldState = mState;

                doStopCameraCapture();

                if (oldState == State.cameraResuming) {
                    mState = State.paused;
                } else {
                    mApplicationContext = null;
                    mState = State.idle;
                }

                if (oldState == State.cameraOpening) {
                    mObserver.onCapturerFromStartToFirstFrame(-1, -1);
                } else if (oldState == State.cameraChangeing) {
                    mObserver.onCapturerFromChangedToFirstFrame(-1, -1);
                } else if (oldState == State.cameraResuming) {
                    mObserver.onCapturerDeviceResumed(false);
                }
            }
        });
    }

    /**
     * Forwards the stop at once. Only a stop while running changes state, to idle; in other states
     * nothing else happens here.
     */
    @Override
    public void onCapturerStopped() {
        mObserver.onCapturerStopped();

        mHandler.post(() -> {
            Logging.i(TAG, "onCapturerStopped exec state:" + mState);
            if (mState == State.running) {
                doStopCameraCapture();
                mState = State.idle;
            }
        });
    }

    /**
     * Receives frames through the VideoSink interface and passes them to the observer, logging
     * their size changes and rates separately from raw frames.
     */
    @Override
    public void onFrame(VideoFrame videoFrame) {
        mProcessFrameLogHelper.onFrame(videoFrame, (oldWidth, oldHeight, newWidth, newHeight, oldRotation, newRotation) -> {
            Logging.i(TAG, "processed frame size change:" + oldWidth + "x" + oldHeight + " to " + newWidth + "x" + newHeight + " rot:" + oldRotation + " to " + newRotation);
        }, (intervalMs, frameCnt, avgFrameRate) -> {
            Logging.i(TAG, "processed frame stat interval:" + intervalMs + "ms frameCnt:" + frameCnt + " avg fps:" + avgFrameRate);
        });

        if (mObserver != null) {
            mObserver.onFrameCaptured(videoFrame);
        }
    }

    /**
     * Runs on the capturer's thread for every raw frame.
     */
    @Override
    public void onFrameCaptured(VideoFrame videoFrame) {
        mFrameLogHelper.onFrame(videoFrame, (oldWidth, oldHeight, newWidth, newHeight, oldRotation, newRotation) -> {
            Logging.i(TAG, "onFrameCaptured frame size change:" + oldWidth + "x" + oldHeight + " to " + newWidth + "x" + newHeight + " rot:" + oldRotation + " to " + newRotation);
        }, (intervalMs, frameCnt, avgFrameRate) -> {
            Logging.i(TAG, "onFrameCaptured frame stat interval:" + intervalMs + "ms frameCnt:" + frameCnt + " avg fps:" + avgFrameRate);
        });


        // Read once into a local so the check and the call use the same processor even if the
        // device thread replaces the field meanwhile.
        final VideoBeautyFaceProcesser processerObjTmp = this.mBeautyFaceProcesser;
        // Frames go straight to the observer when there is no processor, it has failed, or
        // strength is zero or below.
        if (processerObjTmp == null || this.mBeautyFaceProcesserHaveError || this.mBeautyFaceAttrbute.smoothStrength <= 0.f) {
            mObserver.onFrameCaptured(videoFrame);
            return;
        }

        // For a result of zero or more, this method forwards nothing itself.
        int retValue = processerObjTmp.processFrame(videoFrame);
        // On failure this frame is still forwarded unprocessed, and the error flag makes later
        // frames bypass the processor.
        if (retValue < 0) {
            Logging.e(TAG, "processFrame failed, close processer");
            mObserver.onCameraEventRDS("beautyFaceProcessErr", String.valueOf(retValue));
            mObserver.onFrameCaptured(videoFrame);
            this.mBeautyFaceProcesserHaveError = true;
        }
    }

    /**
     * Stops the device but keeps the context and facing so resumeCameraCapture can reopen the same
     * camera.
     */
    public void pauseCameraCapture() {
        Logging.i(TAG, "pauseCameraCapture");

        mHandler.post(() -> {
            Logging.i(TAG, "pauseCameraCapture exec state:" + mState);
            if (mState == State.idle || mState == State.paused) {
                Logging.i(TAG, "pauseCameraCapture skip, already paused or idle");
                return;
            }

            doStopCameraCapture();
            mState = State.paused;
            mObserver.onCapturerDevicePaused();
        });
    }

    /**
     * Acts only from paused: it enters cameraResuming and waits for the first frame, and any
     * failure returns to paused and reports false.
     */
    public void resumeCameraCapture() {
        Logging.i(TAG, "resumeCameraCapture");
        mHandler.post(() -> {
            Logging.i(TAG, "resumeCameraCapture exec state:" + mState);
            if (mState != State.paused) {
                Logging.i(TAG, "try to resume but not in pause state, skip");
                return;
            }

            // A paused service is expected to hold a context; without one, the exception is thrown
            // on the device thread, not to the caller.
            if (mApplicationContext == null) {
                throw new IllegalArgumentException("app context is null");
            }

            mDeviceOpsStartTime = System.currentTimeMillis();

            final boolean rst = doStartCameraCapture(mApplicationContext, mCurrentIsFront);
            if (!rst) {
                Logging.e(TAG, "resumeCameraCapture failed");

                doStopCameraCapture();
                mState = State.paused;
                mObserver.onCapturerDeviceResumed(false);
                return;
            }

            mState = State.cameraResuming;
        });
    }
}
