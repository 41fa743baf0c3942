/*
 * Binds a video layout holding a FrameLayout container and a TXCloudVideoView. inflate requires a
 * non-null parent, adds the layout's views directly into it and binds against the parent, which
 * becomes the root. bind resolves the container first and the video view second. It returns both,
 * or throws for the first that is missing.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.dorvinia.cylavik.commonbusiness.R;

/**
 * 显示视频的view
 */
public final class HyVideoPalyViewBinding implements ViewBinding {
    public final View rootView;

    public final FrameLayout flVideoPlayerContainer;

    public final TXCloudVideoView txVideoView;

    public HyVideoPalyViewBinding(View rootView, FrameLayout flVideoPlayerContainer,
                                  TXCloudVideoView txVideoView) {
        this.rootView = rootView;
        this.flVideoPlayerContainer = flVideoPlayerContainer;
        this.txVideoView = txVideoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HyVideoPalyViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(45917);
        // The null check comes before inflate because the two-argument call attaches into parent
        // and bind is then given parent. A null parent would leave nothing to attach to or bind.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(45917);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.hy_video_paly_view, parent);
        HyVideoPalyViewBinding binding = bind(parent);
        MethodTracer.o(45917);
        return binding;
    }

    public static HyVideoPalyViewBinding bind(View rootView) {
        MethodTracer.i(45918);
        // The order matters only for the error text. If both views are missing, the message names
        // flVideoPlayerContainer, because the lookup stops at the first failure.
        int id = R.id.flVideoPlayerContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.txVideoView;
            TXCloudVideoView videoView = (TXCloudVideoView) ViewBindings.findChildViewById(rootView, id);
            if (videoView != null) {
                HyVideoPalyViewBinding hyVideoPalyViewBinding =
                        new HyVideoPalyViewBinding(rootView, frameLayout, videoView);
                MethodTracer.o(45918);
                return hyVideoPalyViewBinding;
            }
        }
        NullPointerException nullPointerException =
                new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        MethodTracer.o(45918);
        throw nullPointerException;
    }
}
