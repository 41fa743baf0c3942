/*
 * Declares a logging contract with verbose, debug, error and info levels, each taking a tag and a
 * nullable message, optionally with a throwable.
 */
package com.zentezo.walrus.common.utils

interface IWalrusLog {

    fun v(tag: String, msg: String?)

    fun v(tag: String, msg: String?, throwable: Throwable)

    fun d(tag: String, msg: String?)

    fun d(tag: String, msg: String?, throwable: Throwable)

    fun e(tag: String, msg: String?)

    fun e(tag: String, msg: String?, throwable: Throwable)

    fun i(tag: String, msg: String?)

    fun i(tag: String, msg: String?, throwable: Throwable)
}
