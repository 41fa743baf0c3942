/*
 * Handles a failed cover selection in an Rx chain by printing the stack trace and logging a debug
 * message, without rethrowing.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.view.fragments

import com.dorvinia.cylavik.lzlogan.Logz
import io.reactivex.functions.Consumer

internal object CoverSelectErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        e.printStackTrace()
        Logz.d("选择封面失败！")
    }
}
