/*
 * Wraps a TXCloudVideoView in a layout that hands the view to a player contract for rendering, and
 * releases the view when the layout is detached. Callers pass the player to updateVideoView once
 * the layout exists; removing the layout from the window then destroys the inner view.
 */
package com.zentezo.hy.common.video.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.video.contract.HYVideoPlayContract
import com.dorvinia.cylavik.commonbusiness.databinding.HyVideoPalyViewBinding
import com.tencent.rtmp.ui.TXCloudVideoView

class HYVideoPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding = HyVideoPalyViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Shows the view before binding it; a null player leaves the view visible but unbound.
     */
    fun updateVideoView(type: Int, playView: HYVideoPlayContract<TXCloudVideoView>?) {
        if (type == 1) {
            binding.txVideoView.setVisible()
            playView?.bindingPlayerView(binding.txVideoView)
        } else {
            binding.txVideoView.setVisible()
            playView?.bindingPlayerView(binding.txVideoView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    fun onDestroy() {
        binding.txVideoView.onDestroy()
    }

    companion object
}
