/*
 * Forwards log messages to the shared Logger under tags that start with "MushRoom", with one
 * method per level from verbose to error. Each level passes a fixed number to Logger.log: verbose
 * 2, debug 3, info 4, warn 5 and error 6. Overloads that take a tag log under "MushRoom:tag", and
 * most untagged ones use the bare prefix. A null message, or a throwable with no message, is
 * logged as an empty string.
 */
package com.zentezo.component.mushroom.utils

import com.zentezo.component.basetool.common.Logger
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object MRLogUtils {
    private const val commonTag = "MushRoom"
    /**
     * Logger.out is fetched through a getter on every call rather than stored in a field.
     */
    private val log: Logger
        get() {
            MethodTracer.i(74807)
            val instans = Logger.out
            MethodTracer.o(74807)
            return instans
        }

    fun debug(tag: String, message: String?) {
        MethodTracer.i(74810)
        log.log(3, "$commonTag:$tag", message ?: "")
        MethodTracer.o(74810)
    }

    fun verbose(tag: String, message: String?) {
        MethodTracer.i(74808)
        log.log(2, "$commonTag:$tag", message ?: "")
        MethodTracer.o(74808)
    }

    fun info(tag: String, message: String?) {
        MethodTracer.i(74812)
        log.log(4, "$commonTag:$tag", message ?: "")
        MethodTracer.o(74812)
    }

    fun warn(tag: String, message: String?) {
        MethodTracer.i(74814)
        log.log(5, "$commonTag:$tag", message ?: "")
        MethodTracer.o(74814)
    }

    /**
     * A null tag becomes the text null in the template, so the tag is "MushRoom:null".
     */
    fun error(tag: String? = "", message: String?) {
        MethodTracer.i(74816)
        log.log(6, "$commonTag:$tag", message ?: "")
        MethodTracer.o(74816)
    }

    fun debug(message: String?) {
        MethodTracer.i(74811)
        log.log(3, commonTag, message ?: "")
        MethodTracer.o(74811)
    }

    fun verbose(message: String?) {
        MethodTracer.i(74809)
        log.log(2, commonTag, message ?: "")
        MethodTracer.o(74809)
    }

    fun info(message: String?) {
        MethodTracer.i(74813)
        log.log(4, commonTag, message ?: "")
        MethodTracer.o(74813)
    }

    fun warn(message: String?) {
        MethodTracer.i(74815)
        // Unlike the other untagged overloads, this tag keeps a trailing colon: "MushRoom:".
        log.log(5, "$commonTag:", message ?: "")
        MethodTracer.o(74815)
    }

    fun error(message: String?) {
        MethodTracer.i(74818)
        log.log(6, commonTag, message ?: "")
        MethodTracer.o(74818)
    }

    fun error(tag: String? = "", throwable: Throwable?) {
        MethodTracer.i(74819)
        // Only the throwable's message is logged, not its stack trace.
        log.log(6, "$commonTag:$tag", throwable?.message ?: "")
        MethodTracer.o(74819)
    }

    fun error(throwable: Throwable?) {
        MethodTracer.i(74821)
        log.log(6, "$commonTag:", throwable?.message ?: "")
        MethodTracer.o(74821)
    }
}
