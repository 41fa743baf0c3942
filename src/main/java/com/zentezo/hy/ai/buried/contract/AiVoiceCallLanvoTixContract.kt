package com.zentezo.hy.ai.buried.contract

import org.json.JSONException

/**
 * AI语音通话埋点契约接口
 * 
 * 功能描述：
 * 定义AI语音通话相关的业务埋点契约接口，包括AI智能体卡片点击埋点、
 * 一键匹配埋点、通话过程中的各种用户操作埋点以及异常情况埋点等。
 */
interface AiVoiceCallLanvoTixContract {
    //AI智能体卡片点击埋点
    fun aiVirtualHumanCardAppClick(agentId: Long, abTest: String)

    //AI智能体一键匹配入口曝光埋点
    fun aiVirtualHumanElementExposure(agentId: Long, abTest: String)

    //一键匹配创建房间结果返回埋点
    fun voiceCallCreateResultBack(
        agentId: Long,
        isMatchAgent: Int,
        errorCode: Int = 0,
        isSuccess: Int
    )

    //AB 实验分组结果返回埋点
    fun aiABTestGroupResultBack(abTest: String)

    //AI智能体页面曝光埋点
    fun aiVirtualHumanAppViewScreen(abTest: String)

    //一键匹配等待页面曝光埋点
    fun voiceCallWaitingAppViewScreen(agentId: Long)

    //一键匹配订单确认弹窗确认点击
    fun voiceCallOrderSureDialogSureBtnAppClick(agentId: Long, source: String)

    //一键匹配订单确认弹窗曝光
    fun voiceCallOrderSureViewScreen(agentId: Long, source: String)

    //一键匹配开始通话结果返回埋点
    fun startVoiceCallResultBack(agentId: Long, code: Int = 0, isSuccess: String)

    //一键匹配通话中页面曝光埋点
    fun voiceCallingAppViewScreen(agentId: Long, userIdentity: Int, targetUserId: Long)

    //一键匹配通话中页面挂断按钮点击埋点
    fun voiceCallingHangUpBtnAppClick(agentId: Long, userIdentity: Int, targetUserId: Long)

    //一键匹配通话中页面私聊按钮点击埋点
    fun voiceCallingPrivateChatBtnAppClick(agentId: Long, userIdentity: Int, targetUserId: Long)

    //一键匹配通话中举报按钮点击埋点
    fun voiceCallingReportBtnAppClick(agentId: Long, userIdentity: Int, targetUserId: Long)

    //一键匹配通话中关闭麦克风按钮点击埋点
    fun voiceCallingCloseMicBtnAppClick(agentId: Long, userIdentity: Int, targetUserId: Long)

    //通话结束展示埋点
    fun voiceCallEdnAppViewScreen(agentId: Long, userIdentity: Int, targetUserId: Long, callId: Long)

    //来电展示埋点（被叫）
    @Throws(JSONException::class)
    fun voidCallNotifyViewScreen(agentId: Long, targetUserId: Long)

    //接听返回埋点（被叫）
    fun voiceCallAnswerCallResultBack(
        agentId: Long,
        targetUserId: Long,
        errorCode: Int = 0,
        isSuccess: Int
    )

    //等待超时弹窗展示埋点
    fun voiceCallMatchTimeoutAppViewScreen(agentId: Long)

    //等待超时弹窗点击确定埋点
    fun voiceCallTimeoutSureBtnAppClick(agentId: Long)

    //等待弹窗点击停止匹配
    fun voiceCallCreatingCancelBtnAppClick(agentId: Long)
}
