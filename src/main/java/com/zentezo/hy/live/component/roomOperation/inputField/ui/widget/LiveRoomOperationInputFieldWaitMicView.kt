/*
 * Shows the wait-for-mic hint next to the live room input field: a tip text, an optional icon-font
 * glyph beside it, and either an anonymous or a normal tip pair. updateWaitState is the entry
 * point; from the role, the waiting flag, the waiting count and the icon resource it picks one
 * display state. showIconAndTip and updateIconText set the tip and the glyph. The layout
 * constraints are then rebuilt to match. hideAll and refreshAnonymousState switch the anonymous
 * and normal pairs, reading anonymity from the shared anonymous data manager singleton.
 */
package com.zentezo.hy.live.component.roomOperation.inputField.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.live.component.roomFramework.anonymous.manager.LiveRoomFrameworkAnonymousDataManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationInputFieldViewWaitMicBinding

/**
 * 输入框前面等待上麦按钮控件
 */
class LiveRoomOperationInputFieldWaitMicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The two-argument inflate attaches the layout to this view, so the ids used by
     * updateIconConstraints are direct children of this ConstraintLayout.
     */
    private val binding: LiveRoomOperationInputFieldViewWaitMicBinding =
        LiveRoomOperationInputFieldViewWaitMicBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * 更新等待上麦的提示状态
     */
    fun updateWaitState(isAudience: Boolean, waitMicUserCount: Int, isWaiting: Boolean, micIconResId: Int) {
        // Branches are checked in order, so an audience member's icon resource wins over
        // isWaiting; the icon ids are string resources rendered as icon-font text.
        when {
            isAudience && micIconResId == R.string.ic_mic -> {
                // 正在上麦
                showIconAndTip(micIconResId, R.string.live_room_operation_wait_anonymous_on_mic_being)
            }
            isAudience && micIconResId == R.string.ic_live_control_silence -> {
                // 正在下麦
                showIconAndTip(micIconResId, R.string.live_room_operation_wait_anonymous_close_mic_being)
            }

            else -> {
                // Clears any glyph left from an on-mic or off-mic state, which also resets the tip
                // to full width.
                updateIconText(0)
                if (isWaiting) {
                    //等待申请状态
                    hideAll()
                    binding.tvWaitMicTips.setVisible()
                    binding.tvWaitMicTips.text = if (isAudience) {
                        // 观众显示正在上麦，不显示个数
                        getString(R.string.live_room_operation_wait_anonymous_mic_being)
                    } else {
                        // The waiting count is formatted into the text, for example 3 gives the
                        // count string filled with 3.
                        string(R.string.live_room_operation_wait_anonymous_mic__being_count, waitMicUserCount)
                    }
                } else if (isAudience) {
                    // 观众
                    binding.tvWaitMicTips.setGone()
                    // Only this path leaves tvWaitMicTips hidden, so the anonymous or normal pair
                    // becomes the sole visible content.
                    refreshAnonymousState()
                } else {
                    // 麦位、主播等角色
                    hideAll()
                    binding.tvWaitMicTips.setVisible()
                    // 2 为自由模式
                    if (LiveRoomSeatManager.getInstance().getSubMode() == 2) {
                        binding.tvWaitMicTips.text = getString(R.string.live_str_fun_call_mode_free)
                    } else {
                        binding.tvWaitMicTips.text = string(R.string.live_room_operation_wait_anonymous_mic__being_count, waitMicUserCount)
                    }

                }
            }
        }
    }

    /**
     * hideAll runs first so the pairs never show beside the tip; the icon is set last because it
     * also rebuilds the constraints.
     */
    fun showIconAndTip(iconResId: Int, tipResId: Int) {
        hideAll()
        binding.tvWaitMicTips.setVisible()
        binding.tvWaitMicTips.setText(tipResId)
        updateIconText(iconResId)
    }

    fun updateIconText(iconResId: Int) {
        // A resource id of 0 counts as no icon, and so does a resource whose text is empty.
        val iconText = if (iconResId != 0) context.getString(iconResId) else ""
        val hasIcon = iconText.isNotEmpty()
        if (hasIcon) {
            binding.iftvIcon.setVisible()
            binding.iftvIcon.setText(iconResId)
        } else {
            binding.iftvIcon.text = ""
            binding.iftvIcon.setGone()
        }
        updateIconConstraints(hasIcon)
    }

    /**
     * Clones the current constraints and anchors the tip start to the background in both cases.
     * With an icon, the tip wraps its text and forms a packed chain with the icon, 1dp apart,
     * centred on the background. Without one, the tip's width is 0 (match constraint), so it spans
     * the background.
     */
    fun updateIconConstraints(hasIcon: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.connect(R.id.tvWaitMicTips, ConstraintSet.START, R.id.viewBackground, ConstraintSet.START)
        if (hasIcon) {
            constraintSet.constrainWidth(R.id.tvWaitMicTips, ConstraintSet.WRAP_CONTENT)
            constraintSet.connect(R.id.tvWaitMicTips, ConstraintSet.END, R.id.iftvIcon, ConstraintSet.START)
            constraintSet.connect(R.id.iftvIcon, ConstraintSet.START, R.id.tvWaitMicTips, ConstraintSet.END)
            constraintSet.connect(R.id.iftvIcon, ConstraintSet.END, R.id.viewBackground, ConstraintSet.END)
            // The chain style is read from the chain head, which is the tip.
            constraintSet.setHorizontalChainStyle(R.id.tvWaitMicTips, ConstraintSet.CHAIN_PACKED)
            constraintSet.setMargin(R.id.iftvIcon, ConstraintSet.START, resources.getDimensionPixelSize(R.dimen.standard_1dp))
        } else {
            constraintSet.constrainWidth(R.id.tvWaitMicTips, 0)
            constraintSet.connect(R.id.tvWaitMicTips, ConstraintSet.END, R.id.viewBackground, ConstraintSet.END)
            constraintSet.clear(R.id.iftvIcon, ConstraintSet.START)
        }
        // Nothing changes on screen until the edited set is applied to this layout.
        constraintSet.applyTo(this)
    }

    /**
     * The tip and the glyph are left alone, so each caller sets them itself.
     */
    fun hideAll() {
        // 隐藏所有内容
        binding.viewAnonymousIcon.setGone()
        binding.tvAnonymousTips.setGone()
        binding.iftvMicIcon.setGone()
        binding.tvNormalTips.setGone()
    }

    fun refreshAnonymousState() {
        // Exactly one of the two pairs is shown: icon and text for anonymous users, mic icon and
        // text otherwise.
        if (LiveRoomFrameworkAnonymousDataManager.get().isAnonymousState()) {
            // 匿名场景
            binding.iftvMicIcon.setGone()
            binding.tvNormalTips.setGone()
            binding.viewAnonymousIcon.setVisible()
            binding.tvAnonymousTips.setVisible()
            binding.tvAnonymousTips.text = getString(R.string.live_room_operation_wait_anonymous_mic)
        } else {
            // 不匿名
            binding.viewAnonymousIcon.setGone()
            binding.tvAnonymousTips.setGone()
            binding.iftvMicIcon.setVisible()
            binding.tvNormalTips.setVisible()
            binding.tvNormalTips.text = getString(R.string.live_room_operation_wait_normal_mic)
        }
    }

    companion object
}
