/*
 * Holds a SpiderPreviewImagePhotoView as the whole root, in a public field that this class never
 * assigns. getRoot returns it through the typed getRootView accessor, so callers that want the
 * photo view itself avoid a cast.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.ui.previewImage.ui.widget.SpiderPreviewImagePhotoView;

/**
 * 单个图片预览的view
 */
public final class SpiderPreviewImageItemProviderBinding implements ViewBinding {
    public SpiderPreviewImagePhotoView rootView;

    @Override
    public View getRoot() {
        MethodTracer.i(45924);
        SpiderPreviewImagePhotoView root = getRootView();
        MethodTracer.o(45924);
        return root;
    }

    public SpiderPreviewImagePhotoView getRootView() {
        return this.rootView;
    }
}
