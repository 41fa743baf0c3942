package com.zentezo.heiye.home.mainPage.navigationBar.strategy.contract

import zalnera.kotlin.common.widgets.bottomnav.NavBottomBarView

/**
 * 底部导航栏效果策略
 */
interface HomeMainPageNavigationBarEffectStrategyContract {

    /**
     * 切换指定 bottomBarView 的选中状态
     */
    fun setSelected(bottomBarView: NavBottomBarView,selected: Boolean)

    /**
     * 设置指定 bottomBarView 的 tab 索引
     */
    fun setTabIndex(bottomBarView: NavBottomBarView,tabIndex: Int)

}
