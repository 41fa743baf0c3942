/*
 * Supplies a lazily created shared instance, reached through get(), that turns feed integer codes
 * into fixed Chinese labels: page types into page names and like statuses into action names.
 */
package com.zentezo.heiye.square.trend.feed.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class SquareTrendFeedLanvoTixUtil {

    companion object {

        private val instanceHolder by lazy {
            SquareTrendFeedLanvoTixUtil()
        }

        private fun getInstance(): SquareTrendFeedLanvoTixUtil {
            MethodTracer.i(37141)
            val instance1 = instanceHolder
            MethodTracer.o(37141)
            return instance1
        }

        fun get(): SquareTrendFeedLanvoTixUtil {
            MethodTracer.i(37142)
            val instance1 = getInstance()
            MethodTracer.o(37142)
            return instance1
        }

    }

    fun getPageName(pageType: Int): String {
        return when (pageType) {
            2 -> "话题详情页列表"
            3 -> "个人主页列表"
            4 -> "动态详情页"
            else -> "动态广场列表"
        }
    }

    /**
     * Only 1 and 2 have labels; any other status, including 0, yields an empty string, so callers
     * get no action name.
     */
    fun getLikeActionName(status: Int): String {
        return when (status) {
            1 -> "点赞"
            2 -> "取消点赞"
            else -> ""
        }
    }

}
