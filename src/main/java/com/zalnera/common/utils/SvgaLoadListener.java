/*
 * Adapts SVGA load results to ILoadCallback: on success with a non-null video it starts the
 * animation and reports true with the video size, on failure it reports false with zero size.
 */
package com.zalnera.common.utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SvgaLoadListener implements OnSvgaAnimationLoadListener {

    private final CommSvgaResEasyUtil.ILoadCallback callback;

    public SvgaLoadListener(CommSvgaResEasyUtil.ILoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadSuccess(SVGAImageView imageView, SVGAVideoEntity video) {
        MethodTracer.begin(82373);
        // A null video does nothing: no animation starts and the callback is not called.
        if (null != video) {
            imageView.startAnimation();
            CommSvgaResEasyUtil.ILoadCallback callback=this.callback;
            if (callback != null) {
                // Passes b() then a() from the video size, each truncated to int, as the width and
                // height arguments.
                callback.onResult(true, (int) video.getVideoSize().b(), (int) video.getVideoSize().a());
            }
        }
        MethodTracer.end(82373);
    }

    @Override
    public void onLoadFailed(SVGAImageView imageView) {
        MethodTracer.begin(82374);
        CommSvgaResEasyUtil.ILoadCallback callback=this.callback;
        if (callback != null) {
            callback.onResult(false, 0, 0);
        }
        MethodTracer.end(82374);
    }
}
