package com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.setGone
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomPendantLuckyBagDragPanelBinding

/**
 * Holds the draggable lucky bag float view and its effect view (live_room_pendant_lucky_bag_drag_panel).
 */
class LiveRoomPendantLuckyBagDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: LiveRoomPendantLuckyBagDragPanelBinding = LiveRoomPendantLuckyBagDragPanelBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun hide() {
        setGone()
    }

    /**
     * The room has ended, so the lucky bag is taken off the screen.
     */
    fun onLiveFinished() {
        hide()
    }
}
