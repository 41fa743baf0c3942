/*
 * Presents one ImageView as a view binding, so the banner image is both the only bound view and
 * the root. Nothing here assigns the public field; getRoot returns what a caller last stored, or
 * null before that.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomFeedMatchBannerBannerItemProviderBinding implements ViewBinding {
    /** ImageView */
    @NonNull
    public ImageView bannerImage;

    @NonNull
    public ImageView getBannerImage() {
        return bannerImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33050);
        ImageView bannerImage = getBannerImage();
        MethodTracer.o(33050);
        return bannerImage;
    }
}
