package config;

import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;

import java.io.IOException;
import java.util.List;

/**
 * What the image picker screens read of the pick in progress; ImagePickerManager holds it.
 */
public class ImageConfigProvider {

    /**
     * The config of the pick in progress, or null when none is.
     */
    public static FunctionConfig getConfig() {
        return ImagePickerManager.getInstance().getConfig();
    }

    /**
     * Hands the finished media list to the select listener of the pick in progress.
     */
    public static void deliverResult(List<BaseMedia> mediaList) {
        try {
            ImagePickerManager.getInstance().getSelectListener().onImageSelected(mediaList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
