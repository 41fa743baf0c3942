package com.zentezo.heiye.home.mainPage.navigationBar.delegate

import com.zentezo.hy.common.common.home.manager.PageNavIndexManager

/**
 * The main page's bottom navigation bar. The tab positions are those PageNavIndexManager works out
 * from the tab configuration, as the home module service reports them.
 */
class HomeMainPageNavigationBarDelegate {

    companion object {
        val TAB_HOME: Int get() = PageNavIndexManager.get().liveRoomNavIndex
        val TAB_MESSAGE: Int get() = PageNavIndexManager.get().messageNavIndex
        val TAB_MY: Int get() = PageNavIndexManager.get().myNavIndex
        val TAB_SOUND_NAV_INDEX: Int get() = PageNavIndexManager.get().soundNavIndex
        val TAB_ACCOMPANY: Int get() = PageNavIndexManager.get().accompanyNavIndex
        val TAB_SQUARE: Int get() = PageNavIndexManager.get().squareNavIndex
        val TAB_AI: Int get() = PageNavIndexManager.get().aiNavIndex
    }
}
