/*
 * Host seat view for personal mode that keeps the base seat binding but inflates its own layout
 * into itself and ends every bind by making root visible.
 */
package com.zentezo.hy.live.component.lanmeBex.personal.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.databinding.LivePersonalHostFunModeSeatViewBinding

/**
 * 个人模式主持的麦位视图 [com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveFunSeatItemView]
 */
public class LivePersonalHostFunSeatItemView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : LiveFunSeatItemView(context, attrs) {

    override fun bindSeat(position: Int, seat: LiveFunSeat?) {
        super.bindSeat(position, seat)
        // This runs after super.bindSeat, so for any seat, including null, root stays visible.
        root.visible()
    }

    override fun attachPresenter(context: Context?, view: LiveBaseFunSeatItemView?) {
        // attachToParent is true, so the layout is added directly as a child of view and the
        // returned binding is not kept.
        LivePersonalHostFunModeSeatViewBinding.inflate(
            LayoutInflater.from(context), view, true
        )
    }
}
