/*
 * Wraps an inner turntable view and adds a pointer-click gate plus an alpha on ivText to show
 * whether the pointer can be pressed. Spinning, the current text and the option list are passed
 * straight to the inner view. The enabled flag is cleared by a pointer click, spinTo, jumpTo and
 * disable, and only enable() sets it again. So the caller must re-arm it after each spin.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableOptionInfoBizModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationTurntableViewBinding

class LiveRoomOperationTurntableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {}

    /**
     * Lazy, so the layout is inflated into this view on the first access to mBinding.
     */
    private val mBinding by lazy {
        LiveRoomOperationTurntableViewBinding.inflate(LayoutInflater.from(context), this)
    }

    // Whether the pointer accepts a click; cleared on click and while spinning
    private var enabled = true

    val isRunning: Boolean
        get() = mBinding.turntableTurnView.isRunning

    fun enable() {
        enabled = true
        mBinding.ivText.alpha = 1f
    }

    fun disable() {
        enabled = false
        mBinding.ivText.alpha = 0.5f
    }

    /**
     * Disables before starting, so the pointer stays inert until enable() is called, even after
     * the spin ends; jumpTo does the same.
     */
    fun spinTo(endIndex: Int) {
        disable()
        mBinding.turntableTurnView.spinTo(endIndex)
    }

    fun jumpTo(endIndex: Int) {
        disable()
        mBinding.turntableTurnView.jumpTo(endIndex)
    }

    val currentText: String
        get() = mBinding.turntableTurnView.currentText

    fun setOnTextChangeListener(onTextChange: ((String) -> Unit)?) {
        mBinding.turntableTurnView.setOnTextChange(onTextChange)
    }

    /**
     * After the caller's callback runs, ivText fades linearly over 200 ms to 0.5 alpha, the same
     * value disable() sets. The enabled flag is left as it is.
     */
    fun setOnAnimationEndListener(onAnimationEnd: (() -> Unit)?) {
        mBinding.turntableTurnView.setOnAnimationEnd {
            onAnimationEnd?.invoke()
            val animation = mBinding.ivText.animate()
            animation.setInterpolator(LinearInterpolator())
            animation.setDuration(200L)
            animation.alpha(0.5f)
            animation.start()
        }
    }

    fun setOnTurntableClickListener(onTurntableClick: (() -> Unit)?) {
        // A null listener returns early and leaves any previously set click handler in place.
        if (onTurntableClick == null) return
        mBinding.root.limitClick {
            if (!mBinding.turntableTurnView.isRunning) {
                onTurntableClick.invoke()
            }
        }
    }

    fun setOnPointerClickListener(onPointerClick: (() -> Unit)?) {
        if (onPointerClick == null) return
        mBinding.ivIcon.limitClick {
            // Clearing enabled before invoking drops repeated taps until enable() is called. This
            // holds even if the callback never starts a spin.
            if (!mBinding.turntableTurnView.isRunning && enabled) {
                enabled = false
                onPointerClick.invoke()
            }
        }
    }

    fun setTurntableDataList(list: List<LiveRoomOperationTurntableOptionInfoBizModel>) {
        mBinding.turntableTurnView.rouletteList = list
    }
}
