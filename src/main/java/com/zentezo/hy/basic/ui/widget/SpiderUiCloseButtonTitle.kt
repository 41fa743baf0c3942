/*
 * Builds a CloseTitleDialogTitle by applying the caller's init block to a new Builder and calling
 * build.
 */
package com.zentezo.hy.basic.ui.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

fun simpleCloseButtonTitle(init: CloseTitleDialogTitle.Builder.() -> Unit): CloseTitleDialogTitle {
    MethodTracer.i(47541)
    val runCatching = CloseTitleDialogTitle.Builder()
        .apply(init)
        .build()
    MethodTracer.o(47541)
    return runCatching
}
