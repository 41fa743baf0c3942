// Stand-in for the face verification SDK's CameraSurfaceView: a plain SurfaceView that opens no camera (its camera interface has no camera), so no face frame ever arrives.
package com.dtf.face.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView {
    private final ICameraInterface cameraInterface = new ICameraInterface() {
        @Override
        public Camera getCamera() {
            return null;
        }

        @Override
        public void stopPreview() {
        }
    };
    private Object cameraCallback;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Would open the camera and start the preview; opens nothing here. */
    public void b(Activity activity, boolean front, boolean autoFocus, Object config) {
    }

    /** Keeps the frame callback; no frame is ever delivered. */
    public void setCameraCallback(Object callback) {
        this.cameraCallback = callback;
    }

    public ICameraInterface getCameraInterface() {
        return cameraInterface;
    }
}
