/*
 * Data holder for an image label: icon link, aspect ratio and jump action.
 */
package com.zentezo.hy.common.bean

data class CommonUrlLabelInfoBean(
    /**
     * 图标链接
     */
    var url: String = "",

    /**
     * 宽高比
     */
    var aspect: Float = 0.3f,

    /**
     * 跳转action
     */
    var action: String = "",

    ) {
}
