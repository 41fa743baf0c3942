/*
 * Converts a balance reply into an ItemTypeRegistry result that carries the deduction amount
 * together with a result code and message.
 */
package com.zentezo.black.widow.store.network.response

import base.ItemTypeRegistry
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.commons.amusement.blackwidow.response.UserBalanceResponse

class BWCurrencyResponse : ItemTypeRegistry() {

    /**
     * 抵扣
     */
    var deduction: Int = 0

    companion object {
        fun from(response: UserBalanceResponse?, code: Int?, message: String?): BWCurrencyResponse {
            MethodTracer.i(93125)
            val currencyResponse = BWCurrencyResponse()
            if (response != null) {
                currencyResponse.deduction = response.deduction ?: 0
            }
            // Code falls back to -1 and message to an empty string; a null response still yields a
            // result, with deduction left at 0.
            currencyResponse.setCode(code ?: -1)
            currencyResponse.setMessage(message ?: "")
            MethodTracer.o(93125)
            return currencyResponse
        }
    }

}
