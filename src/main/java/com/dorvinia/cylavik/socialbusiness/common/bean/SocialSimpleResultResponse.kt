/*
 * Holds the result of a simple request: a code that stays -1 until set, a message, and an optional
 * prompt.
 */
package com.dorvinia.cylavik.socialbusiness.common.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 一些简单的cgi收到的response
 * */
class SocialSimpleResultResponse {
    var code: Int = -1
    var message: String = ""
        set(value) {
            MethodTracer.i(21745)
            field = value
            MethodTracer.o(21745)
        }
    var prompt: LZModelsPtlbuf.Prompt? = null
}
