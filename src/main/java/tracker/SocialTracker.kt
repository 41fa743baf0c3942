package tracker

import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * Click reports of the social message screens.
 */
object SocialTracker {

    /**
     * A tab of the interactive-message home was selected; the tab's title goes out as the element
     * name of an \$AppClick.
     */
    @JvmStatic
    fun onTabSelected(tabName: String) {
        val option = SpiderLanvoTixOption.Builder()
            .setElementName(tabName)
            .jsonObject
        SpiderLanvoTixManager.get().trackAppClick(option)
    }
}
