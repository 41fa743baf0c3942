/*
 * Tagged logging contract for debug, info, warning and error levels, where warnings and errors may
 * carry a throwable.
 */
package com.zentezo.walrus.download.walrusdownloader.utils

/**
 * 类描述：DLLogger
 *
 */
interface DLLogger {
  fun d(tag: String, message: String)
  fun e(tag: String, message: String, tr: Throwable?)
  fun i(tag: String, message: String)
  fun w(tag: String, message: String, tr: Throwable?)
}
