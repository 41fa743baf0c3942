/*
 * Two helpers: one resolves a string resource through the core component's application, the other
 * tells whether an activity is neither finishing nor destroyed.
 */
package com.zentezo.spider.permission.intent.ext

import android.app.Activity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.core.SpiderCoreComponent

internal fun Int.getString(): String {
    MethodTracer.i(63774)
    var it = this
    val string = SpiderCoreComponent.get().getApplication().getString(it)
    MethodTracer.o(63774)
    return string
}

internal fun Activity.isNext(): Boolean {
    MethodTracer.i(63775)
    var it = this
    val next = !it.isFinishing && !it.isDestroyed
    MethodTracer.o(63775)
    return next
}
