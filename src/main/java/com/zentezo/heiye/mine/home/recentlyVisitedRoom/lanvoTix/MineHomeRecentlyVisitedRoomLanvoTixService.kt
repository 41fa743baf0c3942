/*
 * Sends two analytics events for the recently visited room section through SpiderLanvoTixManager,
 * a click and a page view. The constructor is private, so callers reach the single instance only
 * through get(). Each report method builds a SpiderLanvoTixOption with a fixed exclusive id and
 * title and passes its jsonObject to the manager's matching track call. No state is kept between
 * calls.
 */
package com.zentezo.heiye.mine.home.recentlyVisitedRoom.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.lanvoTix.contract.MineHomeRecentlyVisitedRoomLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import kotlin.jvm.JvmStatic

/**
 * 我的页面-最近进房 埋点上报
 */
class MineHomeRecentlyVisitedRoomLanvoTixService private constructor() :
    MineHomeRecentlyVisitedRoomLanvoTixContract {

    companion object {
        /**
         * The instance is created on first access. Kotlin's default lazy is synchronized, so
         * concurrent first calls still share one instance.
         */
        private val instance: MineHomeRecentlyVisitedRoomLanvoTixContract by lazy {
            MethodTracer.i(26102)
            MineHomeRecentlyVisitedRoomLanvoTixService().apply {
                MethodTracer.o(26102)
            }
        }

        /**
         * JvmStatic lets Java callers call get() directly on the class without going through
         * Companion.
         */
        @JvmStatic
        fun get() : MineHomeRecentlyVisitedRoomLanvoTixContract {
            MethodTracer.i(26105)
            return instance.apply {
                MethodTracer.o(26105)
            }
        }
    }

    /**
     * 触发上报 大增长的 APP 点击 -
     * exclusiveId  AC2024071701
     */
    override fun reportRecentlyVisitedRoomAppClick() {
        MethodTracer.i(26106)
        SpiderLanvoTixManager.get().apply {
            // The click event names the tapped control through setElementName and carries no
            // source page.
            trackAppClick(
                jsonObject = SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AC2024071701") // 独有id
                    setTitle("我的") //标题
                    setElementName("最近进房")  //控件名称
                }.jsonObject
            )
        }
        MethodTracer.o(26106)
    }

    /**
     * 触发上报 大增长的 APP 页面自然曝光
     * exclusiveId  AVS2024071701
     */
    override fun reportRecentlyVisitedRoomAppViewScreen(
        source: String, // 上一个页面
    ) {
        MethodTracer.i(26107)
        SpiderLanvoTixManager.get().apply {
            // Unlike the click event, this records the caller-supplied previous page through
            // setSource and sets no element name.
            trackAppViewScreen(
                jsonObject = SpiderLanvoTixOption.Builder().apply {
                    setExclusiveId("AVS2024071701") // 独有id
                    setTitle("最近进房页") //标题
                    setSource(source) // 上一个页面
                }.jsonObject
            )
        }
        MethodTracer.o(26107)
    }
}
