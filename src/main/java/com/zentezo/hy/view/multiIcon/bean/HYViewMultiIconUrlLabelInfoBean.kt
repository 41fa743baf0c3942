/*
 * Holds a URL label's address, action and aspect ratio, which defaults to 0.3f.
 */
package com.zentezo.hy.view.multiIcon.bean

import androidx.annotation.Keep

@Keep
data class HYViewMultiIconUrlLabelInfoBean (
        var url: String = "",

        /**
         * 宽高比
         *
         */
        var aspect: Float = 0.3f,
        var action: String = ""
)
