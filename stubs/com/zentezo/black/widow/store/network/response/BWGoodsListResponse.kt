// Stand-in for the outside store SDK's goods list response: code -1, an empty message and no goods
// unless set.
package com.zentezo.black.widow.store.network.response

import com.zentezo.black.widow.store.bean.BWGoodsInfo

class BWGoodsListResponse {
    private var code: Int = -1
    private var message: String = ""

    var shopStatus: Int = 0
    var goodCoinRate: Int = 0
    var goodsList: MutableList<BWGoodsInfo> = mutableListOf()

    //App在线状态，true：在线，false：离线
    var isAppOnline: Boolean = true

    fun code(): Int = code
    fun message(): String = message
}
