/*
 * Declares the common module's analytics reporting contract as an interface. Callers hand an
 * implementation event ids, user, live and order ids, and display attributes, and the
 * implementation decides how each event is sent. The interface keeps no shared state and requires
 * no order between calls. Some methods take a nullable Context and others take none. The three
 * recharge reports are marked @Throws(JSONException::class), so Java callers of those methods must
 * catch or declare that checked exception.
 */
package com.zentezo.hy.common.buried.contract

import android.content.Context
import org.json.JSONException

/**
 * 三级包：common模块统计协议接口类
 */
interface CommonILanvoTixContract {
    /**
     * 事件（仅有事件名）
     *
     * @param context
     * @param event_id 事件id（统一UI）
     */
    fun postSimpleEvent(context: Context?, event_id: String?)

    /**
     * 事件（Long 类型）
     *
     * @param context
     * @param event_id 事件id（统一UI）
     * @param id       long 参数（e102204 -> user_id; e102003 -> live_id）
     */
    fun postEventSplashString(
        context: Context?,
        event_id: String?,
        type: Int,
        id: Long
    )

    /**
     * 上传推送click消息数据
     * @param groupId:任务id
     * @param channel:推送通道
     * @param action:点击按钮名称
     * @param acc:0 TAB上，1 TAB消息按钮上
     * @param policyMode:用户授权 0关闭1开启
     * @param messageId:消息ID
     * @param type:消息类型，0是私信，1是prop
     * @param source:来源
     * */
    fun postPushClickEvent(
        context: Context,
        groupId: String,
        channel: String,
        action: String,
        acc: Int,
        policyMode: Int,
        messageId: Long,
        type: Int,
        source: String
    )


    /**
     * Reports a live-room call dial event under a caller-supplied event id, with the live room id
     * passed as a Long. Both the Context and the event id may be null.
     */
    fun postEventLiveCallDial(context: Context?, event_id: String?, liveId: Long)

    /**
     * 充值页入口曝光
     * source 入口
     * abGroup ab命中信息：用，分割的ab id
     * */
    @Throws(JSONException::class)
    fun reportRechargeCenterExposure(
        source: String?,
        abGroup: String?
    )

    /**
     * 充值页入口确认点击
     * source 入口
     * abGroup ab命中信息：用，分割的ab id
     * coinNum 钻石数量
     * commodityId  商品id
     * fee 金额
     * currency 币种
     * rechargeType 充值渠道
     * page ⻚⾯标识
     * */
    @Throws(JSONException::class)
    fun reportRechargeCenterConfirmCLick(
        source: String?,
        abGroup: String?,
        coinNum: String?,
        commodityId: String?,
        fee: String?,
        currency: String?,
        rechargeType: String?,
        page: String?
    )

    /**
     * 充值结果页曝光
     * result 是否充值成功。状态参考CctRechargeResultStatus
     * errorType 错误码异常码，返回值为1是，需要拼接一遍，拼到 errorType 后⾯
     * errorCode 充值结果:1充值成功，2充值失败
     * abGroup ab命中信息：⽤，分割的ab id
     * source  ⼊⼝：参考CctRechargeSource ，充值完后曝光，⼊⼝是自己的
     * coinNum 钻⽯数量
     * commodityId   商品id
     * quantity  商品数量 -1
     * fee   ⾦额
     * currency  币种
     * rechargeType  充值渠道
     * page  有发送值
     * */
    @Throws(JSONException::class)
    fun reportRechargeResultExposure(
        result: String?,
        errorType: String?,
        errorCode: String?,
        abGroup: String?,
        source: String?,
        coinNum: String?,
        commodityId: String?,
        quantity: String?,
        fee: String?,
        currency: String?,
        rechargeType: String?,
        page: String?
    )

    /**
     * 事件
     *
     * @param context
     * @param sp
     */
    fun PostEventSchemeSource(context: Context?, sp: String?, sa: String?)

    /**
     * 前台出现后台 点击 取消后 上报
     */
    fun postEventPublicRealnameReminderGoClick()

    /**
     * 前台出现后台 展示后上报
     */
    fun postEventPublicRealnameReminderExposure()

    /**
     * 直播结束页展示
     */
    fun postLiveLiveHomeErrorEndExposure()

    /**
     * 社区图片活动 在社区点击添加图片后 弹出的弹窗点击事件
     */
    fun postDateClick(toUserId: Long, position: String?)

    /**
     * 用于直播性别,贵族情况,红帽子情况
     */
    fun cobubClickHidenStatus(
        state: Boolean,
        isMember: Int
    )

    /**
     * 用于印象设置贡献值并展示情况
     */
    fun cobubClickHidenDevote(
        state: Boolean,
        isMember: Int
    )

    /**
     * 用于是否点击开通贵族
     */
    fun cobubClickNobleRecharge(
        isMember: Int
    )

    /**
     * 用于搜用户页点击样式
     */
    fun cobubClickHidenEntercance(state: Boolean, isMember: Int)

    /**
     * Takes no arguments, so any data this report carries has to come from the implementation
     * itself.
     */
    fun onFirstInstallResult()

    /**
     * All five inputs are nullable strings and are passed positionally. The typed keyword, the
     * source and the tab must be given in this order to avoid swapping fields.
     */
    fun cobubSearchUserKeyWork(context: Context?, inputKeyword: String?, source: String?, searchTab: String?, searchKey: String?)

    /**
     * Reports a click from the user search and chat entry, identified only by the nullable tab
     * name.
     */
    fun cobubSearchUserAndChatBtnClick(context: Context?, tab: String?)

    /**
     * 数数事件key:ppImToolsExposure
     */
    fun ppImToolsExposure()

    /**
     * 圆桌浮标点击
     */
    fun doingsFloatClick(title: String, exclusiveId: String)

    /**
     * 圆桌浮标曝光
     */
    fun doingsFloatElementExposure(title: String, exclusiveId: String)

    /**
     * 任务及时上报推送权限结果
     */
    fun postNotificationEnable(enable: Boolean)

    /**
     * 活动触达用户上报
     **/
    fun postActiveUsers()

    /**
     * The values that actionType may take are not defined in this interface; callers pass a plain
     * Int.
     */
    fun postNobeOpenDialogClick(actionType: Int)

    fun postActivityNewUserCountResult(source:String?)

    fun postUserHomeTabResult(tab: String?)

    fun postUserHomeLiveClick(liveId: Long,buttonName:String?)

    /**
     * The target user and the order are identified by Long ids, while the source and position are
     * free-form nullable strings.
     */
    fun postSubmitOrder(toUserId: Long,orderId: Long,source: String?,position: String?)

    fun postUserHomeUnFollow(toUserId: Long)

    /**
     * Takes both the live room id and the user id, so the implementation receives the pair without
     * needing other state.
     */
    fun reportInvitedRoomResultBack(liveId: Long, userId: Long)

    /**
     * Revive, dismiss and show share the same nine parameters in the same order. The same
     * broadcast fields can therefore be forwarded unchanged to whichever of the three applies.
     */
    fun onLiveBroadcastRevive(content:String?,
                              action:String?,
                              backgroundImageUrl:String?,
                              type:Int,
                              svgaUrl:String?,
                              svgaDecoration:String?,
                              returnBtnDuration:Int,
                              bizType:Int,
                              taskId:String?,)

    fun onLiveBroadcastDismiss(content:String?,
                               action:String?,
                               backgroundImageUrl:String?,
                               type:Int,
                               svgaUrl:String?,
                               svgaDecoration:String?,
                               returnBtnDuration:Int,
                               bizType:Int,
                               taskId:String?,)

    fun onLiveBroadcastShow(content:String?,
                            action:String?,
                            backgroundImageUrl:String?,
                            type:Int,
                            svgaUrl:String?,
                            svgaDecoration:String?,
                            returnBtnDuration:Int,
                            bizType:Int,
                            taskId:String?,)

    fun appContentClick(
        title: String? = "",
        pageType: String? = "",
        pageBusinessType: String? = "",
        liveId: String? = "",
        menu: String? = "",
        elementName: String? = "",
        position: String? = "",
        contentType: String? = "",
        policyMode: Int = 0,
        roomState: String? = "",
        rocketState: String? = "",
        roomLevel: String? = "",
        report_json: String? = "",
        roomFrame: String? = "",
        quickState: String? = "",
        newRoomState: String? = "",
        njId: String? = ""
                     )

    /**
     * Takes 19 parameters that mix snake_case and camelCase names. Their order differs from
     * appContentClick: here policyMode comes last and page_business_id and anchor_id are extra.
     * Named arguments avoid misplacing values when copying a call between the two methods.
     */
    fun appContentExposure(
        title: String? = "",
        pageType: String? = "",
        pageBusinessType: String? = "",
        page_business_id: String? = "",
        live_id: String? = "",
        anchor_id: String? = "",
        element_name: String? = "",
        position: String? = "",
        menu: String? = "",
        content_type: String? = "",
        report_json: String? = "",
        roomState: String? = "",
        rocketState: String? = "",
        roomLevel: String? = "",
        roomFrame: String? = "",
        quickState: String? = "",
        newRoomState: String? = "",
        njId: String? = "",
        policyMode: Int = 0
                          )
}
