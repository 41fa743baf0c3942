/*
 * Sends home-page and message-page analytics events through SpiderLanvoTixManager, using one
 * lazily created shared instance that callers get from getService. Each tracking method fills a
 * Builder with a title, an element name and, for home-page events, business ids. It then takes the
 * builder's jsonObject, adds an exclusive_id, and passes the result to the manager as a click or
 * an exposure event. Every method wraps its work in a MethodTracer enter/exit pair with matching
 * numbers.
 */
package com.zentezo.heiye.home.livehome.buried

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption.Builder
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class HomeLanvoTixService : HomeILanvoTixContract {

    companion object {
        /**
         * Reading the lazy holder builds the service on the first call and returns that same
         * object on every later call.
         */
        private fun fetchInstance(): HomeLanvoTixService {
            MethodTracer.enter(80213)

            val record: HomeLanvoTixService = instance.value

            MethodTracer.exit(80213)

            return record
        }

        fun getService(): HomeLanvoTixService {
            MethodTracer.enter(80214)

            val record: HomeLanvoTixService = fetchInstance()

            MethodTracer.exit(80214)

            return record
        }

        /**
         * SYNCHRONIZED mode means that even if several threads call this first at the same moment,
         * only one service is constructed.
         */
        private val instance: Lazy<HomeLanvoTixService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MethodTracer.enter(82996)

            MethodTracer.enter(82995)
            val serviceTemp = HomeLanvoTixService()
            MethodTracer.exit(82995)

            MethodTracer.exit(82996)

            serviceTemp
        }
    }

    /**
     * 首页-点击房间排行
     */
    override fun homePageRankTopClick(type: Int, tagName: String) {
        MethodTracer.enter(83182)
        // run returns the builder's jsonObject, so exclusive_id goes into the same JSON that the
        // setters filled; type is stored as its decimal string, so 3 becomes "3".
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().run {
                setTitle("首页-房间")
                setElementName("TOP3榜单")
                setPageBusinessId(tagName)
                setElementBusinessId(type.toString())
                jsonObject
            }.put(
                "exclusive_id",
                "AC2023050801"
            )
        )
        MethodTracer.exit(83182)
    }

    /**
     * 首页-房间元素曝光
     */
    override fun homePageRankTopElementExposure(type: Int, tagName: String) {
        MethodTracer.enter(83181)
        // Sends the same fields as the click event above, but as an element exposure and with its
        // own exclusive_id.
        SpiderLanvoTixManager.get().trackElementExposure(
            Builder().run {
                setTitle("首页-房间")
                setElementName("TOP3榜单")
                setPageBusinessId(tagName)
                setElementBusinessId(type.toString())
                jsonObject
            }.put(
                "exclusive_id",
                "EE2023050801"
            )
        )
        MethodTracer.exit(83181)
    }

    /**
     * 消息-创建房间按钮
     */
    override fun messagePageOpenLiveAppClick() {
        MethodTracer.enter(83183)
        // Unlike the home-page events, this one sets no page or element business ids.
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().run {
                setTitle("聊天列表")
                setElementName("创建房间")
                jsonObject
            }.put(
                "exclusive_id",
                "AC2023071003"
            )
        )
        MethodTracer.exit(83183)
    }

}
