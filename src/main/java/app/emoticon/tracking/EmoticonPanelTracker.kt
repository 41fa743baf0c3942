/*
 * Reports a page-view event when the emoticon panel is shown, with a fixed event id and title plus
 * the caller's business type, id and source.
 */
package app.emoticon.tracking

import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * desc   : 表情相关埋点
 */
object EmoticonPanelTracker {
    fun reportEmoticonPanel(
        businessType: Int,
        businessId: String,
        source: String,
    ) {
        SpiderLanvoTixManager.get().trackViewScreen(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "VS2024042901"
                title = "表情包面板"
                pageBusinessType = businessType.toString()
                pageBusinessId = businessId
                // this. is required because the source parameter shadows the builder property of
                // the same name.
                this.source = source
            }.jsonObject
        )
    }
}
