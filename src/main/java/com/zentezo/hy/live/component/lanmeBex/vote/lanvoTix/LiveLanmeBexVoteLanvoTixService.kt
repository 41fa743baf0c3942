/*
 * Sends vote-related tracking events through a lazily created single instance. Each method fills a
 * SpiderLanvoTixOption builder with a fixed exclusive id and fixed labels, and converts numeric
 * arguments to strings. It then takes the builder's jsonObject and sometimes adds a toUserId key.
 * The result goes to trackAppClick, trackResultBack or trackAppViewScreen on the manager. No state
 * is kept apart from the instance.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.lanvoTix

import com.zentezo.hy.live.component.lanmeBex.vote.lanvoTix.contract.LiveLanmeBexVoteLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/** 投票数据埋点服务 */
class LiveLanmeBexVoteLanvoTixService : LiveLanmeBexVoteLanvoTixContract {
    companion object {
        private val instance: LiveLanmeBexVoteLanvoTixContract
            get() = instanceLazy.value

        @JvmStatic
        fun get(): LiveLanmeBexVoteLanvoTixContract {
            return instance
        }

        /**
         * Kotlin's default lazy is synchronized, so the first get() from any thread creates the
         * one instance and every later call returns it.
         */
        private val instanceLazy: Lazy<LiveLanmeBexVoteLanvoTixContract> =
            lazy {
                LiveLanmeBexVoteLanvoTixService()
            }
    }

    override fun reportVoteTopicPageAppClick(
        pageBusinessId: Long,
        elementBusinessId: Long
    ) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2024073006")
                setElementName("话题投票")
                setTitle("投票模块")
                // Ids are sent as decimal strings; for example, 123L becomes "123".
                setPageBusinessId(pageBusinessId.toString())
                setElementBusinessId(elementBusinessId.toString())
            }.jsonObject
        )
    }

    /**
     * 投票送礼后回传
     * @param businessType 投票类型
     * @param elementBusinessId 关联用户id，发送给该用户
     * @param sendFrom 送礼来源
     */
    override fun reportVoteSendGiftResultBack(
        businessType: Long,
        elementBusinessId: Long,
        sendFrom: Int,
        isSuccess: Boolean
    ) {
        // Reported as a result-back event rather than a click, with isSuccess mapped to "success"
        // or "fail".
        SpiderLanvoTixManager.get().trackResultBack(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("RB2024073002")
                setResultType("QuickVoting")
                setBusinessType(businessType.toString())
                // The gift source travels in the element business content field; for example,
                // sendFrom 2 becomes "2".
                setElementBusinessContent(sendFrom.toString())
                setIsSuccess(if (isSuccess) "success" else "fail")
            }.jsonObject.apply {
                // The recipient goes into the built JSON as toUserId rather than into the element
                // business id field.
                put("toUserId", elementBusinessId.toString())
            }
        )
    }

    override fun reportVotePanelElementExposure(pageBusinessId: Long, jockeyId: Long, pageBusinessType: String) {
        // The panel's exposure is sent as a view-screen event, unlike the click methods.
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("EE2024073002")
                setElementName("投票模块")
                setTitle("房间")
                setPageBusinessType(pageBusinessType)
                setPageBusinessId(pageBusinessId.toString())
                // The anchor id fills the element business id slot in the panel events.
                setElementBusinessId(jockeyId.toString())
            }.jsonObject
        )
    }

    override fun reportVotePanelMinimizeAppClick(pageBusinessId: Long, jockeyId: Long, pageBusinessType: String) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2024073003")
                setElementName("收起")
                setTitle("投票模块")
                setPageBusinessType(pageBusinessType)
                setPageBusinessId(pageBusinessId.toString())
                setElementBusinessId(jockeyId.toString())
            }.jsonObject
        )
    }

    override fun reportVotePanelPlayerPortraitAppClick(pageBusinessId: Long, jockeyId: Long, pageBusinessType: String, toUserId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2024073005")
                setElementName("主播头像")
                setTitle("投票模块")
                setPageBusinessType(pageBusinessType)
                setPageBusinessId(pageBusinessId.toString())
                setElementBusinessId(jockeyId.toString())
            }.jsonObject.apply {
                // Both ids are recorded: jockeyId as element business id and the clicked user as
                // toUserId.
                put("toUserId", toUserId.toString())
            }
        )
    }

    override fun reportVotePanelCallGiftAppClick(pageBusinessId: Long, jockeyId: Long, pageBusinessType: String, toUserId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                // Same payload shape as the portrait click; only the exclusive id and element name
                // differ.
                setExclusiveId("AC2024073004")
                setElementName("打call")
                setTitle("投票模块")
                setPageBusinessType(pageBusinessType)
                setPageBusinessId(pageBusinessId.toString())
                setElementBusinessId(jockeyId.toString())
            }.jsonObject.apply {
                put("toUserId", toUserId.toString())
            }
        )
    }

}
