/*
 * Declares the callback-based way to fetch the player's current currency.
 */
package com.zentezo.black.widow.store.contract

import com.zentezo.black.widow.store.network.response.BWCurrencyResponse

interface BWICurrencyServiceContract {

    /**
     * 获取当前玩家货币
     */
    fun getCurrency(callback: (BWCurrencyResponse) -> Unit)
}
