package com.zentezo.hy.common.service.common.buried

import com.zentezo.spider.buried.point.builder.Builder
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class CommonLanvoTixService : CommonLanvoTixContract {

    companion object {
        /**
         * Kotlin's default lazy creates this once, thread-safely.
         */
        private val sInstance by lazy { CommonLanvoTixService() }
        @JvmStatic
        fun getInstance(): CommonLanvoTixService {
            return sInstance
        }
    }

    /**
     * Uses the same element name and exclusive_id key as doingsFloatClick; change both together.
     */
    override fun doingsFloatElementExposure(title: String, exclusiveId: String) {
        SpiderLanvoTixManager.getInstance().postExposure(
            Builder().apply {
                setElementName("浮标")
                setTitle(title)
            }
                .build()
                .put("exclusive_id", exclusiveId)
        )
    }

    override fun doingsFloatClick(title: String, exclusiveId: String) {
        SpiderLanvoTixManager.getInstance().postClick(
            Builder().apply {
                setElementName("浮标")
                setTitle(title)
            }
                .build()
                .put("exclusive_id", exclusiveId)
        )
    }

    /**
     * exclusive_id is fixed here rather than passed in; both ids are sent as strings.
     */
    override fun reportInvitedRoomResultBack(liveId: Long, userId: Long) {
        val put = Builder().setPageName("InvitedRoom").setLiveId(liveId.toString()).build()
        put.put("exclusive_id","RB2023081605")
        put.put("toUserId", userId.toString())
        SpiderLanvoTixManager.getInstance().postResultBack(put)
    }
}
