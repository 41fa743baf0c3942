/*
 * Lets the host receive breadcrumbs, which are short timed records with a type, a category and
 * optional data, and also named events with optional data.
 */
package com.zentezo.component.basetool.common

/**
 * 面包屑上报器：记录一条面包屑（最近发生的事）或上报一个事件
 */
interface BreadcrumbReporter {
    /**
     * @param fixed 为 true 时该面包屑常驻，不随旧条目被挤出
     */
    fun appendBreadcrumb(
        timestamp: Long,
        type: String,
        category: String,
        message: String,
        data: Map<String, Any?>?,
        fixed: Boolean
    )

    fun reportEvent(eventName: String, eventData: Map<String, Any?>?)
}
