package com.zentezo.heiye.social.chat.groupChat.lanvoTix.contract

/**
 * 聊天模块-群相关埋点
 */
interface SocialChatGroupChatLanvoTixContract {

    //region 群聊页，点击进入群聊页的第一个直播间列表项，打点 GroupEntranceLive_AppClick
    /**
     * 群聊页，点击进入群聊页的第一个直播间列表项，打点 GroupEntranceLive_AppClick
     * @param groupId String
     */
    fun onGroupEntranceLiveAppClick(groupId: String)

    /**
     * 群聊页，进入群聊页的第一个直播间列表项曝光，打点 GroupEntranceLive_ElementExposure
     * @param groupId String?
     */
    fun onGroupEntranceLiveElementExposure(groupId: String?)
    //endregion

    //region 群聊页，点击群聊按钮，进入聊天，打点 GroupChatEnter_AppClick
    /**
     * 群聊页，点击群聊按钮，进入聊天，打点 GroupChatEnter_AppClick
     * @param groupId String
     */
    fun onGroupChatEnterAppClick(groupId: String)

    /**
     * 群聊页，群聊期间的入口曝光，打点 GroupChatEnter_ElementExposure
     * @param groupId String
     */
    fun onGroupChatEnterElementExposure(groupId: String)
    //endregion

    //region 群聊页，点击加入群聊按钮，弹出收费价格提示弹窗，打点 GroupChatJoin_AppClick
    /**
     * 群聊页，点击加入群聊按钮，弹出收费价格提示弹窗，打点 GroupChatJoin_AppClick
     * @param groupId String
     */
    fun onGroupChatJoinAppClick(groupId: String)

    /**
     * 群聊页，群聊结束时，加入群聊入口曝光，打点 GroupChatJoin_ElementExposure
     * @param groupId String
     */
    fun onGroupChatJoinElementExposure(groupId: String)
    //endregion

    //region 群聊页，点击立即续费按钮，弹出收费价格提示弹窗，打点 GroupChatRenew_AppClick
    /**
     * 群聊页，点击立即续费按钮，弹出收费价格提示弹窗，打点 GroupChatRenew_AppClick
     * @param groupId String
     */
    fun onGroupChatRenewAppClick(groupId: String)

    /**
     * 群聊页，群聊续费期间，续费入口曝光，打点 GroupChatRenew_ElementExposure
     * @param groupId String
     */
    fun onGroupChatRenewElementExposure(groupId: String)
    //endregion

    //region 群聊页，点击所有聊天输入框左侧的+号按钮，打点 SendMessage_AppClick
    /**
     * 群聊页，点击所有聊天输入框左侧的+号按钮，打点 SendMessage_AppClick
     * @param groupId String
     */
    fun onSendMessageAppClick(groupId: String)
    //endregion

    //region 群聊日常角色分配 群主不需要收费 点击设置按钮，打点 GroupSettingApp_ViewScreen
    /**
     * 群聊日常角色分配 群主不需要收费 点击设置按钮，打点 GroupSettingApp_ViewScreen
     */
    fun onGroupSettingAppViewScreen()
    //endregion

    //region 群聊日常角色分配 群成员付费价格的弹窗曝光成功，打点GroupChatAPP_ViewScreen
    /**
     * 群聊日常角色分配 群成员付费价格的弹窗曝光成功，打点  GroupChatAPP_ViewScreen
     * @param groupId String
     * @param businessType Int
     */
    fun onGroupChatAppViewScreen(groupId: String, businessType: Int)
    //endregion

    //region 群聊详情中的弹窗曝光，打点 GroupDetailInfoApp_ViewScreen
    /**
     * 群聊详情中的弹窗曝光，打点 GroupDetailInfoApp_ViewScreen
     * @param groupId String
     * @param businessType Int
     */
    fun onGroupDetailInfoDialogViewScreen(groupId: String, businessType: Int)
    //endregion

    //region 支付弹窗-收费付费弹窗曝光 （聊天需要扣费），打点 GroupChargingSureDialog_ViewScreen
    /**
     * 支付弹窗-收费付费弹窗曝光 （聊天需要扣费），打点 GroupChargingSureDialog_ViewScreen
     * @param groupId String
     * @param businessType Int
     */
    fun onGroupChargingSureDialogViewScreen(groupId: String, businessType: Int)

    /**
     * 确认支付，点击确认按钮后，打点 GroupChargingDialog_AppClick
     * @param groupId String
     * @param businessType Int
     */
    fun onGroupChargingDialogSureAppClick(groupId: String, businessType: Int)

    /**
     * 取消支付，点击取消按钮后，打点  GroupChargingDialog_AppClick
     * @param groupId String
     * @param businessType Int
     */
    fun onGroupChargingDialogCancelAppClick(groupId: String, businessType: Int)

    /**
     * 支付结果回调，打点 GroupChargingResult_BackApp
     * @param groupId String
     * @param businessType Int
     * @param businessContent Int
     * @param isSuccess String
     */
    fun onGroupChargingResultBack(groupId:String, businessType:Int, businessContent: Int, isSuccess: String)
    //endregion

    //region 发送一条消息回调，打点 SendMessage_BackApp
    /**
     * 发送一条消息回调，打点 SendMessage_BackApp
     * @param messageType Int
     * @param groupId String
     * @param isSuccess String
     */
    fun onSendMessageResultBack(messageType: Int, groupId: String, isSuccess: String)
    //endregion
}
