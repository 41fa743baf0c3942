// Stand-in for the outside store SDK's balance response: code -1 and an empty message unless set.
package com.zentezo.black.widow.store.network.response

class BWCurrencyResponse {
    private var code: Int = -1
    private var message: String = ""

    /** 抵扣 */
    var deduction: Int = 0

    fun code(): Int = code
    fun message(): String = message
}
