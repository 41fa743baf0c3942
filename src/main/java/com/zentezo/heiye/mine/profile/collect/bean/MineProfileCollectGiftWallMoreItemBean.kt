/*
 * Gift wall "more" row that carries only an action, which is null until it is assigned.
 */
package com.zentezo.heiye.mine.profile.collect.bean

class MineProfileCollectGiftWallMoreItemBean : MineProfileCollectStyleItemBean() {
    companion object {
        const val TAG = "MineProfileCollectGiftWallMoreItemBean"
    }

    var action: String? = null   // 跳转的协议
}
