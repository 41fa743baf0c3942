/*
 * Gives ViewPager pages a gallery look. Each page shrinks as it moves away from the centre and
 * rotates around its Y axis by 20 degrees per page of offset. Pages on the left turn positive and
 * pages on the right turn negative. Pages further left than one page are left unchanged.
 */
package com.dorvinia.cylavik.livebusiness.common.views.viewpagergallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * @file GalleryTransformer.java
 * @brief viewpager动画播放
 */
public class GalleryTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View view, float position) {
        MethodTracer.enter(109943);
        // Example: at position 0.1 the scale is max(0.85, 0.9) = 0.9 and the rotation is 2
        // degrees. At 0.5 or beyond, the scale stays at 0.85.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float rotate = 20 * Math.abs(position);
        if (position < -1) {
            //左侧屏幕外的页面保持不变
        } else if (position < 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setRotationY(rotate);
        } else if (position >= 0 && position < 1) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setRotationY(-rotate);
        } else if (position >= 1) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setRotationY(-rotate);
        }
        MethodTracer.exit(109943);
    }
}
