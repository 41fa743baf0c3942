/*
 * Process-wide holder of the store tab list. setTabs replaces the contents and notifies tab-add
 * listeners only when the list goes from empty to non-empty. Example: first call with three tabs
 * notifies, a later call with two does not, and after clearTabs the next non-empty call notifies
 * again.
 */
package com.zentezo.hy.common.manager

import com.zentezo.hy.common.bean.StoreTabData
import com.dorvinia.cylavik.lzlogan.Logz
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class StoreTabManager {

    companion object {

        private var instance: StoreTabManager? = null

        private fun getInstance(): StoreTabManager? {
            if (instance == null) {
                instance = StoreTabManager()
            }
            return instance
        }

        /**
         * Synchronizing here serializes lazy creation for callers that go through get.
         */
        @Synchronized
        fun get(): StoreTabManager {
            return getInstance()!!
        }
    }

    /**
     * Copy-on-write lets the logging loop iterate over a snapshot even if another thread changes
     * the list.
     */
    private val tabs = CopyOnWriteArrayList<StoreTabData>()

    var tabAddListener: OnTabAddListener? = null

    private val tabAddListeners = ArrayList<OnTabAddListener>()

    fun setTabs(data: List<StoreTabData>) {
        // Must be read before clear, or it would always be true.
        val needNotifyTabAdd = tabs.isEmpty()
        tabs.clear()
        tabs.addAll(data)
        for (item in tabs) {
            Logz.tag("StoreTabManager")
                .i("name ${item.name}, isShow: ${item.isShow}, isSelected: ${item.isSelected}")
        }
        if (tabs.isNotEmpty() && needNotifyTabAdd) {
            notifyTabAdded()
        }
    }

    fun clearTabs() {
        tabs.clear()
    }

    private fun notifyTabAdded() {
        for (listener in tabAddListeners) {
            listener.onTabAdd()
        }
        // The single listener field is notified after every listener in the list.
        tabAddListener?.onTabAdd()
    }

    interface OnTabAddListener {
        fun onTabAdd()
    }
}
