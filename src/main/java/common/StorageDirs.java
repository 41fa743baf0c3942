package common;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageDirs {

    /**
     * The root of each mounted external storage volume, primary first, worked out from the app's
     * external files folder on it; null when no volume is mounted.
     */
    public static File[] getExternalDirs(Context context) {
        List<File> roots = new ArrayList<>();
        for (File dir : ContextCompat.getExternalFilesDirs(context, null)) {
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int appPart = path.indexOf("/Android/data/");
            roots.add(appPart > 0 ? new File(path.substring(0, appPart)) : dir);
        }
        return roots.isEmpty() ? null : roots.toArray(new File[0]);
    }
}
