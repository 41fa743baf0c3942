// Stand-in for the face verification SDK's ICameraInterface: the camera the scan page previews from.
package com.dtf.face.camera;

import android.hardware.Camera;

public interface ICameraInterface {
    /** The open camera, or null when none is open. */
    Camera getCamera();

    void stopPreview();
}
