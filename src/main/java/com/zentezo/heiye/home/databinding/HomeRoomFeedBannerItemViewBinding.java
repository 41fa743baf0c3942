/*
 * Exposes a banner ImageView as the binding root. getRoot returns it through getImageView,
 * bracketed by MethodTracer calls numbered 32942.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomFeedBannerItemViewBinding implements ViewBinding {

    /**
     * No code in this class sets it, so callers must assign it before getRoot is useful.
     */
    public ImageView imageView;

    public ImageView getImageView() {
        return this.imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(32942);
        ImageView imageView = getImageView();
        MethodTracer.o(32942);
        return imageView;
    }
}
