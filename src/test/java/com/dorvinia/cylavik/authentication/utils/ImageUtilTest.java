package com.dorvinia.cylavik.authentication.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The identity photo's temp file: it is written to the app's own folder and is gone again even when
 * cropping the photo fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilTest {

    @Test
    public void theTempPhotoStaysInTheAppsFolderAndIsGoneWhenCroppingFails() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

        String uploadDir = ImageUtil.getUploadDir();
        assertTrue(uploadDir, uploadDir.startsWith(app.getExternalFilesDir(null).getAbsolutePath() + "/"));
        try {
            // A frame twice the screen's size lies outside the photo, so the crop throws.
            ImageUtil.cropImageToRect(app, jpeg.toByteArray(), 0, 0, 2000, 4000, true);
            fail("the crop should not fit the photo");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(0, new File(uploadDir).list().length);
    }
}
