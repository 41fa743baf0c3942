/*
 * Shows a dating room's VIP seat: a default name and avatar when the seat is empty, otherwise the
 * occupant's name, round avatar and gift value. While attached to a window, the view is registered
 * with MiteViaManager. Each loop notification feeds renderVipSeat. When the seat passes to the
 * logged-in user, it also reports the result to the dating service. A click opens the VIP help
 * screen with the last rendered seat.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData
import com.zentezo.hy.live.service.roomDating.bean.MiteViaVipSeat
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewDatingVipSeatBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.effect3.ImageLoaderHelper
import logging.LogHelper

/**
 * Description 相亲VIP席位
 */
class MiteViaVipSeatView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), MiteViaManager.MiteViaListener {

	private val binding = LiveViewDatingVipSeatBinding.inflate(LayoutInflater.from(context), this)
	/**
	 * Holds the last non-null seat rendered. It stays null until the first render, so a click
	 * before then passes null.
	 */
	private var vipSeat: MiteViaVipSeat? = null
	// 上一次VIP席位的用户Id，用于VIP席位结果回传埋点
	private var lastUserId: Long = 0

	init {
		showDefaultSeat()
		initListener()
	}

	private fun initListener() {
		limitClick {
			LiveComponentProvider.get().memberComponent.showMiteViaVipHelpActivity(context, vipSeat)
		}
	}

	private fun showDefaultSeat() {
		binding.contribution.quickVisible(false)
		binding.userName.text = getString(R.string.live_dating_vip_default_name)
		binding.avatar.setBackgroundResource(R.drawable.live_icon_dating_default_avatar)
	}

	fun renderVipSeat(vipSeat: MiteViaVipSeat?) {
		LogHelper.logger.info("MiteViaVipSeatView renderVipSeat vipSeat = ${JSON.toJSONString(vipSeat)}")
		// A null seat leaves the current display unchanged.
		if (vipSeat == null) return
		this.vipSeat = vipSeat
		// A userId of 0 is treated as an empty seat, so the default state is shown.
		if (vipSeat.userId == 0L) {
			binding.contribution.quickVisible(false)
			binding.userName.text = getString(R.string.live_dating_vip_default_name)
			binding.avatar.setImageDrawable(resources.getDrawable(R.drawable.live_icon_dating_default_avatar))
		} else {
			binding.contribution.quickVisible(true)
			binding.userName.text = vipSeat.userName
			binding.contributionValue.text = vipSeat.firstGiftValue.toString()
			ImageLoaderHelper.newBuilder()
				.load(vipSeat.portrait)
				.circleCrop()
				.placeholder(R.drawable.live_icon_dating_default_avatar)
				.into(binding.avatar)
		}
	}

	override fun onDatingStatusChanged(status: Int, preStatus: Int) {
	}

	override fun onDatingLoopNotify(data: MiteViaData) {
		data.vipSeat?.let {
			renderVipSeat(it)
			// Reports only when the occupant changes. For updates 0, 42, 42, 0 with uid 42, the
			// report goes out once, on the first 42. The change back to 0 only updates lastUserId.
			if (lastUserId != it.userId) {
				lastUserId = it.userId
				if (lastUserId != 0L && lastUserId == SessionManager.getSessionHelper().getUid()) {
					LiveLanvoTixServiceManager.get().getRoomDatingService()
						.datingVipSeatResultBack(
							LivePlayerHelper.getInstance().getLiveId(),
							data.datingStatus,
							lastUserId.toString()
						)
				}
			}
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Registering on attach and removing on detach limits loop updates to the time the view is
		// in a window.
		MiteViaManager.get().addListener(this)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		MiteViaManager.get().removeListener(this)
	}
}
