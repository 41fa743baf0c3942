/*
 * Holds the background image URLs and action strings for the accompany screen, filled from an
 * AccompanyConfigResponse.
 */
package com.zentezo.heiye.accompany.bean

import fm.lizhi.hy.asset.protocol.service.AccompanyConfigResponse

class AccompanyConfigInfo {
    var bgUrl: String? = ""
    var cardDetailAction: String? = ""
    var marketBtnBgUrl: String? = ""
    var marketListBgUrl: String? = ""
    var strategyAction: String? = ""
    var orderDetailAction: String? = ""

    companion object{
        /**
         * Copies all six fields directly; a null in the response overwrites the empty-string
         * default with null.
         */
        fun from(response: AccompanyConfigResponse): AccompanyConfigInfo {
            return AccompanyConfigInfo().apply {
                bgUrl = response.bgUrl
                cardDetailAction = response.cardDetailAction
                marketBtnBgUrl = response.marketBtnBgUrl
                marketListBgUrl = response.marketListBgUrl
                strategyAction = response.strategyAction
                orderDetailAction = response.orderDetailAction
            }
        }
    }

}
