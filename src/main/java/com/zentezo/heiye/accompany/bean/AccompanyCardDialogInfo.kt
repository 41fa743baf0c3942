/*
 * Holds whether a card dialog is shown, plus its count and values, copied from a
 * CardDialogResponse.
 */
package com.zentezo.heiye.accompany.bean

import fm.lizhi.hy.asset.protocol.service.CardDialogResponse

class AccompanyCardDialogInfo {
    /**
     * 0 hidden, 1 show
     */
    var isShow: Int? = 0
    var count: Long? = 0L
    var values: Long? = 0

    companion object {
        /**
         * HIDDEN_TYPE and SHOW_TYPE are the two values isShow is compared with.
         */
        const val HIDDEN_TYPE = 0
        const val SHOW_TYPE = 1
        /**
         * Copies fields as they are, so null response fields replace the defaults.
         */
        fun from(response: CardDialogResponse): AccompanyCardDialogInfo {
            return AccompanyCardDialogInfo().apply {
                isShow = response.isShow
                count = response.count
                values = response.values
            }
        }
    }
}
