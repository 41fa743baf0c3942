package com.dorvinia.cylavik.middleware.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image picker's selector and preview screens with a FunctionConfig and keeps the
 * config and the listener of the current pick until the picker hands back its result or reset
 * is called.
 */
public class ImagePickerManager {
    /**
     * The picker screens are named by class, as the module classes are, so this class does not
     * load the picker plugin.
     */
    private static final String SELECTOR_ACTIVITY = "com.dorvinia.cylavik.plugin.imagepicker.view.ImageSelectorActivity";
    private static final String PREVIEW_ACTIVITY = "com.dorvinia.cylavik.plugin.imagepicker.view.ImagePreviewActivity";

    private static final ImagePickerManager INSTANCE = new ImagePickerManager();

    private Context context;
    private FunctionConfig config;
    private ImagePickerSelectListener selectListener;

    public static ImagePickerManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The config of the pick in progress, or null when none is.
     */
    public FunctionConfig getConfig() {
        return config;
    }

    /**
     * The listener that gets the picked media of the pick in progress.
     */
    public ImagePickerSelectListener getSelectListener() {
        return selectListener;
    }

    public void selectImage(Context context, FunctionConfig config, ImagePickerSelectListener listener) {
        openSelector(context, config, listener, config.getSelectMode());
    }

    public void pickImages(Context context, FunctionConfig config, ImagePickerSelectListener listener) {
        selectImage(context, config, listener);
    }

    /**
     * Opens the selector in camera mode, which goes straight to the camera.
     */
    public void takePhoto(Context context, FunctionConfig config, ImagePickerSelectListener listener) {
        openSelector(context, config, listener, SelectMode.SELECT_MODE_CAMERA.getValue());
    }

    public void openCamera(Context context, FunctionConfig config, ImagePickerSelectListener listener) {
        selectImage(context, config, listener);
    }

    /**
     * Shows the given media in the preview screen, in the config's preview mode, starting at the
     * config's column count, which the callers set to the index of the media tapped.
     */
    public void pickImagesFromList(Context context, FunctionConfig config, List images) {
        this.config = config;
        Intent intent = new Intent().setClassName(context, PREVIEW_ACTIVITY);
        if (images instanceof ArrayList) {
            intent.putParcelableArrayListExtra("previewSelectList", (ArrayList) images);
        }
        intent.putExtra("preview_model", config.getPreviewMode());
        intent.putExtra("maxSelectNum", config.getMaxSelectNum());
        intent.putExtra("position", config.getColumnCount());
        start(context, intent);
    }

    public void pickImagesFromListWithListener(Context context, FunctionConfig config, List images, ImagePickerSelectListener listener) {
        this.selectListener = listener;
        pickImagesFromList(context, config, images);
    }

    /**
     * Drops the config and listener of the pick in progress.
     */
    public void reset() {
        config = null;
        selectListener = null;
    }

    private void openSelector(Context context, FunctionConfig config, ImagePickerSelectListener listener, int selectMode) {
        this.config = config;
        this.selectListener = listener;
        Intent intent = new Intent().setClassName(context, SELECTOR_ACTIVITY);
        intent.putExtra("SelectMode", selectMode);
        intent.putExtra("maxSelectNum", config.getMaxSelectNum());
        intent.putExtra("ShowCamera", config.isShowCamera());
        intent.putExtra("EnablePreview", config.isEnablePreview());
        intent.putExtra("EnableCrop", config.isEnableCrop());
        intent.putExtra("extra_enable_gif", config.isEnableGifOpt());
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
