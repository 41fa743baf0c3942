/*
 * A camera preview widget built on the legacy android.hardware.Camera API, with a SurfaceView for
 * the frames and a focus indicator on top. When the surface is created, switchCamera opens a
 * camera, sets its display orientation from the screen rotation and starts preview. resizeWindow
 * then stops the preview, applies preview and picture size, focus mode, JPEG rotation and quality,
 * and restarts it. All setting changes go through the shared parameters object and are written
 * with setParameters, so focusAt, autoFocus and resizeWindow build on each other's edits. When the
 * surface is destroyed the camera is released, and it is reopened when the surface is created
 * again.
 */
package com.dorvinia.cylavik.authentication.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import dialog.DialogShower;

import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.views.FoucsView;
import com.dorvinia.cylavik.authentication.utils.ToastUtil;
import com.dorvinia.cylavik.lzlogan.Logz;

import od.DensityUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceCameraView extends RelativeLayout  implements SurfaceHolder.Callback, View.OnLayoutChangeListener, View.OnTouchListener{

    /**
     * This class only clears the flag, in takePhoto's picture callback; it never sets it.
     */
    public final AtomicBoolean pictureInProgress = new AtomicBoolean(false);

    public Context context;

    public FoucsView focusView;

    public Camera camera;
    public SurfaceView surfaceView;

    /**
     * Read once when a camera is opened and then edited in place by every method that changes
     * camera settings.
     */
    public Camera.Parameters parameters;
    /**
     * Raw list from getSupportedPreviewSizes. openCamera sets it to null so resizeWindow reads the
     * list again for the new camera, and resizeWindow removes sizes that setParameters rejects.
     */
    public List previewSizes;
    public Camera.Size previewSize;

    /**
     * The facing asked for in the last switch that opened a camera. It decides touch focus and
     * whether resizeWindow sets a focus mode.
     */
    public boolean backCamera = true;

    public SurfaceHolder surfaceHolder;

    /**
     * Counts failed autofocus rounds in focusAt and is reset to zero once focus succeeds or the
     * retries run out.
     */
    public int focusRetryCount = 0;

    /**
     * Guards switchCamera against re-entry; a call made while this is true does nothing.
     */
    public boolean switchingCamera = false;

    /**
     * enableTouchFocus attaches the touch listener only when this is true, so it must be set
     * before the camera is switched.
     */
    public boolean handUp = false;

    /**
     * Display orientation given to the camera opened last.
     */
    private int previewDisplayOrientation;


    public SurfaceCameraView(Context context) {
        this(context, null);
    }

    public SurfaceCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurfaceCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Registers this view as the surface callback, so camera work begins only once the surface
     * exists, in surfaceCreated.
     */
    public final void initView() {
        View view = inflate(getContext(), R.layout.authentication_view_surface_camera, this);
        focusView = (FoucsView) view.findViewById(R.id.fouce_view);
        surfaceView = view.findViewById(R.id.surface_camerra_view_camera_surface);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(this);
        surfaceHolder.setSizeFromLayout();
        addOnLayoutChangeListener(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logz.tag("SurfaceCameraView").i("SurfaceCameraView method:surfaceCreated");
        // Reopens the back camera every time the surface is created, including after
        // surfaceDestroyed has released it.
        switchCamera(true);
    }

    /**
     * 切换摄像头
     */
    public void switchCamera(boolean backCamera) {
        int cameraId;
        Camera.CameraInfo cameraInfo;
        try {
            if (!switchingCamera) {
                switchingCamera = true;
                if (focusView != null) {
                    focusView.setVisibility(GONE);
                }
                int numberOfCameras = Camera.getNumberOfCameras();
                cameraInfo = new Camera.CameraInfo();

                // -1 means no camera with the requested facing was found.
                cameraId = -1;
                for (int i = 0; i < numberOfCameras; i++) {
                    Camera.getCameraInfo(i, cameraInfo);

                    if (backCamera && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        Logz.tag("Method").i("Method switchCamera cameraInfo.facing:%d", Camera.CameraInfo.CAMERA_FACING_BACK);
                        cameraId = i;
                        break;
                    } else if (!backCamera && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        Logz.tag("Method").i("Method switchCamera cameraInfo.facing:%d", Camera.CameraInfo.CAMERA_FACING_FRONT);
                        cameraId = i;
                        break;
                    }
                }

                // Falls back to camera 0 when none matches the requested facing, for example a
                // device with only a front camera asked for the back one. cameraInfo still holds
                // the last entry read in the loop, which is the matched camera when the loop broke
                // on it.
                if (cameraId == -1 && numberOfCameras > 0) {
                    cameraId = 0;
                }
                if (cameraId != -1) {
                    // The old camera is stopped and released first, because Camera.open cannot
                    // open a device that is still held.
                    stopPreview();

                    releaseCamera();

                    openCamera(cameraId, getCameraDisplayOrientation(cameraInfo));

                    startPreview();

                    // Set only after a camera was opened, so the facing stays as it was when the
                    // device has no cameras.
                    this.backCamera = backCamera;
                }
                switchingCamera = false;
                // Runs even when no camera is open, in which case it does nothing.
                resizeWindow();
                if (backCamera) {
                    enableTouchFocus();
                } else {
                    disableTouchFocus();
                }
            }
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * Asks only for the JPEG callback; the shutter, raw and postview callbacks are null. Returns
     * without a callback if no camera is open.
     */
    public void takePhoto(final OnSurfaceCameraView callback) {
        Logz.tag("Method").i("Method1 takePhoto");
        if (this.camera == null) {
            return;
        }
        try {
            this.camera.takePicture(null, null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    SurfaceCameraView.this.pictureInProgress.set(false);
                    if (callback != null) {
                        Logz.tag("Method1").i("Method1  mCamera.takePicture");
                        callback.onJpegData(data);
                    }
                    // The legacy camera stops its preview after taking a picture, so preview is
                    // restarted here.
                    camera.startPreview();
                }
            });
        } catch (Exception e2) {
            Logz.e(e2);
        }
    }

    /**
     * 单指点击手机屏幕时，对某一点进行聚焦
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 只有一个手指触摸屏幕时才对焦
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
            focusAt(event.getX(), event.getY());
        }
        // Returns true to consume every event, including the moves and ups that follow the down.
        return true;
    }

    /**
     * 对某一点进行聚焦
     */
    public final void focusAt(final float focusX, final float focusY) {

        // 移动对焦区，并开始显示对焦过程动画
        focusView.setVisibility(View.VISIBLE);
        Logz.tag("Method").i("Method handleFocus focusX=%f, focusY=%f", focusX, focusY);
        // Centres the indicator on the tap. It is shown before the camera check, so it appears
        // even when no camera is open.
        focusView.setX(focusX - (focusView.getWidth() / 2));
        focusView.setY(focusY - (focusView.getHeight() / 2));
        Logz.tag("Method").i("Method handleFocus setX=%f, setY=%f", focusX - (focusView.getWidth() / 2), focusView.getHeight() / 2);
        if (camera == null || parameters == null) {
            return;
        }

        // 计算对焦点
        Rect focusRect = calculateTapArea(focusX, focusY, 1f);

        // Cancels any focus still running before new areas and a new mode are set.
        camera.cancelAutoFocus();

        Logz.tag("Method").i("Method handleFocus maxNumFocusAreas=%d", parameters.getMaxNumFocusAreas());
        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
            // A weight of 800 within Camera.Area's 1..1000 range.
            focusAreas.add(new Camera.Area(focusRect, 800));
            parameters.setFocusAreas(focusAreas);
        }

        // Kept so the mode can be restored once focusing ends.
        final String currentFocusMode = parameters.getFocusMode();
        Logz.tag("Method").i("Method handleFocus currentFocusMode=%s", currentFocusMode);

        try {
            // 本代码省略对前置摄像头是否支持该功能的校验
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(parameters);

            // 开始对焦
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    // Every failure calls focusAt again, which sets AUTO and starts a new
                    // autofocus. The count reaches 11 after the first attempt and 11 retries fail,
                    // so the 12th callback restores the mode whatever its result.
                    if (success || focusRetryCount > 10) {
                        // 对焦成功或重试次数用尽，恢复原对焦模式
                        parameters.setFocusMode(currentFocusMode);
                        SurfaceCameraView.this.camera.setParameters(parameters);
                        focusView.setVisibility(View.GONE);
                        focusRetryCount = 0;
                    } else {
                        // 对焦失败，重试对焦
                        focusRetryCount++;
                        // Resets the mode only in the local object, so the retry's focusAt
                        // captures the original mode again rather than AUTO.
                        parameters.setFocusMode(currentFocusMode);
                        focusAt(focusX, focusY);
                    }
                    Logz.tag("Method").i("Method handleFocus handlerTime=%d", focusRetryCount);
                }
            });
        } catch (Exception e) {
            Logz.tag("Method").e("Method handleFocus catch exception:%s", e.toString());
        }
    }

    /**
     * 计算对焦区域的范围
     */
    public final Rect calculateTapArea(float x, float y, float coefficient) {
        // Maps a point in the preview view into the camera area space, -1000..1000 on each axis,
        // turned back by the display orientation into sensor space. With a 1080 px wide view and
        // orientation 0, x=540 gives centerX 0 and left -150. x=1080 gives centerX 1000, and left is
        // clamped to 700 so the right edge is 1000.
        float focusAreaSize = 300;
        int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();

        float[] point = {x / surfaceView.getWidth() * 2000 - 1000, y / surfaceView.getHeight() * 2000 - 1000};
        Matrix matrix = new Matrix();
        // Undoes the display rotation. With orientation 90, the view point at the right-centre
        // edge (1000, 0) maps to (0, -1000).
        matrix.setRotate(-previewDisplayOrientation);
        matrix.mapPoints(point);
        int centerX = (int) point[0];
        int centerY = (int) point[1];
        //确保对焦区域在屏幕范围内
        int left = clamp(centerX - areaSize / 2, -1000, 1000 - areaSize);
        int top = clamp(centerY - areaSize / 2, -1000, 1000 - areaSize);

        RectF rectF = new RectF(left, top, left + areaSize, top + areaSize);
        Logz.tag("Method").i("Method calculateTapArea rectF left=%d, top=%d, right=%d, bottom=%d",
                Math.round(rectF.left), Math.round(rectF.top),
                Math.round(rectF.right), Math.round(rectF.bottom));
        return new Rect(Math.round(rectF.left), Math.round(rectF.top),
                Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * 将数值限制在 [min, max] 范围内
     */
    public final int clamp(int x, int min, int max) {
        // Checks max first, so if min were greater than max the result would be max.
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    /**
     * 启动对焦
     */
    public void autoFocus() {
        try {
            if (camera != null) {
                // Only the back camera is switched to AUTO; the front camera keeps its current
                // mode.
                if (isFacingBackCamera()) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    camera.setParameters(parameters);
                }
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            // After a successful focus, cancelAutoFocus ends the focus run started
                            // here.
                            SurfaceCameraView.this.camera.cancelAutoFocus();
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    public boolean isFacingBackCamera() {
        Logz.tag("SurfaceCameraView").i("SurfaceCameraView method:isFacingBackCamera, back:%b", backCamera);
        return backCamera;
    }

    /**
     * 启用触摸聚焦
     */
    public void enableTouchFocus() {
        // All three conditions must hold. If handUp is false at switch time, the listener is not
        // attached.
        if (surfaceView != null && isFacingBackCamera() && handUp) {
            surfaceView.setOnTouchListener(this);
        }
    }

    /**
     * 禁用触摸聚焦
     */
    public void disableTouchFocus() {
        // Detaches only when the front camera is active, so calling this with the back camera
        // leaves the listener in place.
        if (surfaceView != null && !isFacingBackCamera()) {
            surfaceView.setOnTouchListener(null);
        }
    }

    public final void openCamera(int cameraId, int displayOrientation) {
        Logz.tag("SurfaceCameraView").i("SurfaceCameraView method:openCamera cameraId=%d, orientation=%d", cameraId, displayOrientation);
        try {
            camera = Camera.open(cameraId);
            parameters = camera.getParameters();
            // Clears the size list so resizeWindow reads the sizes this camera supports.
            previewSizes = null;
            // Sets the JPEG rotation to the display orientation. resizeWindow later replaces it
            // with the sensor orientation.
            parameters.setRotation(displayOrientation);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceHolder);
            camera.setDisplayOrientation(displayOrientation);
            // Used by calculateTapArea to map taps back into sensor coordinates.
            this.previewDisplayOrientation = displayOrientation;

        } catch (Exception e) {
            Logz.e(e);
            if (camera != null) {
                camera.release();
            }
            // A null camera makes the other methods skip their camera work after a failed open.
            camera = null;
            showTipDialog(getContext().getString(R.string.authentication_upload_identity_tips),
                    getContext().getString(R.string.authentication_upload_identity_can_not_user_camera));
        }
    }

    public int getCameraDisplayOrientation(Camera.CameraInfo cameraInfo) {
        // The context must be an Activity; otherwise the cast throws, and switchCamera's catch
        // logs it.
        int rotation = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation();
        int degrees  = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;

            default:
                break;
        }

        int result;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera example: sensor orientation 270 and rotation 0 give 270, then (360 -
            // 270) % 360 = 90 to undo the mirroring.
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Back camera example: sensor orientation 90 and screen rotation 90 give (90 - 90 +
            // 360) % 360 = 0.
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        Logz.tag("Method").i("Method getCameraDisplayOrientation result:%d", result);
        return result;
    }

    public final void startPreview() {
        Logz.tag("SurfaceCameraView").i("SurfaceCameraView method:startPreview");
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void stopPreview() {
        Logz.tag("SurfaceCameraView").i("SurfaceCameraView method:stopPreview");
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public final void releaseCamera() {
        Logz.tag("SurfaceCameraView").i("SurfaceCameraView method:releaseCamera");
        try {
            if (camera != null) {
                // Clears the preview callback before release. camera is then set to null so later
                // calls skip it.
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            Logz.e(e);
            showTipDialog("Camera error", "releaseCamera:\nThere are some problems...");
        }
    }


    public final void resizeWindow() {
        try {
            if (camera != null) {
                // Preview is stopped because the preview size should not be changed while preview
                // is running.
                stopPreview();

                if (parameters != null) {
                    Logz.tag("SurfaceCameraView").i("SurfaceCameraView method:resizeWindow now mCameraSurface width=%d, heigth=%d", surfaceView.getWidth(), surfaceView.getHeight());
                }
                if (parameters == null) {
                    parameters = camera.getParameters();
                }
                // The size list is read once per opened camera and kept across calls. Failing
                // entries are removed from it in the catch below.
                if (previewSizes == null) {
                    previewSizes = parameters.getSupportedPreviewSizes();

                    if (previewSizes != null && previewSizes.size() > 0) {
                        for (int i = 0; i < previewSizes.size(); i++) {
                            Camera.Size size = (Camera.Size) previewSizes.get(i);
                            Logz.tag("PreViewList").i("PreViewList item index:%d, width=%d, height=%d", i, size.width, size.height);
                        }
                    }
                }
                // Picks the widest size no more than 2000 wide. The picture size is then set to
                // match it.
                previewSize = selectPreviewSize(previewSizes);

                if (previewSize != null) {
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                    parameters.setPictureSize(previewSize.width, previewSize.height);
                } else {
                    parameters.setPreviewSize(1920, 1080);
                    parameters.setPictureSize(1920, 1080);
                }

                // Focus mode is only set for the back camera. The model named below gets AUTO even
                // when continuous-picture is listed.
                if (isFacingBackCamera()) {
                    List<String> list = parameters.getSupportedFocusModes();
                    if (list.contains("continuous-picture")) {
                        if (!Build.MODEL.equals("KORIDY H30")) {
                            Logz.tag("CameraParameters").i("CameraParameters setFocusMode:%s", "continuous-picture");
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        } else {
                            Logz.tag("CameraParameters").i("CameraParameters setFocusMode:%s", Camera.Parameters.FOCUS_MODE_AUTO);
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        }
                    } else {
                        Logz.tag("CameraParameters").i("CameraParameters setFocusMode:%s", Camera.Parameters.FOCUS_MODE_AUTO);
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                }

                final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                // findCameraId(!backCamera) looks up the camera with the current facing. Its
                // sensor orientation, for example 90, becomes the JPEG rotation.
                Camera.getCameraInfo(findCameraId(!backCamera), cameraInfo);
                int rotation = cameraInfo.orientation % 360;

                parameters.setRotation(rotation);

                Logz.tag("CameraParameters").i("CameraParameters rotation:%d", rotation);
                parameters.setPictureFormat(ImageFormat.JPEG);
                parameters.setJpegQuality(100);

                // Rejected settings such as an unsupported size throw here and go to the catch.
                camera.setParameters(parameters);

                startPreview();
            }
        } catch (Exception e) {
            Logz.e(e);
            // Drops the size that failed and calls resizeWindow again, which tries the next widest
            // size. If 1920x1080 fails, for example, the next candidate no more than 2000 wide is
            // tried. When there is no size to drop, a toast is shown.
            if (previewSize != null && previewSizes != null && previewSizes.size() > 0) {
                previewSizes.remove(previewSize);
                resizeWindow();
            } else {
                ToastUtil.showNonEmptyToast(getContext(), getContext().getResources().getString(R.string.authentication_upload_identity_camera_init_fail));
            }
        }
    }


    /**
     * Keeps the first of equal widths. Example: widths 3840, 1920 and 1280 give 1920; if every
     * width is over 2000, the first entry is returned.
     */
    public final Camera.Size selectPreviewSize(List previewSizes) {
        Camera.Size result = null;
        for (Camera.Size size : (List<Camera.Size>)previewSizes) {
            if (size.width <= 2000) {
                if (result == null) {
                    result = size;
                } else {
                    if (size.width > result.width) {
                        result = size;
                    }
                }
            }
        }

        if (result == null) {
            Logz.tag("Method").i("Method findFitPreResolution: widht=%d, height=%d",
                    ((Camera.Size)previewSizes.get(0)).width,
                    ((Camera.Size)previewSizes.get(0)).height);
            return (Camera.Size) previewSizes.get(0);
        }

        Logz.tag("Method").i("Method findFitPreResolution: widht=%d, height=%d", result.width, result.height);

        return result;
    }

    /**
     * Returns the index of the first camera with the requested facing, or -1 if there is none.
     */
    public static int findCameraId(boolean isFront) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if ((isFront && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT )||
                    !isFront && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only logs; sizing is driven by switchCamera, not by surface size changes.
        Logz.tag("SurfaceCameraView").i("SurfaceCameraView method:surfaceChanged format=%d, width=%d, height=%d", format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logz.tag("SurfaceCameraView").i("SurfaceCameraView method:surfaceDestroyed");
        // Frees the camera when the surface goes away; surfaceCreated opens it again.
        stopPreview();
        releaseCamera();
    }



    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Logz.tag("SurfaceCameraView").i("SurfaceCameraView method:onLayoutChange");
    }

    public DialogShower showTipDialog(String title, String content) {
        // Needs an Activity context, like getCameraDisplayOrientation.
        return DialogShower.showDialog((Activity) getContext(), title, content);
    }

    public interface OnSurfaceCameraView {
        /**
         * Gets the JPEG bytes in takePhoto's picture callback, before preview restarts.
         */
        void onJpegData(byte[] jpegData);
    }

    public void setHandUp(boolean handUp) {
        // Only stores the flag; it takes effect on the next enableTouchFocus, which runs during
        // switchCamera.
        this.handUp = handUp;
    }


}
