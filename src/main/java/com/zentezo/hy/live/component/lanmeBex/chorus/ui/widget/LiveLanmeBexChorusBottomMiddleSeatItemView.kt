/*
 * Concrete chorus seat view for the bottom row. attachPresenter inflates the bottom seat layout
 * straight into this view, which supplies the ids the base class looks up lazily. Empty seats use
 * the base class's shared empty-seat binding unchanged.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexChorusBottomFunSeatItemViewBinding

/**
 * live room seating bottom middle seat item view.
 */
class LiveLanmeBexChorusBottomMiddleSeatItemView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LiveLanmeBexChorusBasicSeatItemView(context, attrs) {

    override fun attachPresenter(
        context: Context?,
        parentView: LiveBaseFunSeatItemView?
    ) {
        LiveLanmeBexChorusBottomFunSeatItemViewBinding.inflate(
            LayoutInflater.from(context), parentView, true
        )
    }

    override fun bindEmptySeat(data: LiveFunSeat) {
        bindEmptySeatState(data)
    }
}
