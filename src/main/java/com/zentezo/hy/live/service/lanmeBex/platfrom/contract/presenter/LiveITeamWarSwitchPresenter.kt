/*
 * Contract for changing a room's team war switch, reporting success through an optional callback.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter

interface LiveITeamWarSwitchPresenter {

    fun fetchLiveTeamWarSwitch(roomId: Long, roomType: Int, switchStatus: Int, action: ((isSwitchSuccess: Boolean) -> Unit)?)
}
