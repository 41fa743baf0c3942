package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.common.AppContextHolder;

/**
 * The application context for the image picker's presenters, and whether the camera may be used.
 */
public class AppContextProvider {

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    /**
     * Whether the camera permission is held; the picker asks for it before it opens the camera.
     */
    public static boolean hasPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
