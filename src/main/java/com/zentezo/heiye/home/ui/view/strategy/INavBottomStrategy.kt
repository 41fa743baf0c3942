/*
 * Declares what a bottom navigation strategy does to a NavBottomBarView: it reacts to tab bar
 * clicks, home child tab and home tab change events, and selection state, and it sets the tab
 * index.
 */
package com.zentezo.heiye.home.ui.view.strategy

import zalnera.kotlin.common.widgets.bottomnav.NavBottomBarView
import homeevent.HomePageChildTabEvent
import homeevent.HomeTabChangeEvent

interface INavBottomStrategy {

    fun bottomTabBarClickNotify(navBottomBarView: NavBottomBarView)

    fun homePageChildTabChange(navBottomBarView: NavBottomBarView, homePageChildTabEvent: HomePageChildTabEvent)

    fun homeTabChange(navBottomBarView: NavBottomBarView, event: HomeTabChangeEvent)

    fun isSelected(navBottomBarView: NavBottomBarView, selected: Boolean)

    fun setTabIndex(navBottomBarView: NavBottomBarView, index: Int)
}
