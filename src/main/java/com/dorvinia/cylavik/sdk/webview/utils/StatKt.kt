/*
 * Exposes Statistic.out as a top-level property, and each read is wrapped in MethodTracer entry
 * and exit calls.
 */
@file:JvmName("StatKt")

package com.dorvinia.cylavik.sdk.webview.utils

import com.zentezo.component.basetool.common.Statistic
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

val statistic: Statistic
    get() {
        MethodTracer.i(92880)
        return Statistic.out.apply { MethodTracer.o(92880) }
    }
