package com.dorvinia.cylavik.lzlogan.common

import android.util.Log

/**
 * Turns throwables and objects into log text.
 */
object LogFormatter {

    /** The formatted message (if any) followed by the throwable's stack trace. */
    fun formatThrowable(throwable: Throwable?, format: String?, vararg args: Any?): String {
        val message = if (format != null && args.isNotEmpty()) {
            try {
                String.format(format, *args)
            } catch (e: Exception) {
                args.fold(format) { acc, arg -> "$acc $arg" }
            }
        } else {
            format
        }
        val trace = throwable?.let { Log.getStackTraceString(it) }
        return listOfNotNull(message, trace).joinToString("\n")
    }

    /**
     * The object's text; arrays and collections list their items, a throwable gives its stack
     * trace. With methodCount above 0 the calling methods are appended, at most methodCount.
     */
    fun formatObject(obj: Any?, methodCount: Int): String {
        val text = when (obj) {
            null -> "null"
            is Throwable -> Log.getStackTraceString(obj)
            is Array<*> -> obj.contentDeepToString()
            is IntArray -> obj.contentToString()
            is LongArray -> obj.contentToString()
            is ByteArray -> obj.contentToString()
            is Collection<*> -> obj.joinToString(prefix = "[", postfix = "]")
            is Map<*, *> -> obj.entries.joinToString(prefix = "{", postfix = "}") { "${it.key}=${it.value}" }
            else -> obj.toString()
        }
        if (methodCount <= 0) {
            return text
        }
        val callers = Thread.currentThread().stackTrace
            .dropWhile { it.className.startsWith("java.") || it.className.startsWith("dalvik.") }
            .filterNot { it.className.startsWith("com.dorvinia.cylavik.lzlogan.") }
            .take(methodCount)
            .joinToString("\n") { "    at $it" }
        return if (callers.isEmpty()) text else "$text\n$callers"
    }
}
