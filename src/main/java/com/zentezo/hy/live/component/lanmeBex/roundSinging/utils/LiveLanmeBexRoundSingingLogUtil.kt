/*
 * Keeps one lazily built RoundSingingLogProvider behind `main`; Kotlin's default lazy is
 * synchronized, so every caller shares that single instance.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.utils

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveLanmeBexRoundSingingLogUtil {
    val main: BasicAbstractLogProvider by lazy { MethodTracer.i(9844); MethodTracer.i(9843); val provider = RoundSingingLogProvider(); MethodTracer.o(9843); MethodTracer.o(9844); provider }

}
