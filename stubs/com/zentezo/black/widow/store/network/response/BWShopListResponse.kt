// Stand-in for the outside store SDK's shop list response: code -1, an empty message and no shops
// unless set.
package com.zentezo.black.widow.store.network.response

import com.zentezo.black.widow.store.bean.BWShopInfo

class BWShopListResponse {
    private var code: Int = -1
    private var message: String = ""

    var shopList: MutableList<BWShopInfo> = mutableListOf()
    var hasNext: Int = 0

    /** 性能数据记录ID */
    var performanceId: String = ""

    fun code(): Int = code
    fun message(): String = message
}
