/*
 * Sets the decode frame size of an SVGA view to its on-screen size times a scale. This happens at
 * once if the view is already laid out, or otherwise on its next layout change through a one-shot
 * listener. Nothing is written when either frame dimension is already positive, when the effect
 * url is an image or pag file, or when the view is null.
 */
package com.zentezo.hy.common.utils

import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView
import app.effect.EffectUtils

/**
 * 设置svga的解码宽高，宽高为 [view] 的大小乘以 [scale]
 * 已设置过宽高，或 [effectURL] 为图片、pag 文件时不处理；未完成布局时等布局变化后再设置
 * @param view LtSvgaImageView
 * @param effectURL 特效地址
 * @param scale Float
 */
fun setInSampleSizeThreshold(view: LtSvgaImageView?, effectURL: String?, scale: Float) {
    MethodTracer.i(43945)
    view?.let {
        if (
            view.frameWidth > 0
            || view.frameHeight > 0
        ) {
            MethodTracer.o(43945)
            return
        }

        if (EffectUtils.isImageFile(effectURL)
            || EffectUtils.isPagFile(effectURL)
        ) {
            MethodTracer.o(43945)
            return
        }

        // isLaidOut alone is not enough, because a pending layout request means width and height
        // may still change. Example: width 301 with scale 0.5 gives 150.5, which toInt truncates
        // to a frameWidth of 150.
        if (it.isLaidOut && !it.isLayoutRequested) {
            it.frameWidth = (it.width * scale).toInt()
            it.frameHeight = (it.height * scale).toInt()
        } else {
            it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    MethodTracer.i(43944)
                    // The listener removes itself first so it stays one-shot, and later layouts do
                    // not overwrite the frame size.
                    v.removeOnLayoutChangeListener(this)
                    it.frameWidth = (v.width * scale).toInt()
                    it.frameHeight = (v.height * scale).toInt()
                    MethodTracer.o(43944)
                }
            })
        }
    }
    MethodTracer.o(43945)
}
