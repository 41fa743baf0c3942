/*
 * Builds a toast from text and a duration, or shows a message directly.
 */
package com.zentezo.spider.toast.contract

import android.widget.Toast

interface SpiderToastIContract {
    fun makeText(text: CharSequence, duration: Int): Toast
    fun show(msg: CharSequence?, duration: Int)
}
