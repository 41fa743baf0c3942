/*
 * Declares the report calls for CP room chat. They cover clicks on the launch-chat, send-card and
 * increase buttons, views of the chat card dialog, and results for chat launch, time increase and
 * room status. Each method takes only flat values such as liveId, type, business strings and
 * success flags.
 */
package com.zentezo.hy.live.service.roomCp.buried

interface LiveIRoomSelteTraPointContract {
    /**
     * [发射聊天入口按钮点击时任意出现无权限或功能使用功能限制]
     * 聊天入口按钮（多媒体互动区）：【直播间】【付费直播间】
     *
     */
    fun liveCpLaunchChatResultBack(
        isFree: Boolean,
        businessType: String,
        success: Boolean
    )

    /**
     * 发射聊天入口按钮点击
     **/
    fun liveCpLaunchChatButtonAppClick(liveId: Long)

    /**
     * [发射聊天浮层视图展示]
     *
     */
    fun liveCpChatCardDialogViewScreen(type: Int, liveId: Long)

    /**
     * 聊天入口发送物品按钮点击
     **/
    fun liveCpChatCardSendButtonAppClick(type: Int, liveId: Long)


    /**
     * CP聊天升值按钮点击
     **/
    fun liveCpIncreaseButtonAppClick(liveId: Long)

    /**
     * CP聊天升值结果（POPUP）
     **/
    fun liveCpIncreaseTimeResultBack(
        businessType: String,
        elementBusinessContent: String,
        success: Boolean
    )

    /**
     * CP状态结果（POPUP）
     **/
    fun liveCpRoomStatusResultBack(
        liveId: Long,
        pageBusinessType: String
    )
}
