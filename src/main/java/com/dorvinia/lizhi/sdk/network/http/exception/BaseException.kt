package com.dorvinia.lizhi.sdk.network.http.exception

/**
 * A failed http call as its listeners get it: a code and a message. An http error keeps the
 * response's status code and message; any other failure takes code -1 and its own message.
 */
class BaseException(val code: Int, override val message: String?) : Exception(message) {

    companion object {
        @JvmStatic
        fun handleException(e: Throwable): BaseException =
            if (e is OkHttpException) BaseException(e.code(), e.message()) else BaseException(-1, e.message)
    }
}
