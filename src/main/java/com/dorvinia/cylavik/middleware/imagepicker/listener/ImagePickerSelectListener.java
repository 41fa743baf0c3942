/*
 * Callback that receives the chosen BaseMedia items; handlers may throw IOException.
 */
package com.dorvinia.cylavik.middleware.imagepicker.listener;

import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;

import java.io.IOException;
import java.util.List;

public interface ImagePickerSelectListener {

    void onImageSelected (List<BaseMedia> imageList) throws IOException;
}
