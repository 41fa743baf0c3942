/*
 * Shows one of three entrance layouts (normal, light-closed and light) inside a FrameLayout and
 * swaps between them according to a private integer state. The first state applied, starting from
 * the initial -1, hides all three containers and shows the target without animation. Each later
 * change hides the current container, shows the new one and scales it in. Taps on the delete icon
 * in the light entrance go to a listener that callers set; until one is set, the tap does nothing.
 */
package com.zentezo.heiye.home.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeViewHomeLiveTrendEntranceBinding
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.library.ImageLoaderOptions

class FollowLiveTrendEntranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The three states that setState accepts, one for each entrance container in the binding.
         */
        private const val STATE_NORMAL = 0
        private const val STATE_LIGHT_CLOSED = 1
        private const val STATE_LIGHT = 2
    }

    private val imageOptions = ImageLoaderOptions.Builder()
        .enableCrossFade()
        .setFallbackResId(R.drawable.base_default_user_cover)
        .setErrorResId(R.drawable.base_default_user_cover)
        .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
        .build()

    /**
     * Starts at -1, which matches none of the constants, so the first setState call takes the
     * non-animated branch.
     */
    private var state = -1
    private var closeAttentionListener: ((v: View) -> Unit)? = null
    private lateinit var binding: HomeViewHomeLiveTrendEntranceBinding

    init {
        // The layout is inflated with attachToParent true, so it becomes a child of this
        // FrameLayout straight away.
        binding = HomeViewHomeLiveTrendEntranceBinding.inflate(LayoutInflater.from(context), this,true)
        initClickListener()
    }

    // 首次设置状态时直接显示对应入口，之后切换时播放缩放动画
    private fun setState(state: Int) {
        // Setting the current state again returns early, so a running scale animation is not
        // restarted.
        if (this.state == state) return
        // The branch is chosen by the old state and the new state is stored before any view
        // changes. An unrecognised target value is still stored but changes no container; for
        // example, from STATE_NORMAL, setState(5) leaves the normal entrance showing, and the next
        // call goes through the else branch.
        when (this.state) {
            STATE_NORMAL -> {
                this.state = state
                when (state) {
                    STATE_LIGHT -> {
                        switchContainer(binding.normalEntrance.containerLayout, binding.lightEntrance.containerLayout)
                    }
                    STATE_LIGHT_CLOSED -> {
                        switchContainer(binding.normalEntrance.containerLayout, binding.lightClosedEntrance.containerLayout)
                    }
                    else -> {}
                }
            }
            STATE_LIGHT_CLOSED -> {
                this.state = state
                when (state) {
                    STATE_LIGHT -> {
                        switchContainer(binding.lightClosedEntrance.containerLayout, binding.lightEntrance.containerLayout)
                    }
                    STATE_NORMAL -> {
                        switchContainer(binding.lightClosedEntrance.containerLayout, binding.normalEntrance.containerLayout)
                    }
                    else -> {}
                }
            }
            STATE_LIGHT -> {
                this.state = state
                when (state) {
                    STATE_LIGHT_CLOSED -> {
                        switchContainer(binding.lightEntrance.containerLayout, binding.lightClosedEntrance.containerLayout)
                    }
                    STATE_NORMAL -> {
                        switchContainer(binding.lightEntrance.containerLayout, binding.normalEntrance.containerLayout)
                    }
                    else -> {}
                }
            }
            else -> {
                // Hiding all three containers first makes the result independent of the layout's
                // initial visibilities; for example, going from -1 to STATE_LIGHT leaves only the
                // light entrance visible, with no scale animation.
                this.state = state
                binding.normalEntrance.containerLayout.setGone()
                binding.lightClosedEntrance.containerLayout.setGone()
                binding.lightEntrance.containerLayout.setGone()
                when (state) {
                    STATE_NORMAL -> {
                        binding.normalEntrance.containerLayout.setVisible()
                    }
                    STATE_LIGHT_CLOSED -> {
                        binding.lightClosedEntrance.containerLayout.setVisible()
                    }
                    STATE_LIGHT -> {
                        binding.lightEntrance.containerLayout.setVisible()
                    }
                }
            }
        }
    }

    /**
     * Hides the old container, then shows the new one and scales it from 0 to 1 on both axes
     * together over 250 ms.
     */
    private fun switchContainer(goneView: RelativeLayout, visibleView: RelativeLayout) {
        goneView.setGone()
        visibleView.setVisible()
        val testView = visibleView
        val scaleX = ObjectAnimator.ofFloat(testView, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(testView, "scaleY", 0f, 1f)
        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY)
        set.duration = 250
        set.start()
    }

    private fun initClickListener() {
        // The listener is nullable, so taps before setCloseAttentionListener is called are
        // ignored.
        binding.lightEntrance.iconDelete.setOnClickListener {
            closeAttentionListener?.invoke(it)
        }
    }

    /**
     * Replaces any earlier listener; only one listener is kept.
     */
    fun setCloseAttentionListener(listener: (View) -> Unit) {
        closeAttentionListener = listener
    }
}
