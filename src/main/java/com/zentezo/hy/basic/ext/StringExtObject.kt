package com.zentezo.hy.basic.ext

import app.common.ResourceStrings

object StringExt {

    /**
     * The string of resId from the application's resources.
     */
    @JvmStatic
    fun getString(resId: Int): String = ResourceStrings.getString(resId)

    /**
     * The text as it is shown: null shows as "".
     */
    @JvmStatic
    fun toDisplayText(text: String?): String = text ?: ""
}
