/*
 * Declares the Reporter through which caught errors are handed on. Each report carries its time,
 * page, whether the app was in front, the library, module and thread names, and optional custom
 * data.
 */
package com.zentezo.component.basetool.common

/**
 * Where caught errors and exceptions of the app are handed to be reported.
 */
object ExceptionReporter {

    interface Reporter {
        /**
         * This method carries a message with an optional throwable, while reportException requires
         * the throwable and has no message.
         */
        fun reportErrorMsg(
            time: Long,
            page: String?,
            foreground: Boolean,
            libName: String,
            moduleName: String?,
            threadName: String,
            errMsg: String,
            exception: Throwable?,
            customInfo: Map<String, String>?
        )

        fun reportException(
            time: Long,
            page: String?,
            foreground: Boolean,
            libName: String,
            moduleName: String?,
            threadName: String,
            exception: Throwable,
            customInfo: Map<String, String>?
        )
    }
}
