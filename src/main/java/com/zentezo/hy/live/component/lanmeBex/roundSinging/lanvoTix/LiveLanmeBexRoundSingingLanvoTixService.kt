/*
 * Turns each round-singing PK interaction into one analytics record and sends it through
 * SpiderLanvoTixManager. Every method fills a SpiderLanvoTixOption builder with a fixed exclusive
 * id, with the live id as page business id and the jockey id as element business id, converts it
 * to a JSON object, adds event-specific keys, then passes it to an exposure, click or result-back
 * tracking call. Exposure and click events set a title and element name, while result-back events
 * set a result type and a success flag instead. The only state is the lazily created singleton, so
 * the methods can be called in any order and each call sends its record independently.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.lanvoTix

import com.zentezo.hy.live.component.lanmeBex.roundSinging.lanvoTix.contract.LiveLanmeBexRoundSingingLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import kotlin.jvm.JvmStatic

/**
 * Callers reach this implementation through get() rather than constructing it, so all events go
 * through one shared instance.
 */
class LiveLanmeBexRoundSingingLanvoTixService : LiveLanmeBexRoundSingingLanvoTixContract {

    companion object {
        /**
         * Kotlin's default lazy mode runs this initializer once, under a lock, on the first call
         * to get().
         */
        private val instance: LiveLanmeBexRoundSingingLanvoTixService by lazy {
            LiveLanmeBexRoundSingingLanvoTixService()
        }

        /**
         * Lets Java callers write LiveLanmeBexRoundSingingLanvoTixService.get() without going
         * through Companion.
         */
        @JvmStatic
        fun get(): LiveLanmeBexRoundSingingLanvoTixService = instance
    }

    /**
     * Score-panel exposure, which records the round so each showing of the panel can be tied to a
     * round.
     */
    override fun onRoundSingingJudgeVoteDialogElementExposureEvent(liveId: Long, jockeyId: Long, roundNumber: Int, sessionId:String?) {
        SpiderLanvoTixManager.get().trackElementExposure(SpiderLanvoTixOption.Builder()
            .setExclusiveId("EE2026081002")
            .setTitle("房间轮唱PK中")
            .setElementName("打分面板")
            .setPageBusinessId(liveId.toString())
            .setElementBusinessId(jockeyId.toString())
            .getJsonObject()
            .apply {
                // The round number travels as business_num, the key the other round-aware events
                // also use.
                put("business_num", roundNumber)
                put("toUserId", sessionId)
            })
    }

    /**
     * The score the user picked becomes the menu text, so a score of 8 is sent as menu "8".
     */
    override fun onRoundSingingJudgeVoteDialogAppClickEvent(score: Int, liveId: Long, jockeyId: Long, roundNumber: Int, sessionId:String?) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2026081003")
            .setTitle("房间轮唱PK中")
            .setElementName("打分面板")
            .setMenu(score.toString())
            .setPageBusinessId(liveId.toString())
            .setElementBusinessId(jockeyId.toString())
            .getJsonObject()
            .apply {
                put("business_num", roundNumber)
                put("toUserId", sessionId.toString())
            })
    }

    /**
     * The rule click adds no extra keys, so the JSON from the builder is sent unchanged.
     */
    override fun onRoundSingingRuleAppClickEvent(liveId: Long, jockeyId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2026081002")
            .setTitle("房间轮唱PK中")
            .setElementName("玩法规则")
            .setPageBusinessId(liveId.toString())
            .setElementBusinessId(jockeyId.toString())
            .getJsonObject()

        )
    }

    /**
     * Layout exposure when the PK view appears; it has no round yet, so only toUserId is added.
     */
    override fun onRoundSingingEnterElementExposureEvent(liveId: Long, jockeyId: Long, sessionId:String?) {
        SpiderLanvoTixManager.get().trackElementExposure(SpiderLanvoTixOption.Builder()
            .setExclusiveId("EE2026081001")
            .setTitle("房间轮唱PK中")
            .setElementName("房间轮唱PK布局")
            .setPageBusinessId(liveId.toString())
            .setElementBusinessId(jockeyId.toString())
            .getJsonObject()
            .apply {
                put("toUserId",sessionId)
            })
    }

    /**
     * The operate string is passed straight through as the menu value, without mapping.
     */
    override fun onRoundSingingGrabRespondDialogElementExposureEvent(liveId: Long, jockeyId: Long, operate:String, roundNumber: Int, sessionId:String?) {
        SpiderLanvoTixManager.get().trackElementExposure(SpiderLanvoTixOption.Builder()
            .setExclusiveId("EE2026081003")
            .setTitle("房间轮唱PK中")
            .setElementName("参与轮唱互动")
            .setMenu(operate)
            .setPageBusinessId(liveId.toString())
            .setElementBusinessId(jockeyId.toString())
            .getJsonObject()
            .apply {
                put("business_num", roundNumber)
                put("toUserId", sessionId.toString())
            })
    }

    /**
     * Judge result-back: operate becomes the element business type, and isSuccess is mapped to the
     * text "success" or "fail".
     */
    override fun onRoundSingingJudgeOperationResultBackEvent(liveId: Long, operate: String,jockeyId: Long, isSuccess: Boolean, failSession: String?, sessionId: String?) {
        SpiderLanvoTixManager.get().trackResultBack(SpiderLanvoTixOption.Builder()
            .setExclusiveId("RB2026081001")
            .setResultType("JudgeOnRoundSinging")
            .setPageBusinessId(liveId.toString())
            .setElementBusinessType(operate)
            .setElementBusinessId(jockeyId.toString())
            .setIsSuccess(if (isSuccess) "success" else "fail")
            .getJsonObject().apply {
                // failSession is nullable only in this result-back method; the other two take a
                // non-null String.
                put("fail_reason", failSession)
                put("toUserId", sessionId.toString())
            })
    }

    /**
     * Grab-respond result-back; it matches the judge variant but also records the round number.
     */
    override fun onRoundSingingGrabRespondResultBackEvent(liveId: Long, operate: String,jockeyId: Long, roundNumber: Int, isSuccess: Boolean, failSession: String, sessionId: String?) {
        SpiderLanvoTixManager.get().trackResultBack(SpiderLanvoTixOption.Builder()
            .setExclusiveId("RB2026081002")
            .setResultType("PerformOnRoundSinging")
            .setPageBusinessId(liveId.toString())
            .setElementBusinessType(operate)
            .setElementBusinessId(jockeyId.toString())
            .setIsSuccess(if (isSuccess) "success" else "fail")
            .getJsonObject().apply {
                // Places this result in its round, like the exposure and click events that also
                // carry business_num.
                put("business_num", roundNumber)
                put("fail_reason", failSession)
                put("toUserId", sessionId.toString())
            })
    }

    /**
     * Quick-gift result-back takes no operate argument, so no element business type is set.
     */
    override fun onRoundSingingQuickGiftResultBackEvent(liveId: Long, jockeyId: Long, roundNumber: Int, isSuccess: Boolean, failSession: String, sessionId: String?) {
        SpiderLanvoTixManager.get().trackResultBack(SpiderLanvoTixOption.Builder()
            .setExclusiveId("RB2026081003")
            .setResultType("GiftOnRoundSinging")
            .setPageBusinessId(liveId.toString())
            .setElementBusinessId(jockeyId.toString())
            .setIsSuccess(if (isSuccess) "success" else "fail")
            .getJsonObject().apply {
                // Round number, failure text and session id are added after conversion to JSON, in
                // the same order as the grab-respond result.
                put("business_num", roundNumber)
                put("fail_reason", failSession)
                put("toUserId", sessionId.toString())
            })
    }
}
