/*
 * Sends analytics events for the app-market rating guide dialog and the settings-page rating
 * entry. Each method fills a SpiderLanvoTixOption builder with a fixed exclusive id, title and,
 * for clicks and exposure, an element name. It then passes the builder's jsonObject to
 * SpiderLanvoTixManager as a view-screen, click or content-exposure event. Callers reach one
 * shared instance through get(), which is created lazily in the companion. Every body opens and
 * closes with MethodTracer calls that carry the same number.
 */
package com.zentezo.hy.common.appMarketScore.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.appMarketScore.lanvoTix.contract.CommonAppMarketScoreLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class CommonAppMarketScoreLanvoTixService : CommonAppMarketScoreLanvoTixContract {

    /** 应用市场好评资源位显示埋点上报 */
    override fun reportMarketScoreGuideDialogViewScreen() {
        MethodTracer.i(41278)
        // The view-screen event carries only an id and a title, with no element name, unlike the
        // click reports below.
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("VS2025061301")
                setTitle("好评引导弹窗")
            }.jsonObject
        )
        MethodTracer.o(41278)
    }

    /** 应用市场好评资源位各按钮的点击埋点上报 */
    override fun reportScorePraiseAppClickEvent() {
        MethodTracer.i(41281)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2025061301")
                setElementName("五星好评")
                setTitle("好评引导弹窗")
            }.jsonObject
        )
        MethodTracer.o(41281)
    }

    /**
     * The dialog events all share one title and differ only in id and element name, so each event
     * needs its own distinct id.
     */
    override fun reportScoreComplaintAppClickEvent() {
        MethodTracer.i(41282)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2025061302")
                setElementName("吐槽一下")
                setTitle("好评引导弹窗")
            }.jsonObject
        )
        MethodTracer.o(41282)
    }

    override fun reportDialogCloseAppClickEvent() {
        MethodTracer.i(41283)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2025061303")
                setElementName("关闭")
                setTitle("好评引导弹窗")
            }.jsonObject
        )
        MethodTracer.o(41283)
    }

    /**
     * 应用市场好评资源位
     */
    override fun reportSettingScoreElementExposureEvent() {
        MethodTracer.i(41279)
        // This is an exposure event, not a click: the click report below shares its element name
        // and title but uses a different id.
        SpiderLanvoTixManager.get().trackContentExposure(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("EE2025061301")
            setElementName("去评分")
            setTitle("设置页")
        }.jsonObject)
        MethodTracer.o(41279)
    }

    override fun reportSettingScoreAppClickEvent() {
        MethodTracer.i(41280)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2025061304")
                setElementName("去评分")
                setTitle("设置页")
            }.jsonObject
        )
        MethodTracer.o(41280)
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        private val serviceLazy: Lazy<CommonAppMarketScoreLanvoTixService> = lazy {
            MethodTracer.i(41275)
            CommonAppMarketScoreLanvoTixService().also {
                MethodTracer.o(41275)
            }
        }

        private fun getInstance(): CommonAppMarketScoreLanvoTixContract {
            MethodTracer.i(41276)
            return serviceLazy.value.also {
                MethodTracer.o(41276)
            }
        }

        /**
         * Returns the contract type through the private getInstance, so callers see only the
         * report methods.
         */
        fun get(): CommonAppMarketScoreLanvoTixContract {
            MethodTracer.i(41277)
            return CommonAppMarketScoreLanvoTixService.getInstance().also {
                MethodTracer.o(41277)
            }
        }
    }
}
