/*
 * Adds an idl() extension on ITNet that returns the ITClient companion object itself.
 */
package com.zentezo.itnet.lthrift

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

private const val DEFAULT_TIME_OUT = 60

/**
 * 创建一个 idl 客户端
 */
fun ITNet.idl(): ITClient.Companion {
    MethodTracer.i(70232)
    val companion = ITClient
    MethodTracer.o(70232)
    return companion
}
