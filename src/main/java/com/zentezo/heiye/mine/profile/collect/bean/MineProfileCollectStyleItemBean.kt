/*
 * Base adapter item for the collection rows; groupIndex defaults to 0 until it is set.
 */
package com.zentezo.heiye.mine.profile.collect.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

open class MineProfileCollectStyleItemBean : ItemBean {
    companion object {
        const val TAG = "MineProfileCollectStyleItemBean"
    }

    /**
     * 属于哪个分类下
     */
    var groupIndex = 0
}
