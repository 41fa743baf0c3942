// Stand-in for the Tiny image compressor's EXIF helper (obfuscated name j_2, as its callers write
// it).
package com.zxy.tiny.core;

import android.media.ExifInterface;

import java.io.IOException;

public final class j_2 {
    private j_2() {
    }

    /** The rotation in degrees (0, 90, 180, 270) that the image at path's EXIF asks for. */
    public static int a(String path) {
        if (path == null) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
