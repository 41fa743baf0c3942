/*
 * Data-free list item for an empty view that exposes only a TAG constant.
 */
package com.zentezo.hy.common.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 空视图列表
 */
class CommonEmptyItemBean: ItemBean {

    companion object {
        const val TAG = "CommonEmptyItemBean"
    }
}
