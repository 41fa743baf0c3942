/*
 * Routes image-picking and camera requests to the ImagePickerManager from getInstance, through one
 * shared helper. Each entry point drops the call when a required argument is null and gives the
 * manager the application context if it has none. The listener-taking methods store the caller's
 * listener in selectListener. pickImagesFromListWithListener and openCamera pass this helper to
 * the manager, so results arrive in onImageSelected and go on to the stored listener, while
 * pickImages hands the caller's listener over directly. A later call replaces the stored listener
 * until clearSelectListener empties it.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.ObjectUtils;
import com.zentezo.hy.basic.utils.StoragePermissionHelper;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener;
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig;
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager;

import java.io.IOException;
import java.util.List;

public class ImagePickerHelper implements ImagePickerSelectListener {

    /**
     * Created when the class loads and public, so getInstance and direct field access give the
     * same object unless the field is reassigned.
     */
    public static ImagePickerHelper instance = new ImagePickerHelper();

    public static ImagePickerHelper getInstance() {
        return instance;
    }

    public ImagePickerSelectListener selectListener;

    public final void setSelectListener(ImagePickerSelectListener listener) {
        if (selectListener != null) {
            selectListener = null;
        }
        selectListener = listener;
    }

    public void clearSelectListener() {
        MethodTracer.i(48186);
        try {
            if (selectListener != null) {
                selectListener = null;
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(48186);
    }

    public void pickImages(Context context, FunctionConfig config, ImagePickerSelectListener listener) {
        MethodTracer.i(48183);
        if (listener == null || context == null || config == null) {
            MethodTracer.o(48183);
            return;
        }
        // The application context is installed only when the manager has none and the holder has
        // one; otherwise the manager keeps its current context.
        if (ObjectUtils.isEmpty2(ImagePickerManager.getInstance().getContext())) {
            if (AppContextHolder.getContext() != null) {
                ImagePickerManager.getInstance().setContext(AppContextHolder.getContext());
            }
        }
        setSelectListener(listener);
        ImagePickerManager.getInstance().pickImages(context, config, listener);
        MethodTracer.o(48183);
    }

    public void pickImagesFromList(Context context, FunctionConfig config, List images) {
        MethodTracer.i(48184);
        // Only images is required here and no listener is stored, so selectListener stays as it
        // was.
        if (images == null || context == null || config == null) {
            MethodTracer.o(48184);
            return;
        }
        if (ObjectUtils.isEmpty2(ImagePickerManager.getInstance().getContext())) {
            if (AppContextHolder.getContext() != null) {
                ImagePickerManager.getInstance().setContext(AppContextHolder.getContext());
            }
        }
        ImagePickerManager.getInstance().pickImagesFromList(context, config, images);
        MethodTracer.o(48184);
    }

    public void pickImagesFromListWithListener(Context context, FunctionConfig config, List images, ImagePickerSelectListener listener) {
        MethodTracer.i(48182);
        if (listener == null || context == null || config == null) {
            MethodTracer.o(48182);
            return;
        }
        if (ObjectUtils.isEmpty2(ImagePickerManager.getInstance().getContext())) {
            if (AppContextHolder.getContext() != null) {
                ImagePickerManager.getInstance().setContext(AppContextHolder.getContext());
            }
        }
        setSelectListener(listener);
        ImagePickerManager.getInstance().pickImagesFromListWithListener(context, config, images, this);
        MethodTracer.o(48182);
    }

    public void openCamera(Context context, FunctionConfig config, ImagePickerSelectListener listener) {
        MethodTracer.i(48181);
        if (listener == null || context == null || config == null) {
            MethodTracer.o(48181);
            return;
        }
        // 非纯拍照模式需要先获取存储权限
        if (config.getSelectMode() != SelectMode.SELECT_MODE_CAMERA.getValue()) {
            if (!StoragePermissionHelper.INSTANCE.checkAndRequestStoragePermission((Activity)context)) {
                MethodTracer.o(48181);
                return;
            }
        }
        if (ObjectUtils.isEmpty2(ImagePickerManager.getInstance().getContext())) {
            if (AppContextHolder.getContext() != null) {
                ImagePickerManager.getInstance().setContext(AppContextHolder.getContext());
            }
        }
        setSelectListener(listener);
        ImagePickerManager.getInstance().openCamera(context, config, this);
        MethodTracer.o(48181);
    }

    @Override
    public void onImageSelected(List result) throws IOException {
        MethodTracer.i(48185);
        // With no stored listener, for example after clearSelectListener, the result is dropped.
        if (selectListener != null) {
            selectListener.onImageSelected(result);
        }
        MethodTracer.o(48185);
    }

}
