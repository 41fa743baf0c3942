package cloudconfig

import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseGrayBean
import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract

/**
 * Parsed from the "square" section of cloud config (SquareMiddlewareCloudConfigManager).
 */
class SquareCloudConfigBean : HYCloudConfigProviderBeanContract {

    /**
     * 云控配置数量的限制 (not given in the tree: the type's default until config sets it)
     */
    val limit: Int = 0

    /**
     * 云控配置
     */
    val config = SquareConfigInfo()

    /**
     * 入口段落
     */
    val entry = SquareEntrySectionBean()

    /**
     * 详情段落
     */
    val detail = SquareSwitchSectionBean()

    /**
     * 视频预加载优化灰度
     */
    val videoPreloadOpt = HYCloudConfigBaseGrayBean()

    /**
     * 云控配置的数量: the entries the entry section holds
     */
    fun count(): Int = entry.entryList.size
}

/**
 * A section that is only switched on or off.
 */
open class SquareSwitchSectionBean {
    val isOpen: Boolean = false
}

/**
 * The entry section: its switch and the entries it lists.
 */
class SquareEntrySectionBean : SquareSwitchSectionBean() {
    val entryList: List<SquareEntryBean> = listOf()
}
