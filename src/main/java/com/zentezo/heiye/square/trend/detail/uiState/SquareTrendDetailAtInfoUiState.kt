/*
 * A Serializable copy of one mention entry from SquareTrendDetailAtInfoBizModel, holding the same
 * five fields as mutable properties.
 */
package com.zentezo.heiye.square.trend.detail.uiState

import com.zentezo.heiye.square.trend.detail.network.model.SquareTrendDetailAtInfoBizModel
import java.io.Serializable

class SquareTrendDetailAtInfoUiState : Serializable {
    var text: String? = null
    var userID: Long = 0
    var action: String? = null
    var rule: String? = null
    var operateType: Int = 0

    companion object {
        const val TAG = "SquareTrendDetailAtInfoUiState"

        /**
         * Returns null when data is null; otherwise returns a new instance with each field copied
         * one to one.
         */
        fun from(data: SquareTrendDetailAtInfoBizModel?): SquareTrendDetailAtInfoUiState? {
            return data?.let {
                SquareTrendDetailAtInfoUiState().apply {
                    text = it.text
                    userID = it.userID
                    action = it.action
                    rule = it.rule
                    operateType = it.operateType
                }
            }
        }
    }
}
