/*
 * Finds the two SVGA players and the tips content layout under the given view and assigns them to
 * fields of the svga layout. Unbind nulls those fields, and it may run only once per binding.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.svga.widget.LiveSvgaImageView;

public class LiveSvgaLayout_ViewBinding implements Unbinder {
    public LiveSvgaLayout liveSvgaLayout;

    @UiThread
    public LiveSvgaLayout_ViewBinding(LiveSvgaLayout liveSvgaLayout, View view) {
        this.liveSvgaLayout = liveSvgaLayout;
        liveSvgaLayout.mSvgaImageView = Utils.findRequiredViewAsType(view, R.id.svgaImageView, "field 'mSvgaImageView'", LiveSvgaImageView.class);
        liveSvgaLayout.mSVGAMount = Utils.findRequiredViewAsType(view, R.id.svga_mount, "field 'mSVGAMount'", SVGAImageView.class);
        // This nests the gift effect content layout, which has its own binding, inside the svga
        // layout.
        liveSvgaLayout.mLayoutTips = Utils.findRequiredViewAsType(view, R.id.gift_Tips, "field 'mLayoutTips'", LiveGiftEffectContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The exit call runs before the throw as well, so every enter gets a matching exit.
        MethodTracer.enter(112867);
        LiveSvgaLayout liveSvgaLayout = this.liveSvgaLayout;
        if (liveSvgaLayout == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(112867);
            throw illegalStateException;
        } else {
            this.liveSvgaLayout = null;
            liveSvgaLayout.mSvgaImageView = null;
            liveSvgaLayout.mSVGAMount = null;
            liveSvgaLayout.mLayoutTips = null;
            MethodTracer.exit(112867);
        }
    }
}
