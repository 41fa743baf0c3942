/*
 * One callback carries a font result, an effect result and an error message, each nullable.
 */
package com.zentezo.walrus.resource.callback

import com.zentezo.walrus.download.bean.WalrusEffectResult
import com.zentezo.walrus.download.bean.WalrusFontResult

interface WalrusFontEffectListener {
    fun onResult(
        fontResult: WalrusFontResult?,
        effectResult: WalrusEffectResult?,
        errorMessage: String?
    )
}
