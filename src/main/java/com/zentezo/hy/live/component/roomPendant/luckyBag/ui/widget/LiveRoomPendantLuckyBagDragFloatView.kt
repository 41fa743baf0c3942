/*
 * A draggable floating view that inflates its lucky bag layout into itself and lets callers set a
 * countdown label through formatMinuteSecond.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zentezo.hy.basic.utils.TimeFormatUtils2
import com.zentezo.hy.live.component.roomPendant.ui.widget.DraggableViewGroup
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomPendantLuckyBagDragFloatViewBinding

class LiveRoomPendantLuckyBagDragFloatView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = -1,
) : DraggableViewGroup(context, attr, def) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this draggable
     * group; the binding is public so callers can reach those views directly.
     */
    val mBinding: LiveRoomPendantLuckyBagDragFloatViewBinding = LiveRoomPendantLuckyBagDragFloatViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setCountDownTime(countDownTime: Int) {
        // The label changes only when this is called, so the caller must call it on every tick.
        mBinding.tvCountDown.text = TimeFormatUtils2.formatMinuteSecond(countDownTime)
    }
}
