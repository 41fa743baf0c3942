package config;

import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;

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
}
