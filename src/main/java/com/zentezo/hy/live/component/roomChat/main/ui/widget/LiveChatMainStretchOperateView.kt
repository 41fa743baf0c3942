/*
 * Toggle for stretching the chat area: a rounded, tinted container whose tap flips an expanded
 * flag, reports the new value through the callback and then refreshes the label and arrow.
 * setExpandStatus changes the same state from outside without firing the callback, so only taps
 * are reported.
 */
package com.zentezo.hy.live.component.roomChat.main.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveChatMainViewStretchOperateBinding
import shape.ShapeUtils

class LiveChatMainStretchOperateView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = LiveChatMainViewStretchOperateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Expanding turns the arrow from 180 to 360 degrees, which ends at the same angle as 0, so the
     * two animators swing it back and forth by a half turn; each animator is built on first use.
     */
    private val arrowExpandAnimator by lazy {
        ObjectAnimator.ofFloat(binding.iftvOperateArrow, "rotation", 180f, 360f).setDuration(200)
    }

    private val arrowCollapseAnimator by lazy {
        ObjectAnimator.ofFloat(binding.iftvOperateArrow, "rotation", 0f, 180f).setDuration(200)
    }

    // 展开状态
    private var expanded = false
    private var clickListener: ((Boolean) -> Unit)? = null

    init {
        ShapeUtils.getShape(0)
            .radius(20f)
            .solid(R.color.standard_black_30)
            .into(binding.container)
        // The listener gets the already toggled value, so the first tap from the collapsed start
        // passes true.
        binding.container.setOnClickListener {
            expanded = !expanded
            clickListener?.invoke(expanded)
            updateExpandState()
        }
        // Runs the collapsed branch once at construction, turning the arrow to 180 degrees and
        // showing the expand label.
        updateExpandState()
    }

    private fun updateExpandState() {
        if (expanded) {
            binding.tvOperateName.text = R.string.live_chat_main_stretch_operate_collapse.getString()
            arrowExpandAnimator.start()
        } else {
            binding.tvOperateName.text = R.string.live_chat_main_stretch_operate_expand.getString()
            arrowCollapseAnimator.start()
        }
    }

    fun setClickListener(listener: (Boolean) -> Unit) {
        clickListener = listener
    }

    fun setExpandStatus(isExpanded: Boolean) {
        // Returning on an unchanged value keeps the arrow from replaying its animation.
        if (expanded == isExpanded) return
        expanded = isExpanded
        updateExpandState()
    }

    companion object
}
