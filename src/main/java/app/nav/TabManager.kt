/*
 * A subclass fills the tab list in initTabs, which getItems runs whenever the list is empty,
 * including once during construction. addTab stores each tab's list position as its index, and
 * lookups match a key against a tab or any of its sub-tabs.
 */
package app.nav

import app.main.tab.MainTab
import java.util.LinkedList

abstract class TabManager {

    @JvmField
    var items = LinkedList<MainTab>()

    init {
        getItems()
    }

    fun getItems(): LinkedList<MainTab> {
        if (items.isEmpty()) {
            initTabs()
        }
        return items
    }

    fun getCount(): Int {
        return items.size
    }

    fun addTab(index: MainTab) {
        items.add(index)
        index.index = items.size - 1
    }

    abstract fun initTabs()

    fun findTab(tabIndexId: String): MainTab? {
        if (tabIndexId.isEmpty()) {
            return null
        }
        return items.find { tab ->
            tab.tabKey == tabIndexId || tab.subTabs?.any { it.tabKey == tabIndexId } == true
        }
    }

    fun getTabIndex(tabIndexId: String): Int {
        if (tabIndexId.isEmpty()) {
            return 0
        }
        // A sub-tab match returns the parent tab's index, and an empty key or no match gives 0.
        return items.find { tab ->
            tab.tabKey == tabIndexId || tab.subTabs?.any { it.tabKey == tabIndexId } == true
        }?.index ?: 0
    }

}
