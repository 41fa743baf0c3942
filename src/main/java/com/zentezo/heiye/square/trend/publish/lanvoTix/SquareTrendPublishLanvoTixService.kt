/*
 * Sends the publish page's view-screen event to SpiderLanvoTixManager through one lazily created
 * instance; callers reach it via get(), which returns the same object on each call.
 */
package com.zentezo.heiye.square.trend.publish.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.trend.publish.lanvoTix.contract.SquareTrendPublishLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class SquareTrendPublishLanvoTixService :
    SquareTrendPublishLanvoTixContract {

    /**
     * 上报页面的appViewScreen
     */
    override fun reportPublishPageAppViewScreen() {
        MethodTracer.i(37514)
        // Builds a JSON payload from a fixed exclusive id, the page title and the page type, and
        // sends it on every call; nothing here stops the same event from being reported twice.
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AVS2025111301")
                setTitle("发布动态页")
                setPageType("square")
            }.jsonObject
        )
        MethodTracer.o(37514)
    }


    companion object {
        /**
         * instance 占位字段
         * 使用lazy只去实例化一次service
         */
        private val instance: SquareTrendPublishLanvoTixService by lazy {
            MethodTracer.i(37510)
            SquareTrendPublishLanvoTixService().apply {
                MethodTracer.o(37510)
            }
        }

        /**
         * 获取实例
         */
        @JvmStatic
        fun get(): SquareTrendPublishLanvoTixService {
            MethodTracer.i(37513)
            return instance.apply {
                MethodTracer.o(37513)
            }
        }
    }
}
