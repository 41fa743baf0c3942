/*
 * Builds a SingleButtonDialogFooter by applying the caller's init block to a new Builder and
 * calling build.
 */
package com.zentezo.hy.basic.ui.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

fun singleButtonFooter(init: SingleButtonDialogFooter.Builder.() -> Unit): SingleButtonDialogFooter {
    MethodTracer.i(47532)
    val runCatching = SingleButtonDialogFooter.Builder()
        .apply(init)
        .build()
    MethodTracer.o(47532)
    return runCatching
}
