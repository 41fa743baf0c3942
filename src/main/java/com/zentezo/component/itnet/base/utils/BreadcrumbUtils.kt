/*
 * Forwards itnet breadcrumbs to GlobalBreadcrumbReporter, stamping each with the current
 * wall-clock time.
 */
package com.zentezo.component.itnet.base.utils

import com.zentezo.component.basetool.common.GlobalBreadcrumbReporter

/**
 * itnet 的面包屑，经 GlobalBreadcrumbReporter 记录
 */
object BreadcrumbUtils {

    @JvmStatic
    fun appendBreadcrumb(category: String, type: String, message: String, data: Map<String, Any?>) {
        // The reporter takes type before category, the reverse of this method's parameters.
        GlobalBreadcrumbReporter.appendBreadcrumb(System.currentTimeMillis(), type, category, message, data, false)
    }
}
