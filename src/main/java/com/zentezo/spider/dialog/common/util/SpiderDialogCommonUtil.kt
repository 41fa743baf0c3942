package com.zentezo.spider.dialog.common.util

import com.zentezo.spider.ui.util.SpiderUiUtil

/**
 * Scope for building dialogs and pop windows: inside SpiderDialogCommonUtil.run { } sizes are
 * written as 20.dp and colour resources as R.color.x.color.
 */
object SpiderDialogCommonUtil {

    val Int.dp: Int
        get() = SpiderUiUtil.dpToPxInt(this)

    val Int.color: Int
        get() = SpiderUiUtil.getColor(this)
}
