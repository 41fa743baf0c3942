/*
 * Wraps one label as an image or text bean; type, matched against the two constants, says which
 * bean to read.
 */
package com.zentezo.hy.common.bean

class CommonLabelInfoBean {
    var type: Int = 0
    var urlLabel: CommonUrlLabelInfoBean? = null
    var textLabel: CommonTextLabelInfoBean? = null

    companion object {
        const val TYPE_ICON_URL: Int = 1
        const val TYPE_ICON_TEXT: Int = 2
        const val TAG = "CommonIconInfoBean"
    }
}
