/*
 * Sends analytics events for the group chat feature: page and dialog views, element exposures,
 * clicks, and the results of charging and message sending. Callers get one lazily created instance
 * through get(). Each method makes a fresh Builder, sets a fixed exclusive ID, a title or element
 * name, and whatever group id and business type the caller passes. It then hands the builder's
 * jsonObject to one of the SpiderLanvoTixManager track methods. The class keeps no state apart
 * from the singleton, so the event methods can be called in any order and as often as needed.
 */
package com.zentezo.heiye.social.chat.groupChat.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.social.chat.groupChat.lanvoTix.contract.SocialChatGroupChatLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption.Builder
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import kotlin.jvm.JvmStatic

/**
 * 亲友团——聊天列表 - 群聊页
 */
class SocialChatGroupChatLanvoTixService : SocialChatGroupChatLanvoTixContract {

    companion object {

        /**
         * Kotlin's lazy uses synchronized initialization by default, so the instance is built once
         * on the first access even when several threads call get() at the same time. The two
         * tracer pairs are nested, so 19384 opens first and closes last around the construction.
         */
        private val instance: SocialChatGroupChatLanvoTixContract by lazy {
            MethodTracer.i(19384)
            MethodTracer.i(19383)
            val service = SocialChatGroupChatLanvoTixService()
            MethodTracer.o(19383)
            MethodTracer.o(19384)
            service
        }

        /**
         * 获取实例
         */
        @JvmStatic
        fun get(): SocialChatGroupChatLanvoTixContract {
            // Reading instance here is what triggers the lazy construction on the first call.
            // Later calls return the same object, typed as the contract interface.
            MethodTracer.i(19386)
            val contract = instance
            MethodTracer.o(19386)
            return contract
        }
    }

    /**
     * 页面-群聊页-app曝光
     *
     * @param groupId 群组id
     * @param pageBusinessType 页面业务类型
     */
    override fun onGroupChatAppViewScreen(groupId: String, pageBusinessType: Int) {
        // This is the pattern every event method follows: open the tracer, build a one-off
        // Builder, pass its jsonObject to the matching track call, then close the tracer with the
        // same number. The closing o call runs only if the track call returns normally.
        MethodTracer.i(19387)
        SpiderLanvoTixManager.get().trackAppViewScreen(
            Builder().apply {
                setExclusiveId("AVS2024012301")
                setTitle("群聊页")
                // pageBusinessType is passed to the builder as its decimal text, so 3 is recorded
                // as "3". Only the methods that take this parameter set a page business type.
                setPageBusinessType("${pageBusinessType}")
                setPageBusinessId(groupId)
            }.jsonObject
        )
        MethodTracer.o(19387)
    }

    /**
     * 页面-亲友团-app曝光
     */
    override fun onGroupSettingAppViewScreen() {
        MethodTracer.i(19388)
        // The settings page event carries only an exclusive ID and a title. It has no group id and
        // no business type, because the method takes no parameters.
        SpiderLanvoTixManager.get().trackAppViewScreen(
            Builder().apply {
                setExclusiveId("AVS2024012302")
                setTitle("亲友团设置页")
            }.jsonObject
        )
        MethodTracer.o(19388)
    }

    /**
     * 弹窗-亲友团信息弹窗-app曝光
     *
     * @param groupId 群组id
     * @param pageBusinessType 页面业务类型
     */
    override fun onGroupDetailInfoDialogViewScreen(groupId: String, pageBusinessType: Int) {
        MethodTracer.i(19389)
        // The dialog events go through trackViewScreen. The page events above use
        // trackAppViewScreen, so pages and dialogs are reported through different tracking calls.
        SpiderLanvoTixManager.get().trackViewScreen(
            Builder().apply {
                setExclusiveId("VS2024012301")
                setTitle("亲友团信息弹窗")
                setPageBusinessId(groupId)
                setPageBusinessType("${pageBusinessType}")
            }.jsonObject
        )
        MethodTracer.o(19389)
    }

    /**
     * 弹窗-亲友团扣费确认弹窗-app曝光
     *
     * @param groupId 群组id
     * @param pageBusinessType 页面业务类型
     */
    override fun onGroupChargingSureDialogViewScreen(groupId: String, pageBusinessType: Int) {
        MethodTracer.i(19390)
        SpiderLanvoTixManager.get().trackViewScreen(
            Builder().apply {
                setExclusiveId("VS2024012302")
                setTitle("亲友团扣费确认弹窗")
                setPageBusinessId(groupId)
                setPageBusinessType("${pageBusinessType}")
            }.jsonObject
        )
        MethodTracer.o(19390)
    }

    /**
     * 元素-亲友团入口-直播间-app曝光
     *
     * @param groupId 群组id
     */
    override fun onGroupEntranceLiveElementExposure(groupId: String?) {
        // groupId is nullable here, unlike in the other methods. It is forwarded unchanged to
        // setPageBusinessId, so a null reaches the builder as it is.
        MethodTracer.i(19391)
        // Element exposures carry both a title, which is the containing screen, and an element
        // name. Each one has a click event further down with the same title and element name, and
        // the two differ only in exclusive ID and track method.
        SpiderLanvoTixManager.get().trackContentExposure(
            Builder().apply {
                setExclusiveId("EE2024012301")
                setTitle("房间")
                setElementName("亲友团入口")
                setPageBusinessId(groupId)
            }.jsonObject
        )
        MethodTracer.o(19391)
    }

    /**
     * 元素-加入-亲友团信息弹窗-app曝光
     *
     * @param groupId 群组id
     */
    override fun onGroupChatJoinElementExposure(groupId: String) {
        MethodTracer.i(19392)
        SpiderLanvoTixManager.get().trackContentExposure(
            Builder().apply {
                setExclusiveId("EE2024012302")
                setTitle("亲友团信息弹窗")
                setElementName("加入")
                setPageBusinessId(groupId)
            }.jsonObject
        )
        MethodTracer.o(19392)
    }

    /**
     * 元素-群聊-亲友团信息弹窗-app曝光
     *
     * @param groupId 群组id
     */
    override fun onGroupChatEnterElementExposure(groupId: String) {
        MethodTracer.i(19393)
        SpiderLanvoTixManager.get().trackContentExposure(
            Builder().apply {
                setExclusiveId("EE2024012303")
                setTitle("亲友团信息弹窗")
                setElementName("群聊")
                setPageBusinessId(groupId)
            }.jsonObject
        )
        MethodTracer.o(19393)
    }

    /**
     * 元素-续费-亲友团信息弹窗-app曝光
     *
     * @param groupId 群组id
     */
    override fun onGroupChatRenewElementExposure(groupId: String) {
        MethodTracer.i(19394)
        SpiderLanvoTixManager.get().trackContentExposure(
            Builder().apply {
                setExclusiveId("EE2024012304")
                setTitle("亲友团信息弹窗")
                setElementName("续费")
                setPageBusinessId(groupId)
            }.jsonObject
        )
        MethodTracer.o(19394)
    }

    /**
     * 元素-亲友团入口-点击-app点击
     *
     * @param groupId 群组id
     */
    override fun onGroupEntranceLiveAppClick(groupId: String) {
        MethodTracer.i(19395)
        // This shares its title and element name with the live room entrance exposure. The click
        // and the exposure of the same entrance can therefore be matched by those fields.
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().apply {
                setExclusiveId("AC2024012301")
                setTitle("房间")
                setElementName("亲友团入口")
                setPageBusinessId(groupId)
            }.jsonObject
        )
        MethodTracer.o(19395)
    }

    /**
     * 元素-加入入口-点击-app点击
     *
     * @param groupId 群组id
     */
    override fun onGroupChatJoinAppClick(groupId: String) {
        MethodTracer.i(19396)
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().apply {
                setExclusiveId("AC2024012302")
                setTitle("亲友团信息弹窗")
                setElementName("加入")
                setPageBusinessId(groupId)
            }.jsonObject
        )
        MethodTracer.o(19396)
    }

    /**
     * 元素-群聊入口-点击-app点击
     *
     * @param groupId 群组id
     */
    override fun onGroupChatEnterAppClick(groupId: String) {
        MethodTracer.i(19397)
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().apply {
                setExclusiveId("AC2024012303")
                setTitle("亲友团信息弹窗")
                setElementName("群聊")
                setPageBusinessId(groupId)
            }.jsonObject
        )
        MethodTracer.o(19397)
    }

    /**
     * 元素-续费入口-点击-app点击
     *
     * @param groupId 群组id
     */
    override fun onGroupChatRenewAppClick(groupId: String) {
        MethodTracer.i(19398)
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().apply {
                setExclusiveId("AC2024012304")
                setTitle("亲友团信息弹窗")
                setElementName("续费")
                setPageBusinessId(groupId)
            }.jsonObject
        )
        MethodTracer.o(19398)
    }

    /**
     * 按钮-确定-亲友团扣费确认弹窗-app点击
     *
     * @param groupId 群组id
     * @param pageBusinessType 页面业务类型
     */
    override fun onGroupChargingDialogSureAppClick(groupId: String, pageBusinessType: Int) {
        MethodTracer.i(19399)
        // Both charging dialog buttons record the group id and page business type along with the
        // element name, so confirm and cancel can be compared for the same group and page type.
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().apply {
                setExclusiveId("AC2024012305")
                setTitle("亲友团扣费确认弹窗")
                setElementName("确定")
                setPageBusinessId(groupId)
                setPageBusinessType("${pageBusinessType}")
            }.jsonObject
        )
        MethodTracer.o(19399)
    }

    /**
     * 按钮-取消-亲友团扣费确认弹窗-app点击
     *
     * @param groupId 群组id
     * @param pageBusinessType 页面业务类型
     */
    override fun onGroupChargingDialogCancelAppClick(groupId: String, pageBusinessType: Int) {
        MethodTracer.i(19400)
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().apply {
                setExclusiveId("AC2024012306")
                setTitle("亲友团扣费确认弹窗")
                setElementName("取消")
                setPageBusinessId(groupId)
                setPageBusinessType("${pageBusinessType}")
            }.jsonObject
        )
        MethodTracer.o(19400)
    }

    /**
     * 结果返回-亲友团扣费-是否成功
     *
     * @param groupId 群组id
     * @param pageBusinessType 页面业务类型
     * @param businessContent 业务标识，0..7 以外记为 other
     * @param isSuccess	是否成功
     */
    override fun onGroupChargingResultBack(groupId: String, pageBusinessType: Int, businessContent: Int, isSuccess: String) {
        MethodTracer.i(19401)
        // trackResultBack events set a result type in place of a title. They also record an
        // isSuccess flag supplied by the caller.
        SpiderLanvoTixManager.get().trackResultBack(
            Builder().apply {
                setExclusiveId("RB2024012301")
                setResultType("FriendsPay")
                setPageBusinessType("${pageBusinessType}")
                setPageBusinessId(groupId)
                // Values from 0 to 7 inclusive are recorded as their own text, and anything else
                // becomes "other". For example, 5 is recorded as "5", while 8 or -1 is recorded as
                // "other".
                setElementBusinessContent(if (businessContent in 0..7) "${businessContent}" else "other")
                // isSuccess is a String and is passed through untouched. The caller decides its
                // exact text, and nothing here checks it.
                setIsSuccess(isSuccess)
            }.jsonObject
        )
        MethodTracer.o(19401)
    }

    /**
     * 结果返回-群发言接口-是否成功
     *
     * @param pageBusinessType 页面业务类型
     * @param groupId 群组id
     * @param isSuccess 是否成功
     */
    override fun onSendMessageResultBack(pageBusinessType: Int, groupId: String, isSuccess: String) {
        MethodTracer.i(19402)
        // Message send results set no element business content. They differ from charging results
        // by their result type and exclusive ID.
        SpiderLanvoTixManager.get().trackResultBack(
            Builder().apply {
                setExclusiveId("RB2024012302")
                setResultType("GroupSendMessage")
                setPageBusinessType("${pageBusinessType}")
                setPageBusinessId(groupId)
                setIsSuccess(isSuccess)
            }.jsonObject
        )
        MethodTracer.o(19402)
    }

    /**
     * 按钮-发送消息-发起聊天-点击
     *
     * @param groupId 群组id
     */
    override fun onSendMessageAppClick(groupId: String) {
        MethodTracer.i(19403)
        // This click records only the group id and no page business type, even though it shares
        // the title with the group chat page view event that does record one.
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().apply {
                setExclusiveId("AC2024012307")
                setElementName("发送")
                setTitle("群聊页")
                setPageBusinessId(groupId)
            }.jsonObject
        )
        MethodTracer.o(19403)
    }
}
