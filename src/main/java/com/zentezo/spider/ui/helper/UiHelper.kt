package com.zentezo.spider.ui.helper

import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.ui.util.SpiderUiUtil

/**
 * Small helpers of the spider-ui dialogs: fragment tags, colours and dp sizes.
 */
object UiHelper {

    /** A new fragment tag on every call: the current time, as the spider dialogs tag themselves. */
    fun createTag(): String = SpiderDialogUtil.formatNow()

    fun getColor(colorRes: Int): Int = SpiderUiUtil.getColor(colorRes)

    fun dp2px(dp: Int): Int = SpiderUiUtil.dpToPxInt(dp)
}
