package config;

import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerPreviewStateListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;

import java.io.IOException;
import java.util.List;

/**
 * What the image picker screens read of the pick in progress; ImagePickerManager holds it.
 */
public class ImageConfigProvider {

    /**
     * The media the preview screen shows when its intent brings none.
     */
    public static List<BaseMedia> previewMediaList;

    /**
     * Told of the preview's buttons and page changes, when a caller watches them.
     */
    public static ImagePickerPreviewStateListener previewStateListener;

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

    public static void setCurrentPosition(int position) {
        if (previewStateListener != null) {
            previewStateListener.onImageSelectedPosition(position);
        }
    }

    public static void onSave() {
        if (previewStateListener != null) {
            previewStateListener.onSaveImageButtonClick();
        }
    }

    public static void onDownload() {
        if (previewStateListener != null) {
            previewStateListener.onLookOriginButtonClick();
        }
    }

    public static void onCancelDownload() {
        if (previewStateListener != null) {
            previewStateListener.onCancelDownloadOriginButtonClick();
        }
    }
}
