package app.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.TypedValue;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.List;

/**
 * Device and process facts: clocks, model, Android id, storage and network state, and whether a
 * process of this app runs; dp to pixels and bitmap decoding from resources.
 */
public class SystemUtils {

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /** Milliseconds of elapsed real time since startElapsed (a getElapsedRealtime value). */
    public static long elapsedSince(long startElapsed) {
        return SystemClock.elapsedRealtime() - startElapsed;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSerial() {
        return Build.SERIAL;
    }

    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            Logger2.error(e);
            return "";
        }
    }

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    public static boolean isEmptyBytes(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /** Whether a process of this app whose name ends with suffix (":push" ...) runs. */
    public static boolean isProcessRunning(Context context, String suffix) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            String name = context.getPackageName() + suffix;
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (name.equals(process.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        return false;
    }

    /** dp in pixels for the context's display, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** The drawable resource decoded at its own size, or null when it is no bitmap. */
    public static Bitmap decodeBitmap(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    /** The drawable resource decoded and scaled to width x height, or null when it is no bitmap. */
    public static Bitmap decodeScaledBitmap(Resources resources, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        if (bitmap == null || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
