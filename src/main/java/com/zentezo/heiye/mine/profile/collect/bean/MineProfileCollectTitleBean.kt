/*
 * Group header row of the collection list; type defaults to 0 while title and action start null.
 */
package com.zentezo.heiye.mine.profile.collect.bean

class MineProfileCollectTitleBean : MineProfileCollectStyleItemBean() {

    companion object {
        const val TAG = "MineProfileCollectTitleBean"
    }

    // 分组类型
    var type = 0

    // 标题文案
    var title: String? = null

    // 跳转的协议
    var action: String? = null
}
