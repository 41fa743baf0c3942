/*
 * Seat layout with three FrameLayout slots: background, fore interaction and top interaction.
 * Callers place a view into a slot with the add or show methods, which clear the slot first, and
 * take it out with the matching remove or hide method. The top slot also shows or hides lineView
 * together with its content.
 */
package com.zentezo.hy.live.component.lanmeBex.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexMainSeatViewBinding

class LiveLanmeBexMainSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object

    val binding = LiveLanmeBexMainSeatViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // 让所有子view都可以超出父view直接画出来
        clipChildren = false
    }

    /**
     * First detaches the view from any other parent, since a View can have only one parent and
     * addView would otherwise throw. Clearing the slot then leaves this view as its only child; if
     * the view was already here, removeAllViews detaches it before it is re-added.
     */
    private fun moveViewToContainer(contentView: FrameLayout, view: View) {
        (view.parent as? ViewGroup)?.takeIf { it != contentView }?.run {
            this.removeView(view)
        }
        contentView.removeAllViews()
        contentView.addView(view)
    }

    fun addToBackgroundArea(targetView: View) {
        binding.backgroundArea.apply {
            moveViewToContainer(this, targetView)
        }
    }

    fun addToForeInteractionArea(targetView: View) {
        binding.foreInteractionArea.apply {
            moveViewToContainer(this, targetView)
        }
    }

    fun showTopInteractionArea(targetView: View) {
        binding.topInteractionArea.apply {
            moveViewToContainer(this, targetView)
            binding.lineView.setVisible()
        }
    }

    fun removeFromBackgroundArea(targetView: View) {
        binding.backgroundArea.apply {
            removeViewFromContainer(this, targetView)
        }
    }

    fun removeFromForeInteractionArea(targetView: View) {
        binding.foreInteractionArea.apply {
            removeViewFromContainer(this, targetView)
        }
    }

    /**
     * Removes the view only while it is a direct child of this slot, so a view that has since
     * moved elsewhere is left untouched.
     */
    private fun removeViewFromContainer(contentView: FrameLayout, view: View) {
        if (view.parent == contentView) {
            contentView.removeView(view)
        }
    }

    /**
     * lineView is hidden even when targetView was not in the top slot.
     */
    fun hideTopInteractionArea(targetView: View) {
        binding.topInteractionArea.apply {
            removeViewFromContainer(this, targetView)
            binding.lineView.setGone()
        }
    }
}
