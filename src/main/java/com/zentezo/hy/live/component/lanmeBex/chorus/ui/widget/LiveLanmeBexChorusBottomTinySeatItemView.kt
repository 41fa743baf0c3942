/*
 * Bottom-row chorus seat view. attachPresenter inflates its own layout into the given parent, and
 * the charm view is looked up lazily from that layout. After the base class binds each seat data
 * update, the charm view's width is pinned to 56dp.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveLanmeBexCharmView
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexChorusBottomTinyFunSeatItemViewBinding

class LiveLanmeBexChorusBottomTinySeatItemView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LiveLanmeBexChorusBasicSeatItemView(context, attrs) {

  /**
   * Resolved on first access, so it must not be read before attachPresenter has inflated the
   * layout that holds charmViewEffect.
   */
  private val charmViewLazy: Lazy<LiveLanmeBexCharmView> =
    lazy { findViewById(R.id.charmViewEffect) }

  private val charmViewEffect: LiveLanmeBexCharmView by charmViewLazy

  override fun onSeatDataUpdated(position: Int, data: LiveFunSeat) {
    super.onSeatDataUpdated(position, data)
    charmViewEffect.setMniLayoutWidth(getDp(56))
  }

  override fun attachPresenter(context: Context?, parentView: LiveBaseFunSeatItemView?) {
    LiveLanmeBexChorusBottomTinyFunSeatItemViewBinding.inflate(LayoutInflater.from(context), parentView, true)
  }

  override fun bindEmptySeat(data: LiveFunSeat) {
    bindEmptySeatState(data)
  }
}
