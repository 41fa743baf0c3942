/*
 * Panel of five image buttons: join, leave, ready, cancel ready and start game. Each click is
 * routed through limitClick and forwarded to a single OperateClickListener, together with the
 * clicked view. updateButtons derives visibility from HYFenvaNiaMyStatus flags plus the host flag.
 * hideAllButtons and resetButtons hide everything. setButtonIcons swaps images without touching
 * visibility.
 */
package com.zentezo.hy.small.game.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.small.game.bean.HYFenvaNiaMyStatus
import com.zentezo.hy.small.game.databinding.HyFenvaNiaViewCustomOperatePanelBinding

class HYFenvaNiaCustomOperatePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToParent set to true adds the layout as children of this
     * ConstraintLayout.
     */
    private val binding = HyFenvaNiaViewCustomOperatePanelBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * 点击事件监听器
     */
    private var operateListener: OperateClickListener? = null

    init {
        // While no listener is set, the safe call drops clicks silently.
        binding.ivUserIn.limitClick {
            MethodTracer.i(40116)
            operateListener?.onUserInClick(binding.ivUserIn)
            MethodTracer.o(40116)
        }

        binding.ivUserOut.limitClick {
            MethodTracer.i(40118)
            operateListener?.onUserOutClick(binding.ivUserOut)
            MethodTracer.o(40118)
        }

        binding.ivUseReady.limitClick {
            MethodTracer.i(40120)
            operateListener?.onUserReadyClick(binding.ivUseReady)
            MethodTracer.o(40120)
        }

        binding.ivUserCancelReady.limitClick {
            MethodTracer.i(40122)
            operateListener?.onUserCancelReadyClick(binding.ivUserCancelReady)
            MethodTracer.o(40122)
        }

        binding.ivGameStart.limitClick {
            MethodTracer.i(40124)
            operateListener?.onGameStartClick(binding.ivGameStart)
            MethodTracer.o(40124)
        }
    }

    fun hideAllButtons() {
        MethodTracer.i(40129)
        binding.ivUserIn.setGone()
        binding.ivUserOut.setGone()
        binding.ivUseReady.setGone()
        binding.ivUserCancelReady.setGone()
        binding.ivGameStart.setGone()
        MethodTracer.o(40129)
    }

    /**
     * This currently does nothing beyond hiding all five buttons.
     */
    fun resetButtons() {
        MethodTracer.i(40128)
        hideAllButtons()
        MethodTracer.o(40128)
    }

    /**
     * Each button follows its own flag, except start, which also requires isHost. The start block
     * runs last, so it can override the leave button.
     */
    fun updateButtons(status: HYFenvaNiaMyStatus, isHost: Boolean) {
        MethodTracer.i(40126)
        if (status.canShowUserIn) {
            binding.ivUserIn.setVisible()
        } else {
            binding.ivUserIn.setGone()
        }

        if (status.canShowUserOut) {
            binding.ivUserOut.setVisible()
        } else {
            binding.ivUserOut.setGone()
        }

        if (status.canShowUserReady) {
            binding.ivUseReady.setVisible()
        } else {
            binding.ivUseReady.setGone()
        }

        if (status.canShowUserCancelReady) {
            binding.ivUserCancelReady.setVisible()
        } else {
            binding.ivUserCancelReady.setGone()
        }

        // If start is shown, the leave button is hidden even when canShowUserOut is true. For
        // example, a host with both flags set sees start but not leave, while a non-host with the
        // same flags sees leave but not start.
        if (status.canShowGameStart && isHost) {
            binding.ivGameStart.setVisible()
            binding.ivUserOut.setGone()
        } else {
            binding.ivGameStart.setGone()
        }

        MethodTracer.o(40126)
    }

    /**
     * 设置按钮图片资源
     */
    fun setButtonIcons(
        userInResId: Int?,
        userOutResId: Int?,
        userReadyResId: Int?,
        userCancelReadyResId: Int?,
        gameStartResId: Int?
    ) {
        MethodTracer.i(40125)
        // A null id leaves that button's current image in place.
        userInResId?.let { binding.ivUserIn.setImageResource(it) }
        userOutResId?.let { binding.ivUserOut.setImageResource(it) }
        userReadyResId?.let { binding.ivUseReady.setImageResource(it) }
        userCancelReadyResId?.let { binding.ivUserCancelReady.setImageResource(it) }
        gameStartResId?.let { binding.ivGameStart.setImageResource(it) }
        MethodTracer.o(40125)
    }

    /**
     * 设置点击事件监听器
     */
    fun setOnOperateClickListener(listener: OperateClickListener?) {
        // Passing null detaches the listener, after which clicks do nothing.
        this.operateListener = listener
    }

    /**
     * 点击事件监听器接口
     */
    interface OperateClickListener {
        fun onUserInClick(view: View)
        fun onUserOutClick(view: View)
        fun onUserReadyClick(view: View)
        fun onUserCancelReadyClick(view: View)
        fun onGameStartClick(view: View)
    }

    companion object
}
