package com.zentezo.zalnera.livebusiness.kotlin.livehome.fragments

import com.dorvinia.cylavik.livebusiness.livehome.presenters.LiveCardListPresenter
import com.dorvinia.cylavik.livebusiness.livecard.exposure.LiveCardExposureManager

/**
 * **卡片列表刷新后的曝光上报**
 * - 在刷新完成后触发卡片曝光数据上报
 *
 * @param presenter 卡片列表 Presenter，提供当前 Tab 类型
 * @param fragment 首页 Fragment，提供 LayoutManager 和 Adapter 引用
 * @param refresh 是否为刷新模式，true=刷新，false=加载更多
 */
class CardListRefreshTask(
    private val presenter: LiveCardListPresenter,
    private val fragment: LiveHomePageFragmentV2,
    private val refresh: Boolean
) : Runnable {

    /**
     * **执行刷新后的曝光上报**
     *
     * ## 实现逻辑
     * 1. 获取 LiveCardExposureManager 单例实例
     * 2. 从 Fragment 获取 LayoutManager 和 Adapter
     * 3. 从 Adapter 获取卡片列表数据
     * 4. 从 Presenter 获取当前 Tab 类型
     * 5. 调用曝光管理器的上报方法
     */
    override fun run() {
        // This reports from the adapter's data and the layout manager's visible positions as they
        // stand when the task runs. The presenter's tab must be non-null by then, because the !!
        // throws otherwise.
        LiveCardExposureManager.getInstance().reportExposure(
            fragment.layoutManager,
            fragment.adapter.getData(),
            presenter.getTab()!!,
            1
        )
    }
}
