/*
 * Each level helper is a default method that fixes the Android priority, VERBOSE through ERROR,
 * and passes its arguments to one of the three log overloads, so an implementer writes only those
 * three and gets all twenty-five helpers.
 */
package com.dorvinia.cylavik.lzlogan.tree

import android.util.Log

/**
 * 一棵日志树：实现三种 log，按级别的 v/d/i/w/e 都转到这三种 log 上
 */
interface ITree {

    /**
     * 日志 tag，由实现决定，默认没有
     */
    val tag: String?
        get() = null

    /**
     * Reached by the plain message helpers with an empty args array and by the vararg helpers with
     * the caller's args; a null message arrives unchanged.
     */
    fun log(priority: Int, message: String?, vararg args: Any?)

    /**
     * The throwable-only helpers pass a null message and no args, so an implementation must accept
     * a null message beside a non-null throwable.
     */
    fun log(priority: Int, throwable: Throwable?, message: String?, vararg args: Any?)

    /**
     * A String argument resolves to the message helpers and a Throwable to the throwable helpers,
     * as the more specific overloads, so this receives other objects.
     */
    fun log(priority: Int, obj: Any?)

    fun v(message: String?) = log(Log.VERBOSE, message)

    fun v(message: String?, vararg args: Any?) = log(Log.VERBOSE, message, *args)

    fun v(t: Throwable?) = log(Log.VERBOSE, t, null)

    fun v(t: Throwable?, message: String?, vararg args: Any?) = log(Log.VERBOSE, t, message, *args)

    fun v(o: Any?) = log(Log.VERBOSE, o)

    fun d(message: String?) = log(Log.DEBUG, message)

    fun d(message: String?, vararg args: Any?) = log(Log.DEBUG, message, *args)

    fun d(t: Throwable?) = log(Log.DEBUG, t, null)

    fun d(t: Throwable?, message: String?, vararg args: Any?) = log(Log.DEBUG, t, message, *args)

    fun d(o: Any?) = log(Log.DEBUG, o)

    fun i(message: String?) = log(Log.INFO, message)

    fun i(message: String?, vararg args: Any?) = log(Log.INFO, message, *args)

    fun i(t: Throwable?) = log(Log.INFO, t, null)

    fun i(t: Throwable?, message: String?, vararg args: Any?) = log(Log.INFO, t, message, *args)

    fun i(o: Any?) = log(Log.INFO, o)

    fun w(message: String?) = log(Log.WARN, message)

    fun w(message: String?, vararg args: Any?) = log(Log.WARN, message, *args)

    fun w(t: Throwable?) = log(Log.WARN, t, null)

    fun w(t: Throwable?, message: String?, vararg args: Any?) = log(Log.WARN, t, message, *args)

    fun w(o: Any?) = log(Log.WARN, o)

    /**
     * The five shapes of v, d, i and w repeat here at Log.ERROR.
     */
    fun e(message: String?) = log(Log.ERROR, message)

    fun e(message: String?, vararg args: Any?) = log(Log.ERROR, message, *args)

    fun e(t: Throwable?) = log(Log.ERROR, t, null)

    fun e(t: Throwable?, message: String?, vararg args: Any?) = log(Log.ERROR, t, message, *args)

    fun e(o: Any?) = log(Log.ERROR, o)
}
