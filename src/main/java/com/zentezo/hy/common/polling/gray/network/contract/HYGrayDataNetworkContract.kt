/*
 * Fetches gray info through two optional callbacks, both null by default, so callers may leave
 * either out.
 */
package com.zentezo.hy.common.polling.gray.network.contract

import com.zentezo.hy.common.polling.gray.network.model.HYGrayInfoBizModel

interface HYGrayDataNetworkContract {
    fun fetchGrayInfoData(
        onSuccess: ((List<HYGrayInfoBizModel>) -> Unit)? = null,
        onFail: ((code: Int, msg: String) -> Unit)? = null
    )

}
