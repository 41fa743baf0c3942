/*
 * Sends analytics events for the vote-setup dialog through SpiderLanvoTixManager. Each method
 * fills a SpiderLanvoTixOption.Builder with a fixed exclusive id and event fields, then passes the
 * builder's jsonObject to the manager's click, page-view or result-back tracker. Callers reach the
 * single shared instance through the companion's get().
 */
package com.zentezo.hy.live.component.roomOperation.vote.lanvoTix

import com.zentezo.hy.live.component.roomOperation.vote.lanvoTix.contract.LiveRoomOperationVoteLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class LiveRoomOperationVoteLanvoTixService : LiveRoomOperationVoteLanvoTixContract {

    override fun reportVoteStartPageAppClick(pageBusinessId: Long) {
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder()
                    .setExclusiveId("AC2024073002")
                    .setElementName("发起投票")
                    .setTitle("投票设置弹窗")
                    .setPageBusinessId(pageBusinessId.toString())
                    .jsonObject
            )
    }

    override fun reportVoteStartPageAppViewScreen(pageBusinessId: Long) {
        SpiderLanvoTixManager.get()
            .trackAppViewScreen(
                SpiderLanvoTixOption.Builder()
                    .setExclusiveId("VS2024073001")
                    .setTitle("投票设置弹窗")
                    .setPageBusinessId(pageBusinessId.toString())
                    .jsonObject
            )
    }

    /**
     * Packs arguments into tracker fields: voteType goes to page business type and duration to
     * page business id. A businessId of 0 or below becomes an empty string (0 gives "", 17 gives
     * "17"), and success maps to "success" or "fail".
     */
    override fun reportVoteStartResultBack(
        voteType: String,
        duration: String,
        businessId: Long,
        optionCount: Int,
        success: Boolean
    ) {
        SpiderLanvoTixManager.get()
            .trackResultBack(
                SpiderLanvoTixOption.Builder()
                    .setExclusiveId("RB2024073001")
                    .setResultType("InitiateVoting")
                    .setPageBusinessType(voteType)
                    .setPageBusinessId(duration)
                    .setBusinessType(if (businessId > 0) businessId.toString() else "")
                    .setElementBusinessContent(optionCount.toString())
                    .setIsSuccess(if (success) "success" else "fail")
                    .jsonObject
            )
    }



    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only the first get() from any thread builds
         * the instance and every later call returns that same object.
         */
        private val serviceLazy = lazy { LiveRoomOperationVoteLanvoTixService() }
        private val instance: LiveRoomOperationVoteLanvoTixContract get() = serviceLazy.value
        @JvmStatic
        fun get(): LiveRoomOperationVoteLanvoTixContract = instance
    }

}
