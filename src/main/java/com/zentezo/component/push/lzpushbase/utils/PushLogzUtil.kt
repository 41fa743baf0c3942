/*
 * Forwards each call to Logz under a tag at the matching level. An overload without a tag always
 * uses the default, and a null tag falls back to it too. Each function returns whatever the Logz
 * call returns.
 */
package com.zentezo.component.push.lzpushbase.utils

import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 推送 SDK的日志，经 Logz 写入，缺省 tag 为 "LzPush"
 */
object PushLogzUtil {
    private const val TAG = "LzPush"

    @JvmStatic
    fun logD(msg: String?) = Logz.tag(TAG).d(msg)

    /**
     * Extra args are handed on to Logz unchanged, spread as its vararg.
     */
    @JvmStatic
    fun logD(tag: String?, msg: String?, vararg args: Any?) = Logz.tag(tag ?: TAG).d(msg, *args)

    @JvmStatic
    fun logI(msg: String?) = Logz.tag(TAG).i(msg)

    @JvmStatic
    fun logI(tag: String?, msg: String?, vararg args: Any?) = Logz.tag(tag ?: TAG).i(msg, *args)

    @JvmStatic
    fun logW(msg: String?) = Logz.tag(TAG).w(msg)

    @JvmStatic
    fun logW(tag: String?, msg: String?, vararg args: Any?) = Logz.tag(tag ?: TAG).w(msg, *args)

    /**
     * Throwable overloads pass the throwable alone, with no message text.
     */
    @JvmStatic
    fun logW(tag: String?, t: Throwable?) = Logz.tag(tag ?: TAG).w(t)

    @JvmStatic
    fun logE(msg: String?) = Logz.tag(TAG).e(msg)

    @JvmStatic
    fun logE(t: Throwable?) = Logz.tag(TAG).e(t)

    @JvmStatic
    fun logE(tag: String?, msg: String?, vararg args: Any?) = Logz.tag(tag ?: TAG).e(msg, *args)

    @JvmStatic
    fun logE(tag: String?, t: Throwable?) = Logz.tag(tag ?: TAG).e(t)
}
