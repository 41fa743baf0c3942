/*
 * A FrameLayout card that inflates its invite-card layout into itself when constructed and then,
 * one message-queue turn later, sizes two child images from measured widths. Every constructor
 * calls initView, which inflates the binding and then calls scheduleLayout. scheduleLayout posts
 * adjustSizes, so the widths are read after construction, when they are still zero. Callers may
 * call scheduleLayout again to recompute the sizes after the widths change.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.databinding.AccompanyBuddyMainItemBuddyInviteCardBinding
import kotlin.math.roundToInt

class AccompanyBuddyMainInviteCard : FrameLayout {

    companion object {
        /**
         * Sets ivIcon's height to 0.36842105 of its own width (a width of 190 gives 190 *
         * 0.36842105 = 70) and makes ivBgCircle a square sized from the card width (a width of 270
         * gives 120). Each step is skipped while its source width is still 0, which leaves that
         * child at its layout size.
         */
        private fun adjustSizes(card: AccompanyBuddyMainInviteCard) {
            MethodTracer.i(34117)
            var maxHeight =
                card.binding.ivIcon.width * 0.36842105f
            if (maxHeight > 0) {
                card.binding.ivIcon.layoutParams.height =
                    maxHeight.roundToInt()
                card.binding.ivIcon.requestLayout()
            }
            // 正方形区域的边长按卡片宽度比例计算
            maxHeight = card.width * 0.44444445f
            if (maxHeight > 0) {
                card.binding.ivBgCircle.layoutParams.height =
                    maxHeight.roundToInt()
                card.binding.ivBgCircle.layoutParams.width =
                    maxHeight.roundToInt()
                card.binding.ivBgCircle.requestLayout()
            }
            MethodTracer.o(34117)
        }
    }

    /**
     * Assigned in initView, which every constructor runs, so it is set before any caller can reach
     * the view.
     */
    lateinit var binding: AccompanyBuddyMainItemBuddyInviteCardBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun scheduleLayout() {
        MethodTracer.i(34115)
        // Posted rather than run directly because adjustSizes reads widths that stay 0 until the
        // view is measured. A post made before attach waits until the view is attached.
        post {
            adjustSizes(this)
        }
        MethodTracer.o(34115)
    }

    fun initView(context: Context) {
        MethodTracer.i(34116)
        binding = AccompanyBuddyMainItemBuddyInviteCardBinding.inflate(LayoutInflater.from(context), this, true)
        scheduleLayout()
        MethodTracer.o(34116)
    }

}
