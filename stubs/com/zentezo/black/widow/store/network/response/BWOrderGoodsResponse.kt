// Stand-in for the outside store SDK's order response: code -1 and an empty message unless set.
package com.zentezo.black.widow.store.network.response

class BWOrderGoodsResponse {
    private var code: Int = -1
    private var message: String = ""

    fun code(): Int = code
    fun message(): String = message
}
