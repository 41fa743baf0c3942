/*
 * A constraint layout that inflates five operate images and shows or hides them from a game
 * operate status. Clicks on each image go to one optional listener, which is read at click time,
 * so it can be set or replaced after construction. Clicks that happen while no listener is set do
 * nothing. updateStatus sets each image's visibility in turn, and the start rule runs last so it
 * can override the exit image.
 */
package com.zentezo.hy.small.game.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.small.game.databinding.HyFenvaNiaOperateViewBinding
import gamestatus.SmallGameOperateStatus
import kotlin.jvm.JvmOverloads

/**
 * 小游戏操作按钮区域 View
 *
 * 负责：渲染参与/退出/准备/开始等操作按钮，并处理点击事件。
 */
class HYFenvaNiaOperateView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface OperateClickListener {
        fun onJoinGameClick(view: View)
        fun onExitGameClick(view: View)
        fun onReadyGameClick(view: View)
        fun onCancelReadyGameClick(view: View)
        fun onStartGameClick(view: View)
    }

    private var listener: OperateClickListener? = null

    /**
     * Declared above the init block because Kotlin runs initializers in declaration order, and
     * bindListeners needs the binding to exist. Passing true attaches the inflated layout to this
     * view.
     */
    private val binding: HyFenvaNiaOperateViewBinding =
        HyFenvaNiaOperateViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindListeners()
    }

    /**
     * Each handler passes its own image as the view argument to the matching callback.
     */
    private fun bindListeners() {
        binding.ivJoinGame.onClick {
            listener?.onJoinGameClick(binding.ivJoinGame)
        }
        binding.ivExitGame.onClick {
            listener?.onExitGameClick(binding.ivExitGame)
        }
        binding.ivReadyGame.onClick {
            listener?.onReadyGameClick(binding.ivReadyGame)
        }
        binding.ivCancelReadyGame.onClick {
            listener?.onCancelReadyGameClick(binding.ivCancelReadyGame)
        }
        binding.ivStartGame.onClick {
            listener?.onStartGameClick(binding.ivStartGame)
        }
    }

    /** 全部隐藏 */
    fun hideAll() {
        binding.ivJoinGame.gone()
        binding.ivExitGame.gone()
        binding.ivReadyGame.gone()
        binding.ivCancelReadyGame.gone()
        binding.ivStartGame.gone()
    }

    /** 重置（全部隐藏） */
    fun reset() {
        hideAll()
    }

    /**
     * 根据按钮状态更新显示
     *
     * @param status 按钮可见性信息
     * @param hasExitBeforeStart 是否展示"退出/开始"替换按钮
     */
    fun updateStatus(status: SmallGameOperateStatus, hasExitBeforeStart: Boolean) {
        if (status.canJoinGame()) binding.ivJoinGame.visible() else binding.ivJoinGame.gone()
        if (status.canExitGame()) binding.ivExitGame.visible() else binding.ivExitGame.gone()
        if (status.canReadyGame()) binding.ivReadyGame.visible() else binding.ivReadyGame.gone()
        if (status.canCancelReady()) binding.ivCancelReadyGame.visible() else binding.ivCancelReadyGame.gone()

        // Start shows only when both conditions hold, and it then hides exit even if canExitGame
        // allowed it. For example, canStartGame true and hasExitBeforeStart false hides start and
        // leaves exit as set above. When both are true, start shows and exit is hidden.
        if (status.canStartGame() && hasExitBeforeStart) {
            binding.ivStartGame.visible()
            binding.ivExitGame.gone()
        } else {
            binding.ivStartGame.gone()
        }
    }

    /** 设置各按钮图片资源 */
    fun setImageResources(
        joinGameRes: Int?,
        exitGameRes: Int?,
        readyGameRes: Int?,
        cancelReadyRes: Int?,
        startGameRes: Int?
    ) {
        // A null argument leaves that image's current drawable in place, so callers can change any
        // subset of the buttons.
        joinGameRes?.let { binding.ivJoinGame.setImageResource(it) }
        exitGameRes?.let { binding.ivExitGame.setImageResource(it) }
        readyGameRes?.let { binding.ivReadyGame.setImageResource(it) }
        cancelReadyRes?.let { binding.ivCancelReadyGame.setImageResource(it) }
        startGameRes?.let { binding.ivStartGame.setImageResource(it) }
    }

    /**
     * Passing null clears the listener, so later clicks are ignored.
     */
    fun setOnOperateClickListener(listener: OperateClickListener?) {
        this.listener = listener
    }

    companion object
}
