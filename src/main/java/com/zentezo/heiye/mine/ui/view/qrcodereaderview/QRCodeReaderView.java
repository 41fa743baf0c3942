/*
 * Runs the back camera's preview on this surface and decodes QR codes from the preview frames.
 * prepareCamera opens the camera, and startCamera starts the preview only once the surface exists.
 * surfaceCreated starts an already-opened camera, and surfaceDestroyed stops and releases it. Each
 * frame that arrives while no decode is running goes to a new worker thread, and a found code is
 * posted back through the main-thread handler. Torch and autofocus settings apply to whichever
 * camera is open.
 */
package com.zentezo.heiye.mine.ui.view.qrcodereaderview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Map;

/**
 * Camera preview that decodes QR codes from its frames with zxing and reports each decoded text,
 * with the code's corner points in preview coordinates, to its listener on the main thread.
 */
public class QRCodeReaderView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Reads arrive through a main-thread post; open failures are reported on the thread that
     * called prepareCamera or startCamera.
     */
    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);

        void onCameraOpenFailed();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final QRCodeReader reader = new QRCodeReader();
    private OnQRCodeReadListener listener;
    private Map<DecodeHintType, ?> decodeHints;
    /**
     * When false, frames keep arriving but are dropped without decoding.
     */
    private boolean qrDecodingEnabled = true;
    /**
     * Milliseconds between focus requests; 0 or less turns the repeating autofocus off.
     */
    private long autofocusInterval;
    private boolean torchEnabled;
    private final CameraFacing facing = CameraFacing.BACK;
    private Camera camera;
    private boolean surfaceReady;
    private boolean previewing;
    /**
     * Volatile because the worker thread clears it while the preview callback reads it. While it
     * is true, new frames are dropped, so at most one decode runs at a time.
     */
    private volatile boolean decoding;

    private final Runnable autoFocusTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself only while this holds, so stopping the preview or clearing
            // the interval ends the loop.
            if (camera != null && previewing && autofocusInterval > 0) {
                try {
                    camera.autoFocus(null);
                } catch (RuntimeException ignored) {
                    // focusing is not supported or the camera is busy; try again next time
                }
                // Posted on the main looper, so focus requests come from the main thread.
                mainHandler.postDelayed(this, autofocusInterval);
            }
        }
    };

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setDecodeHints(Map<DecodeHintType, ?> decodeHints) {
        this.decodeHints = decodeHints;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        this.qrDecodingEnabled = enabled;
    }

    public void setAutofocusInterval(long intervalMillis) {
        this.autofocusInterval = intervalMillis;
    }

    public void setTorchEnabled(boolean enabled) {
        this.torchEnabled = enabled;
        applyTorch();
    }

    /** Opens the camera; a camera that cannot be opened is reported through onCameraOpenFailed. */
    public void prepareCamera() {
        // A second call keeps the open camera instead of opening another.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open throws when the camera is in use or access is denied; both cases end in
            // the failure callback below.
            camera = Camera.open(findCameraId());
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (listener != null) {
                listener.onCameraOpenFailed();
            }
            return;
        }
        // Applies a torch setting that was chosen before the camera was open.
        applyTorch();
    }

    public void startCamera() {
        prepareCamera();
        // Needs an open camera and a ready surface. Without the surface, surfaceCreated starts the
        // preview later.
        if (camera != null && surfaceReady && !previewing) {
            try {
                camera.setPreviewDisplay(getHolder());
                // Rotates only the on-screen preview, 90 degrees in portrait; frames handed to
                // onPreviewFrame keep the sensor's layout.
                camera.setDisplayOrientation(orientation() == Orientation.PORTRAIT ? 90 : 0);
                camera.setPreviewCallback(this);
                camera.startPreview();
                previewing = true;
                mainHandler.post(autoFocusTask);
            } catch (Exception e) {
                if (listener != null) {
                    listener.onCameraOpenFailed();
                }
            }
        }
    }

    public void stopCamera() {
        // Removed first so no focus request reaches a released camera.
        mainHandler.removeCallbacks(autoFocusTask);
        if (camera != null) {
            // The callback is cleared before release so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            if (previewing) {
                camera.stopPreview();
            }
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // Starts the preview now if prepareCamera ran before the surface existed; otherwise a
        // later startCamera call opens the camera.
        if (camera != null) {
            startCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopCamera();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        // Skips the frame when decoding is off, another decode is running, nobody listens or no
        // camera came with it.
        if (!qrDecodingEnabled || decoding || listener == null || frameCamera == null) {
            return;
        }
        final Camera.Size size;
        try {
            // Read for each frame, since the frame data is laid out at that size; a camera that
            // fails here drops the frame.
            size = frameCamera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        decoding = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    decode(data, size.width, size.height);
                } finally {
                    decoding = false;
                }
            }
        }, "QRCodeReaderView").start();
    }

    private void decode(byte[] data, int width, int height) {
        Result result;
        try {
            // Uses the whole frame as luminance, with no crop and no mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), decodeHints);
        } catch (Exception e) {
            // A frame without a readable code ends here silently; the next free frame is tried.
            return;
        } finally {
            // Reset in finally so the reader's state from one frame does not carry into the next.
            reader.reset();
        }
        final String text = result.getText();
        ResultPoint[] resultPoints = result.getResultPoints();
        // Result points may be null; an empty array is sent then.
        final PointF[] points = new PointF[resultPoints == null ? 0 : resultPoints.length];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(resultPoints[i].getX(), resultPoints[i].getY());
        }
        // Posted to the main thread so the listener can touch views. The listener is read again
        // there, since it may have changed.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onQRCodeRead(text, points);
                }
            }
        });
    }

    private void applyTorch() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Cameras without a flash report null flash modes, so the torch is left alone.
            if (parameters.getSupportedFlashModes() != null) {
                parameters.setFlashMode(torchEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException ignored) {
            // the camera has no torch
        }
    }

    private int findCameraId() {
        int wanted = facing == CameraFacing.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                return i;
            }
        }
        // Falls back to camera 0 when no camera has the wanted facing, for example on a device
        // with only a front camera.
        return 0;
    }

    private Orientation orientation() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }
}
