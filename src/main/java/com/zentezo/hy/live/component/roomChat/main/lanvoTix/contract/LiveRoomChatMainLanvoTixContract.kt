package com.zentezo.hy.live.component.roomChat.main.lanvoTix.contract

/**
 * 直播间聊天埋点接口
 */
interface LiveRoomChatMainLanvoTixContract {

    /**
     * 点击骰子消息时的埋点
     */
    fun sendDiceAppClick(liveId: Long)

    /**
     * 点击石头剪刀布消息时的埋点
     */
    fun sendMoraAppClick(liveId: Long)

    /**
     * 点击图片消息的埋点
     */
    fun sendPictureAppClick(liveId: Long)

    /**
     * 弹幕发送结果的埋点
     */
    fun sendBulletScreenResultBack(liveId: Long)

    /**
     * 点击动态表情时的埋点
     */
    fun sendDynamicEmojiAppClick(liveId: Long, emojiName: String)

    /**
     * 点击回礼时的埋点
     */
    fun giveReturnAppClick(liveId: Long, toUserId: Long)


    /**
     * 点击打招呼时的埋点
     */
    fun welcomeAppClick(liveId: Long, toUserId: Long)

    /**
     * 点击互动时的埋点
     */
    fun interactAppClick(liveId: Long, toUserId: Long)

    /**
     * 上报活动场景欢迎消息元素曝光
     */
    fun reportActivitySceneWelcomeMessageElementExposure(hostId: Long, position: Int)

    /**
     * 上报音乐厅消息元素exposure
     */
    fun reportMusicClubMessageElementExposure(hostId: Long, liveId: Long, position: Int)

    /**
     * 上报音乐厅消息Click
     */
    fun reportMusicClubMessageAppClick(hostId: Long, liveId: Long)

    /**
     * 用户貴族专属彈窗查看
     */
    fun openUserNobleExclusiveDialogViewScreen()

    /**
     * 清除活动场景记录
     */
    fun cleanActivitySceneRecordMap()
}
