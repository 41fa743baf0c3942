/*
 * Sends a custom analytics event when an image in a trend is clicked. The index and image
 * arguments are ignored, and only the trend id and a fixed moment type of 3 are sent.
 */
package com.zentezo.heiye.trend.ui.holder

import com.zentezo.hy.basic.bean.DetailImage
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.trend.bean.TrendInfo

import org.json.JSONObject

/**
 * 点击图片埋点
 */
class ContentClickReporter(private val trend: TrendInfo) : (Int, DetailImage) -> Unit {

    override fun invoke(index: Int, image: DetailImage) {
        MethodTracer.enter(60817)
        val map = mapOf(
            "momentId" to trend.trendId.toString(),
            "momentType" to "3"
        )
        // Any exception thrown by the tracking call is swallowed.
        runCatching {
            SpiderLanvoTixManager.get()
                .customEvent("EVENT_MOMENT_MOMENTSQUARE_CONTENT_CLICK", JSONObject(map), false)
        }
        MethodTracer.exit(60817)
    }
}
