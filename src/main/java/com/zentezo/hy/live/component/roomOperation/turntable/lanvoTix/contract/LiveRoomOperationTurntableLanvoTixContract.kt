package com.zentezo.hy.live.component.roomOperation.turntable.lanvoTix.contract

/**
 * Turntable tracking events. The implementation sends turntableId as the element business id and
 * the second argument as toUserId.
 */
interface LiveRoomOperationTurntableLanvoTixContract {

    /**
     * 随机转盘新气泡元素曝光
     */
    fun reportTurntableGuideBubbleElementExposure()

    /**
     * 点击转盘类型选项按钮
     *
     * @param turntableId 转盘唯一id
     * @param njUserId 转盘所属厅主
     */
    fun reportTurntableTypeItemAppClick(turntableId: Long, njUserId: Long)


    /**
     * 打开转盘小公屏卡片元素曝光
     *
     * @param turntableId 转盘唯一id
     * @param jockeyId 转盘所属厅主
     */
    fun onTurntableMessageChatElementExposure(turntableId: Long, jockeyId: Long)

    /**
     * 点击使用转盘按钮
     *
     * @param turntableId 转盘唯一id
     * @param jockeyId 目标用户id
     */
    fun onTurntableStartAppClick(turntableId: Long, jockeyId: Long)

    /**
     * 点击转盘公屏卡片
     *
     * @param turntableId 转盘唯一id
     * @param jockeyId 目标用户id
     */
    fun onTurntableMessageChatAppClick(turntableId: Long, jockeyId: Long)
}
