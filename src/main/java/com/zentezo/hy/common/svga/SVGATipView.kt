/*
 * Compound view that inflates a layout holding an SVGA image and a tip text, with a default
 * animation address and tip text read from XML attributes. Callers play the animation once through
 * playSvga and can replace the text with setTip.
 */
package com.zentezo.hy.common.svga

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGACallback
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonLayoutSvgaTipViewBinding
import kotlin.jvm.JvmOverloads
import svgautil.SvgaPlayHelper

//自定义ViewGroup，集合SvgaImageView和TextView
class SVGATipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var binding = CommonLayoutSvgaTipViewBinding.inflate(LayoutInflater.from(context), this)

    private var svgaUrl = ""

    private var svgaTip = ""

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonSVGATipView)
        svgaUrl = a.getString(R.styleable.CommonSVGATipView_svga_url) ?: ""
        svgaTip = a.getString(R.styleable.CommonSVGATipView_svga_tip) ?: ""
        a.recycle()
        updateTipText()
    }

    private fun updateTipText() {
        binding.also {
            it.tipText.text = svgaTip
        }
    }

    fun playSvga(url: String, callback: SVGACallback?) {
        // An empty argument falls back to the XML address, so playSvga("", cb) plays the styled
        // url; the local name shadows the field.
        val svgaUrl = url.ifEmpty { svgaUrl }
        binding.also {
            it.svgaImage.loops = 1
            it.svgaImage.callback = callback
            // The loop count and callback are set even when playback is skipped, which happens
            // when there is no address or when h() returns true.
            if (svgaUrl.isNotEmpty() && !it.svgaImage.h()) {
                SvgaPlayHelper.play(it.svgaImage, svgaUrl, true)
            }
        }
    }

    /**
     * Only the shown text changes; the stored XML tip keeps its value.
     */
    fun setTip(tip: String) {
        binding.tipText.text = tip
    }
}
