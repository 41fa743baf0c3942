/*
 * Implements the message-page tracking contract by sending two click events. The create-room click
 * builds a SpiderLanvoTixOption JSON with a fixed exclusive id, title and element name, then hands
 * it to SpiderLanvoTixManager. The top-tab click goes through AnalyticsReporter instead.
 */
package app.home.lanvotix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.mainPage.buried.contract.HomeIMessagePageLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import app.analytics2.AnalyticsReporter

class MessagePageLanvoTix : HomeIMessagePageLanvoTixContract {

    /**
     * 聊天列表：创建房间点击埋点
     */
    override fun messagePageOpenLiveAppClick() {
        // The same number goes to MethodTracer.o as the last statement, so the two calls bracket
        // the whole body.
        MethodTracer.i(30478)
        val option = SpiderLanvoTixOption.Builder()
            .setExclusiveId("AC2023071003")
            .setTitle("聊天列表")
            .setElementName("创建房间")
            .jsonObject
        SpiderLanvoTixManager.Companion.get().trackAppClick(option)
        MethodTracer.o(30478)
    }

    /**
     * 聊天列表：顶部tab点击埋点
     */
    override fun reportChatListAppClick(pageType: String) {
        MethodTracer.i(30477)
        // pageType is sent as the menu.
        AnalyticsReporter.trackAppClick(
            "顶部tab", "聊天列表", menu = pageType, encryptType = 1
        )
        MethodTracer.o(30477)
    }
}
