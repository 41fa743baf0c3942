/*
 * Wraps an okhttp3 Response in an unchecked exception whose message reads "HTTP <code> <message>",
 * and keeps the status code and reason phrase for callers through code() and message().
 */
package com.dorvinia.lizhi.sdk.network.http.exception

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.Objects
import okhttp3.Response

class OkHttpException(@Transient private val response: Response) :
    RuntimeException(getMessage(response)) {
    fun code(): Int {
        return code
    }

    fun message(): String {
        return exceptionMessage
    }

    private val code: Int
    private var exceptionMessage: String

    init {
        code = response.code
        exceptionMessage = response.message
    }

    companion object {
        /**
         * Runs as the superclass constructor argument, before this class's fields are set; for
         * example, code 404 with message "Not Found" gives "HTTP 404 Not Found".
         */
        private fun getMessage(response: Response): String {
            MethodTracer.j(41897)
            Objects.requireNonNull(response, "response == null")
            val s = "HTTP " + response.code + " " + response.message
            MethodTracer.m(41897)
            return s
        }
    }
}
