/*
 * Sends tracking events through SpiderLanvoTixManager from one lazily created shared instance.
 * Each method builds an option, takes its JSON object, adds extra keys, and passes it to an
 * exposure, click or result-back call.
 */
package com.zentezo.hy.common.service.common.buried

import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption.Builder
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class CommonLanvoTixService : CommonLanvoTixContract {

    companion object {
        private val sInstance by lazy { CommonLanvoTixService() }
        @JvmStatic
        fun getInstance(): CommonLanvoTixService {
            return sInstance
        }
    }

    override fun doingsFloatElementExposure(title: String, exclusiveId: String) {
        // Exposure and click send the same payload, with the element name, the title and
        // exclusive_id. Only the manager method differs.
        SpiderLanvoTixManager.get().trackContentExposure(
            Builder().apply {
                setElementName("浮标")
                setTitle(title)
            }
                .jsonObject
                .put("exclusive_id", exclusiveId)
        )
    }

    override fun doingsFloatClick(title: String, exclusiveId: String) {
        SpiderLanvoTixManager.get().trackContentClick(
            Builder().apply {
                setElementName("浮标")
                setTitle(title)
            }
                .jsonObject
                .put("exclusive_id", exclusiveId)
        )
    }

    override fun reportInvitedRoomResultBack(liveId: Long, userId: Long) {
        // The builder sets the result type and the live id as text. A fixed exclusive_id and the
        // target user id are then added to that same JSON object.
        val put = Builder().setResultType("InvitedRoom").setPageBusinessId(liveId.toString()).jsonObject
        put.put("exclusive_id","RB2023081605")
        put.put("toUserId", userId.toString())
        SpiderLanvoTixManager.get().trackResultBack(put)
    }
}
