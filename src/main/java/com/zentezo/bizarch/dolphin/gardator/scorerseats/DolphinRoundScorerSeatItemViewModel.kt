/*
 * Holds one scorer seat's user, avatar and position. The defaults, seatIndex -1 and unoccupied,
 * describe no seat.
 */
package com.zentezo.bizarch.dolphin.gardator.scorerseats

import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel

data class DolphinRoundScorerSeatItemViewModel(
	val userID: Long = 0L,
	val nickname: String = "",
	val avatarURL: String?,
	val seatIndex: Int = -1,
	val isOccupied: Boolean = false,
) : IDolphinViewModel
