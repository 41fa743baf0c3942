/*
 * Large top chorus seat view. attachPresenter inflates its own layout into the given parent, and
 * bindEmptySeat sets the empty-seat look directly on the inherited views.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexChorusTopBigFunSeatItemViewBinding

class LiveLanmeBexChorusTopBigSeatItemView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
  LiveLanmeBexChorusBasicSeatItemView(context, attrs) {

  override fun attachPresenter(context: Context?, parentView: LiveBaseFunSeatItemView?) {
    // attachToRoot is true, so the inflated views become children of parentView and the binding
    // object itself is dropped.
    LiveLanmeBexChorusTopBigFunSeatItemViewBinding.inflate(LayoutInflater.from(context), parentView, true)
  }

  override fun bindEmptySeat(data: LiveFunSeat) {
    // Empty state: nickname layout shown, like layout hidden, placeholder name and seat number.
    nicknameLayout.setVisible()
    likeLayout.setGone()
    nicknameView.text = getString(R.string.live_room_seating_chorus_empty_chorus_seat)
    chorusTvSeatNumber.setVisible()
    // Seat indices are zero-based while the label is one-based: seat 0 shows "1" and seat 5 shows
    // "6".
    chorusTvSeatNumber.text = (data.seat+1).toString()
  }
}
