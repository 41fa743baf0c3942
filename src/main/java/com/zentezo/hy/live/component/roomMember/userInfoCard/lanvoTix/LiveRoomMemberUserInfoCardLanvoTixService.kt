/*
 * Reports tracking events of the half-screen user info card in a live room through
 * SpiderLanvoTixManager. A single lazily created instance is reached through get(). Each report
 * method builds a SpiderLanvoTixOption with a fixed exclusive id and fixed texts, turns it into a
 * JSON object, and adds the target user as "toUserId". It then hands the object to the manager
 * call for its event kind: app click, content exposure, result back or view screen. The follow
 * event is the exception and sends a hand-built JSONObject as a custom event. Long ids are passed
 * as decimal strings throughout.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.lanvoTix

import app.session.SessionUserChecker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomMember.userInfoCard.lanvoTix.contract.LiveRoomMemberUserInfoCardLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import org.json.JSONObject

class LiveRoomMemberUserInfoCardLanvoTixService private constructor() : LiveRoomMemberUserInfoCardLanvoTixContract {

    companion object {
        /**
         * The lazy delegate, in its default synchronized mode, builds the instance once on first
         * access, so every get() call from any thread returns the same object; the private
         * constructor leaves this as the only way to create one.
         */
        private val lazyInstance by lazy {
            MethodTracer.i(4245)
            val service = LiveRoomMemberUserInfoCardLanvoTixService()
            MethodTracer.o(4245)
            service
        }

        private fun getInstance(): LiveRoomMemberUserInfoCardLanvoTixService {
            MethodTracer.i(4247)
            val instance = lazyInstance
            MethodTracer.o(4247)
            return instance
        }

        @JvmStatic
        fun get(): LiveRoomMemberUserInfoCardLanvoTixService {
            MethodTracer.i(4248)
            val instance = getInstance()
            MethodTracer.o(4248)
            return instance
        }
    }

    /**
     * 上报互动技能卡app点击
     */
    override fun reportInteractSkillCardAppClick(pageBusinessId: Long, elementBusinessContent: Long, elementBusinessId: Long, toUserId: Long) {
        MethodTracer.i(4249)
        SpiderLanvoTixManager.get()
            .trackAppClick(SpiderLanvoTixOption.Builder()
                               .setExclusiveId("AC2025041602")
                               .setElementName("互动技能卡")
                               .setTitle("半屏资料卡")
                               .setPageBusinessId(pageBusinessId.toString())
                               .setElementBusinessContent(elementBusinessContent.toString())
                               .setElementBusinessId(elementBusinessId.toString())
                               .getJsonObject()
                               .apply {
                                   // toUserId is not a builder field, so it is put into the object
                                   // after the builder has produced it; for example, toUserId 1024
                                   // is sent as the string "1024".
                                   put("toUserId", toUserId.toString())
                               })
        MethodTracer.o(4249)
    }

    /**
     * 互动技能卡元素曝光
     */
    override fun reportInteractSkillCardElementExposure(pageBusinessId: Long, elementBusinessContent: Long, elementBusinessId: Long, toUserId: Long) {
        MethodTracer.i(4253)
        SpiderLanvoTixManager.get()
            .trackContentExposure(SpiderLanvoTixOption.Builder()
                                      .setExclusiveId("EE2025041603")
                                      .setElementName("互动技能卡")
                                      .setTitle("半屏资料卡")
                                      .setPageBusinessId(pageBusinessId.toString())
                                      .setElementBusinessContent(elementBusinessContent.toString())
                                      .setElementBusinessId(elementBusinessId.toString())
                                      .getJsonObject()
                                      .apply {
                                          // Uses the same element name, title and business fields
                                          // as the click report; only the exclusive id and the
                                          // manager call, trackContentExposure, differ.
                                          put("toUserId", toUserId.toString())
                                      })
        MethodTracer.o(4253)
    }

    /**
     * 上报互动技能卡发送成功的结果返回
     */
    override fun reportInteractSkillCardSendSuccessResultBack(pageBusinessId: Long, elementBusinessContent: String?, toUserId: Long) {
        MethodTracer.i(4250)
        // elementBusinessContent is a nullable String here and is passed as is, unlike the
        // Long-to-string conversion in the other reports; no element name, title or element
        // business id is set, only a result type.
        SpiderLanvoTixManager.get()
            .trackResultBack(SpiderLanvoTixOption.Builder()
                                 .setExclusiveId("RB2025062001")
                                 .setResultType("SendSkillCard")
                                 .setPageBusinessId(pageBusinessId.toString())
                                 .setElementBusinessContent(elementBusinessContent)
                                 .getJsonObject()
                                 .apply {
                                     put("toUserId", toUserId.toString())
                                 })
        MethodTracer.o(4250)
    }

    /**
     * 上报音乐社团副主理人app点击事件
     */
    override fun reportMusicClubSubManagerAppClickEvent(pageBusinessId: Long, actionType: Int, toUserId: Long) {
        MethodTracer.i(4257)
        SpiderLanvoTixManager.get()
            .trackAppClick(SpiderLanvoTixOption.Builder()
                                .setExclusiveId("AC2026052506")
                                .setElementName("设置副主理人")
                                .setPageBusinessId(pageBusinessId.toString())
                                .setSource("半屏资料卡")
                                .setElementBusinessId(SessionUserChecker.currentUserId().toString())
                                .apply {
                                    // actionType 1 maps to the "set as sub-manager" text and 2 to
                                    // the "remove sub-manager" text; any other value leaves the
                                    // element business type unset, and the event is still sent.
                                    when (actionType) {
                                        1 -> setElementBusinessType("设为副主理人")
                                        2 -> setElementBusinessType("移除副主理人")
                                    }
                                }
                                .getJsonObject()
                                .apply {
                                    put("toUserId", toUserId.toString())
                                })
        MethodTracer.o(4257)
    }

    /**
     * 上报送礼按钮app点击
     */
    override fun reportSendGiftButtonAppClick(pageBusinessId: Long, toUserId: Long) {
        MethodTracer.i(4251)
        // The send-gift and take-on-seat clicks carry only the page business id and the target
        // user, with no element business fields.
        SpiderLanvoTixManager.get()
            .trackAppClick(SpiderLanvoTixOption.Builder()
                                 .setExclusiveId("AC2025041603")
                                 .setElementName("送礼")
                                 .setTitle("半屏资料卡")
                                 .setPageBusinessId(pageBusinessId.toString())
                                 .getJsonObject()
                                 .apply {
                                     put("toUserId", toUserId.toString())
                                 })
        MethodTracer.o(4251)
    }

    /**
     * 上报抱TA上麦按钮app点击事件
     */
    override fun reportTakeTaOnSeatButtonAppClick(pageBusinessId: Long, toUserId: Long) {
        MethodTracer.i(4252)
        SpiderLanvoTixManager.get()
            .trackAppClick(SpiderLanvoTixOption.Builder()
                                 .setExclusiveId("AC2025041604")
                                 .setElementName("抱TA上麦")
                                 .setTitle("半屏资料卡")
                                 .setPageBusinessId(pageBusinessId.toString())
                                 .getJsonObject()
                                 .apply {
                                     put("toUserId", toUserId.toString())
                                 })
        MethodTracer.o(4252)
    }

    /**
     * 上报用户资料卡关注事件
     */
    override fun reportUserInfoCardFollowCustomEvent(liveId: Long, toUserId: Long, source: Long) {
        MethodTracer.i(4255)
        SpiderLanvoTixManager.get()
            .customEvent("EVENT_LIVE_USERCARD_FOLLOW", JSONObject().apply {
                put("liveId", liveId.toString())
                put("toUserId", toUserId.toString())
                put("source", source.toString())
            })
        MethodTracer.o(4255)
    }

    /**
     * 上报用户资料卡页面查看
     */
    override fun reportUserInfoCardPageViewScreen(toUserId: Long) {
        MethodTracer.i(4254)
        // The view-screen event carries only the exclusive id, the card title and the target user.
        SpiderLanvoTixManager.get()
            .trackAppViewScreen(SpiderLanvoTixOption.Builder()
                                    .setExclusiveId("VS2025041601")
                                    .setTitle("半屏资料卡")
                                    .getJsonObject()
                                    .apply {
                                        put("toUserId", toUserId.toString())
                                    })
        MethodTracer.o(4254)
    }

    /**
     * 上报设置用户备注点击事件
     */
    override fun reportUserRemarkUpdateEvent(toUserId: Long) {
        MethodTracer.i(4256)
        // Unlike the other card reports, this click is titled as the live room and sets page type
        // "room" instead of a page business id.
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
                                                     .setExclusiveId("AC2026021102")
                                                     .setElementName("设置备注")
                                                     .setTitle("直播间")
                                                     .setPageType("room")
                                                     .getJsonObject()
                                                     .apply {
                                                             put("toUserId", toUserId.toString())
                                                         })
        MethodTracer.o(4256)
    }

}
