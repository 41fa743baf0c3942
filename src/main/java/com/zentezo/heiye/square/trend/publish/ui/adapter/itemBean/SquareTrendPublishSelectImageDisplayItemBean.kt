package com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * One tile of the picked-image grid: a picked image (imagePath), or the add tile (isSelected).
 */
class SquareTrendPublishSelectImageDisplayItemBean : ItemBean {

    var imagePath: String? = null

    var isSelected: Boolean = false
}
