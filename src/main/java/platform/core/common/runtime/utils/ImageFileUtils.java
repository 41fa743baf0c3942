package platform.core.common.runtime.utils;

import com.zentezo.hy.basic.bean.file.FileModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileUtils {

    /**
     * Makes a new empty .jpg in the app's temp folder, named by the time it was made, for the
     * camera to write a capture into.
     */
    public static File createImageFile() throws IOException {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
        return File.createTempFile(name, ".jpg", new File(FileModel.getInstance().getTempPath()));
    }
}
