package com.zentezo.hy.call.lanvoTix.contract

/**
 * Tracking hooks for call screens. Only the hang-up and in-call page events take the other side's
 * userId; the exposure events take at most the role.
 */
interface NorviRioILanvoTixContract {

    /**
     * 通话挂断确认dialog上，点击事件数据埋点
     * @param callRole 通话中的角色
     * @param oppositeSideUserId 通话对端的userId
     */
    fun callHangUpConfirmButtonAppClick(
            callRole: Int,
            oppositeSideUserId: Long
    )

    /**
     * 等待对方接听阶段，曝光数据埋点
     * @param roleType 通话中的角色
     */
    fun callWaitingAnswerNotifyElementExposure(
            roleType: Int
    )

    /**
     * 等待专家接单阶段，曝光数据埋点
     */
    fun orderPendingNotifyElementExposure()


    /**
     * 陪伴通话页面，曝光数据埋点
     * @param callRole 通话中的角色
     * @param oppositeSideUserId 通话对端的userId
     */
    fun accompanyInCallPageAppViewScreen(
            callRole: Int,
            oppositeSideUserId: Long
    )
}
