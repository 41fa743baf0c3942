/*
 * Custom view that plays a background SVGA animation for the live room, hidden until first used.
 * playConfig shows the view and loads the config's asset path through SvgaPlayHelper, starting
 * playback only once the load succeeds. The active flag records a pending or running load, so
 * repeat calls are skipped unless forced. reset hides the view, stops playback and clears the
 * drawable and callback, so the next playConfig loads again.
 */
package com.zentezo.hy.live.component.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.live.component.common.config.LiveRoomBackgroundSVGAPlayerConfig
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewLiveRoomBgBinding
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener
import logging.LiveLogger
import svgautil.SvgaPlayHelper

class LiveRoomBackgroundSVGAPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private var binding: LiveViewLiveRoomBgBinding =
        LiveViewLiveRoomBgBinding.inflate(LayoutInflater.from(context), this)

    /**
     * True from the start of a load until it fails, reset runs or a blank url arrives; guards
     * playConfig against reloading.
     */
    private var active: Boolean = false

    init {
        hide()
    }

    fun playConfig(liveRoomBackgroundSVGAPlayerConfig: LiveRoomBackgroundSVGAPlayerConfig?, force: Boolean) {
        show()
        // The view is still shown when this early return skips reloading; pass force to reload
        // while active.
        if (active && !force) return
        val url = liveRoomBackgroundSVGAPlayerConfig?.svgaUrl
        if (!url.isNullOrBlank()) {
            LiveLogger.log("播放房间背景特效 svgaUrl=$url")
            show()
            binding.svgaLiveRoomBg.loops = 0
            active = true
            SvgaPlayHelper.loadSvga(binding.svgaLiveRoomBg, url, object : OnSvgaAnimationLoadListener {
                override fun onLoadFailed(view: SVGAImageView) {
                    // Clearing the flag lets the next non-forced playConfig retry the load.
                    active = false
                }

                override fun onLoadSuccess(view: SVGAImageView, svgaVideoEntity: SVGAVideoEntity?) {
                    binding.svgaLiveRoomBg.startAnimation()
                    binding.svgaLiveRoomBg.clearsAfterStop = false
                }
            })
        } else active = false
    }

    fun reset() {
        hide()
        active = false
        binding.svgaLiveRoomBg.stopAnimation(true)
        binding.svgaLiveRoomBg.setImageDrawable(null)
        binding.svgaLiveRoomBg.callback = null

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.svgaLiveRoomBg.e()
    }

}
