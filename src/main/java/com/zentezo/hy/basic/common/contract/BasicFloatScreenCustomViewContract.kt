/*
 * Declares one rendering call taking a nullable business model and a nullable animation listener.
 */
package com.zentezo.hy.basic.common.contract

import com.zentezo.hy.basic.common.network.model.BasicFloatScreenBizModel

interface BasicFloatScreenCustomViewContract {
    fun renderView(
        bizModel: BasicFloatScreenBizModel?,
        animContract: BasicFloatScreenAnimListenerContract?
    )
}
