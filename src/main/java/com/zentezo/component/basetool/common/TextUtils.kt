package com.zentezo.component.basetool.common

/**
 * Text checks that work without the Android framework.
 */
object TextUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = isEmpty(text)
}

fun CharSequence?.isEmptyText(): Boolean = TextUtils.isEmpty(this)
