/*
 * Declares the tracking events for the cross-room PK and fun play pages: page and dialog views,
 * element exposure, clicks on the launch and receive dialogs, and the results of launching,
 * receiving and cancelling an invite. Launch results carry the pk time as a string with an Int
 * code, receive results carry a string, and cancel results carry a Boolean.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.lanvoTix.contract

/**
 * 跨房 PK 与互动玩法页的埋点：页面曝光、元素曝光、点击与结果回传。
 */
interface LiveRoomOperationCrossRoomPKLanvoTixContract {

    fun onFunPlayPageViewScreenEvent(pageBusinessId: Long)

    fun onFunPlayPageElementExposure(funPlayType: Int, funPlayName: String)

    fun onFunPlayEntranceAppClick(funPlayType: Int, funPlayName: String)

    fun onTimeSelectPageViewScreenEvent()

    fun onPkFamilyLiveRoomSelectPageViewScreenEvent()

    fun onLaunchPkDialogCancelAppClick()

    fun onLaunchPkDialogConfirmAppClick()

    fun onLaunchPkInviteDialogViewScreenEvent(pageBusinessId: Long, toUserId: Long)

    fun onReceivePkDialogRejectAppClick()

    fun onReceivePkDialogAcceptAppClick()

    fun onReceivePkInviteDialogViewScreenEvent(pageBusinessId: Long, toUserId: Long)

    fun onPkStateChangeViewScreenEvent(pkState: String)

    fun onPkResultViewScreenEvent(pkResult: Int, pageBusinessId: Long)

    fun onLaunchPkInviteResultBack(pkTime: String, resultCode: Int)

    fun onReceivePkInviteResultBack(acceptResult: String)

    fun onCancelPkInviteResultBack(success: Boolean)

    fun onFirstSendGiftAppClick(pageBusinessId: Long, elementBusinessId: Long)
}
