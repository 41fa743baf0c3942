/*
 * Posts a home tab click event carrying parent tab id, item id and source; the event name is a
 * mutable shared property.
 */
package app.stat.home

import com.dorvinia.cylavik.rds.RDSAgent

/**
 * Note: 首页tab点击事件上报器
 */
object HomeTabEventReporter {
    var eventName: String = "EVENT_HEIYE_HOME_PAGE_INDEX"

    fun reportTabClick(parentId: String, secondId: String, source: Int) {
        val params = LinkedHashMap<String, Any>()
        params["parentTabId"] = parentId
        params["tabItemIndex"] = secondId
        params["source"] = source
        RDSAgent.postEvent(eventName, params)
    }
}
