package com.zentezo.heiye.mine.ui.view.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Camera;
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
 * Camera preview that reads QR codes: each preview frame of the back camera is decoded with zxing
 * and a code found is handed to the listener with its points. With no camera the listener hears
 * that the camera could not open.
 */
@SuppressWarnings("deprecation")
public class QRCodeReaderView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);

        void onCameraOpenFailed();
    }

    private final QRCodeReader reader = new QRCodeReader();
    private OnQRCodeReadListener listener;
    private Map<DecodeHintType, Object> decodeHints;
    private boolean decodingEnabled = true;
    private boolean torchEnabled;
    private long autofocusInterval;
    private Camera camera;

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

    public void setDecodeHints(Map<DecodeHintType, Object> decodeHints) {
        this.decodeHints = decodeHints;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        this.decodingEnabled = enabled;
    }

    public void setTorchEnabled(boolean enabled) {
        this.torchEnabled = enabled;
    }

    public void setAutofocusInterval(long intervalMillis) {
        this.autofocusInterval = intervalMillis;
    }

    /** Opens the back camera, if the device has one. */
    public void prepareCamera() {
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camera = Camera.open(id);
                return;
            }
        }
    }

    public void startCamera() {
        if (camera == null) {
            if (listener != null) {
                listener.onCameraOpenFailed();
            }
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (torchEnabled && parameters.getSupportedFlashModes() != null
                    && parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            if (autofocusInterval > 0 && parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!decodingEnabled || listener == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false))), decodeHints);
            ResultPoint[] found = result.getResultPoints();
            PointF[] points = new PointF[found == null ? 0 : found.length];
            for (int i = 0; i < points.length; i++) {
                points[i] = new PointF(found[i].getX(), found[i].getY());
            }
            listener.onQRCodeRead(result.getText(), points);
        } catch (Exception ignored) {
            // no code in this frame
        } finally {
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCamera();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
