/*
 * Carries one page of list items, a last-page flag, and an isRefresh flag that starts false.
 */
package com.zentezo.hy.common.mvvm.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class ListResult<T>(var isLastPage: Boolean, data: List<T>) {
    var data: List<T> = data
        set(value) {
            MethodTracer.i(42929)
            field = value
            MethodTracer.o(42929)
        }
    var isRefresh: Boolean = false
}
