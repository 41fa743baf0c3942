/*
 * Wraps one label as either a URL label or a text label, with type holding TYPE_ICON_URL (1) or
 * TYPE_ICON_TEXT (2), defaulting to 0.
 */
package com.zentezo.hy.view.multiIcon.bean

import androidx.annotation.Keep

/**
 * 通用图标业务包装
 *
 */
@Keep
class HYViewMultiIconLabelInfoBean {
    companion object {
        const val TAG = "CommonIconInfoBean"
        const val TYPE_ICON_URL = 1
        const val TYPE_ICON_TEXT = 2
    }

    /**
     * 1、特效图标
     * 2、文本标签
     */
    var type = 0

    var urlLabel: HYViewMultiIconUrlLabelInfoBean? = null
    var textLabel: HYViewMultiIconTextLabelInfoBean? = null
}
