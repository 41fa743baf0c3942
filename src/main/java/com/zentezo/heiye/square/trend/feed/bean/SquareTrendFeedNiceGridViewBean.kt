/*
 * Serializable grid item that holds an image URL and override dimensions. Width and height stay
 * zero until set.
 */
package com.zentezo.heiye.square.trend.feed.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import java.io.Serializable

class SquareTrendFeedNiceGridViewBean : ItemBean, Serializable {
    var resourceURL: String? = null
    var overrideWidth: Int = 0
    var overrideHeight: Int = 0

    companion object {
        const val TAG = "SquareTrendFeedNiceGridViewBean"
    }
}
