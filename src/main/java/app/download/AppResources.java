/*
 * Looks up resources and cleans up cached verification video files, using the context held by the
 * FaceVerifySession singleton. Each getter returns a fallback value when that context is null (0,
 * 0F, an empty string, an empty array or a new Configuration) instead of throwing.
 * deleteVideoCache may remove the cached video, may log the outcome, then sweeps the cache folder
 * and two files in the files directory. The two static ids are compared with the index that is
 * passed in.
 */
package app.download;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import face.verify.FaceVerifySession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppResources {
    /**
     * Compared with the index passed to deleteVideoCache. A log event is recorded only when the
     * two are equal.
     */
    public static int lastDeleteId = 0;
    /**
     * When the client video switch is on, the cached video is deleted only if the index equals
     * this value.
     */
    public static int currentId = 1;

    public static void deleteVideoCache(int index) {
        MethodTracer.i(137650);
        Context context = FaceVerifySession.getInstance().getContext();
        if (context == null) {
            MethodTracer.o(137650);
            return;
        }
        List<String> shouldNotDeleteFileList = new ArrayList<>();
        shouldNotDeleteFileList.add("toyger_verify_video.mp4");

        // For example, with the switch on and currentId 1, index 2 keeps the video and index 1
        // deletes it. With the switch off, the video is always deleted.
        if (FaceVerifySession.getInstance().isClientVideoSwitch() && currentId != index) {
            /// 跳过删除
        } else {
            File oldCacheFile = new File(context.getCacheDir() + "/" + "Phontinus", "toyger_verify_video.mp4");
            // Stays "notPresent" when the file does not exist, so the log tells a missing file
            // apart from a failed delete.
            String deleteResult = "notPresent";
            if (oldCacheFile.exists()) {
                deleteResult = oldCacheFile.delete() ? "success" : "fail";
            }

            // Because lastDeleteId starts at 0, this logs only for index 0 until it is reassigned.
            if (lastDeleteId == index && FaceVerifySession.getInstance().isDoVideoCapture() && !FaceVerifySession.getInstance().isClientVideoSwitch()) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "deleteVideoFile", "state", deleteResult);
            }
        }

        // Runs on both branches. The kept name protects the video in the skip case, and every
        // other entry under the folder is cleared.
        FileUtils2.clearDirectoryExcept(new File(context.getCacheDir(), "Phontinus"), shouldNotDeleteFileList);
        FileUtils2.deleteFilePath(context.getFilesDir().getAbsolutePath() + File.separator + "toyger_verify_video.zip");
        FileUtils2.deleteFilePath(context.getFilesDir().getAbsolutePath() + File.separator + "toyger_verify_video.mp4");
        MethodTracer.o(137650);
    }

    public static int getColor2(int res) {
        MethodTracer.i(137646);
        Context context = FaceVerifySession.getInstance().getContext();
        if (context != null) {
            int color = context.getResources().getColor(res);
            MethodTracer.o(137646);
            return color;
        }

        MethodTracer.o(137646);
        // 0 as an ARGB int is fully transparent black.
        return 0;
    }

    public static Configuration getConfiguration2() {
        MethodTracer.i(137649);
        Context context = FaceVerifySession.getInstance().getContext();
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            MethodTracer.o(137649);
            return configuration;
        }

        // A fresh Configuration holds undefined defaults, not the device settings.
        Configuration configuration = new Configuration();
        MethodTracer.o(137649);
        return configuration;
    }

    public static float getDimension2(int res) {
        MethodTracer.i(137647);
        Context context = FaceVerifySession.getInstance().getContext();
        if (context != null) {
            float dimension = context.getResources().getDimension(res);
            MethodTracer.o(137647);
            return dimension;
        }

        MethodTracer.o(137647);
        return 0F;
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on anything else.
     * For example, "#FF0000" gives opaque red, while "red1" or null falls through to the resource
     * colour.
     */
    public static int parseColorOr(String hexColor, int resourceId) {
        MethodTracer.i(137651);
        if (hexColor != null) {
            try {
                int parseColor = Color.parseColor(hexColor);
                MethodTracer.o(137651);
                return parseColor;
            } catch (Throwable ignore) {
            }
        }
        int color = getColor2(resourceId);
        MethodTracer.o(137651);
        return color;
    }

    public static String getString6(int res) {
        MethodTracer.i(137645);
        Context context = FaceVerifySession.getInstance().getContext();
        if (context != null) {
            String s = context.getResources().getString(res);
            MethodTracer.o(137645);
            return s;
        }

        MethodTracer.o(137645);
        // Callers get an empty string, never null, when there is no context.
        return "";
    }

    public static String[] getStringArray2(int res) {
        MethodTracer.i(137644);
        Context context = FaceVerifySession.getInstance().getContext();
        if (context != null) {
            String[] stringArray = context.getResources().getStringArray(res);
            MethodTracer.o(137644);
            return stringArray;
        }

        MethodTracer.o(137644);
        // An empty array, not null, so callers can iterate without a check.
        return new String[0];
    }
}
