/*
 * Toast entry points that all route to one lazily created SpiderToastInnerImpl. The internal
 * extensions either build a toast (the makeText forms, returned unshown) or show one (toastShort,
 * toastLong, toastShow). Int receivers are first turned into text by
 * SpiderToastInnerUtil.getString. The public functions below are thin wrappers over these and
 * choose a short or long duration.
 */
package com.zentezo.spider.toast.manager

import android.widget.Toast
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.toast.util.SpiderToastInnerUtil
import com.zentezo.spider.toast.contract.SpiderToastIContract
import com.zentezo.spider.toast.impl.SpiderToastInnerImpl

/**
 * Built on first toast use and shared by every function in this file.
 */
private val iContract by lazy {
    MethodTracer.i(94053)
    MethodTracer.i(94054)
    val a: SpiderToastIContract = SpiderToastInnerImpl()
    MethodTracer.o(94054)
    MethodTracer.o(94053)
    a
}

internal fun CharSequence.toastShortMakeText(): Toast {
    MethodTracer.i(94056)
    var it = this
    val makeText = iContract.makeText(it, Toast.LENGTH_SHORT)
    MethodTracer.o(94056)
    return makeText
}

internal fun CharSequence.toastLongMakeText(): Toast {
    MethodTracer.i(94057)
    var it = this
    val makeText = iContract.makeText(it, Toast.LENGTH_LONG)
    MethodTracer.o(94057)
    return makeText
}

internal fun CharSequence?.toastShort() {
    MethodTracer.i(94058)
    var it = this
    iContract.show(it, Toast.LENGTH_SHORT)
    MethodTracer.o(94058)
}

internal fun CharSequence?.toastLong() {
    MethodTracer.i(94059)
    var it = this
    iContract.show(it, Toast.LENGTH_LONG)
    MethodTracer.o(94059)
}

/**
 * duration goes to show() unchanged, with no check here.
 */
internal fun CharSequence?.toastShow(duration: Int) {
    MethodTracer.i(94060)
    var it = this
    iContract.show(it, duration)
    MethodTracer.o(94060)
}

internal fun Int.toastShortMakeText(): Toast {
    MethodTracer.i(94061)
    var it = this
    // The resource id is resolved through SpiderToastInnerUtil before the toast is built.
    val makeText = iContract.makeText(SpiderToastInnerUtil.getString(it), Toast.LENGTH_SHORT)
    MethodTracer.o(94061)
    return makeText
}

internal fun Int.toastLongMakeText(): Toast {
    MethodTracer.i(94062)
    var it = this
    val makeText = iContract.makeText(SpiderToastInnerUtil.getString(it), Toast.LENGTH_LONG)
    MethodTracer.o(94062)
    return makeText
}

internal fun Int.toastShort() {
    MethodTracer.i(94063)
    var it = this
    // Resolves the id, then hands off to the CharSequence extension, which posts the show to the
    // main thread.
    SpiderToastInnerUtil.getString(it).toastShort()
    MethodTracer.o(94063)
}

internal fun Int.toastLong() {
    MethodTracer.i(94064)
    var it = this
    SpiderToastInnerUtil.getString(it).toastLong()
    MethodTracer.o(94064)
}

internal fun Int.toastShow(duration: Int) {
    MethodTracer.i(94065)
    var it = this
    SpiderToastInnerUtil.getString(it).toastShow(duration)
    MethodTracer.o(94065)
}

/**
 * Short toasts by text or string resource id; a null or empty text shows nothing.
 */
fun showToast(msg: CharSequence?) {
    // The check sits here and not in toastShort(), which still posts for an empty non-null text.
    if (!msg.isNullOrEmpty()) {
        msg.toastShort()
    }
}

fun showToast(resId: Int) {
    // The resource id is not checked here; resolution happens in the extension.
    resId.toastShort()
}

fun showToastRes(resId: Int) {
    resId.toastShort()
}

/**
 * Behaves the same as showToast(msg), including the empty-text check.
 */
fun showShortToast(msg: CharSequence?) {
    showToast(msg)
}

fun showShortToast(resId: Int) {
    resId.toastShort()
}

fun showLongToast(msg: CharSequence?) {
    // Same empty check as showToast, with Toast.LENGTH_LONG.
    if (!msg.isNullOrEmpty()) {
        msg.toastLong()
    }
}

fun showLongToast(resId: Int) {
    resId.toastLong()
}

fun showShort(msg: CharSequence?) {
    showToast(msg)
}

fun toast(msg: CharSequence?) {
    showToast(msg)
}

/**
 * Receiver-less forms of the toasts above, for callers that pass the text or the string resource
 * id as an argument. Their JVM names differ from the extensions', which Java already calls as
 * toastShort(text) and toastLong(text).
 */
@JvmName("toastShortOf")
fun toastShort(msg: CharSequence?) {
    // Unlike showToast(msg), there is no empty check here: an empty non-null text still goes to
    // show().
    msg.toastShort()
}

@JvmName("toastShortOf")
fun toastShort(resId: Int) {
    resId.toastShort()
}

@JvmName("toastLongOf")
fun toastLong(msg: CharSequence?) {
    msg.toastLong()
}

@JvmName("toastLongOf")
fun toastLong(resId: Int) {
    resId.toastLong()
}
