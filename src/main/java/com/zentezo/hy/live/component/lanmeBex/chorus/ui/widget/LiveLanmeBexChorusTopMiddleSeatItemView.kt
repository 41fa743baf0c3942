/*
 * Middle top chorus seat view that inflates its own layout into the parent. For an empty seat it
 * builds the same placeholder name and one-based seat number as the large seat view, and it also
 * hides the sofa icon, forces white name text and sets the default avatar as background.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexChorusTopMiddleFunSeatItemViewBinding

class LiveLanmeBexChorusTopMiddleSeatItemView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
  LiveLanmeBexChorusBasicSeatItemView(context, attrs) {

  override fun attachPresenter(context: Context?, parentView: LiveBaseFunSeatItemView?) {
    LiveLanmeBexChorusTopMiddleFunSeatItemViewBinding.inflate(LayoutInflater.from(context), parentView, true)
  }

  override fun bindEmptySeat(data: LiveFunSeat) {
    nicknameLayout.setVisible()
    likeLayout.setGone()
    chorusIvSeatEntMainSofa.setGone()
    // Colour is set on every empty bind, so the placeholder text does not keep whatever colour the
    // view last had.
    nicknameView.setTextColor(ContextCompat.getColor(context, R.color.white))
    nicknameView.text = getString(R.string.live_room_seating_chorus_empty_chorus_seat)
    chorusTvSeatNumber.setVisible()
    chorusTvSeatNumber.text = (data.seat+1).toString()
    avatarView.setBackgroundResource(R.drawable.common_default_user_avatar)
  }
}
