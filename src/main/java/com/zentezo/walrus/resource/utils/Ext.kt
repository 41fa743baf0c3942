/*
 * Maps a download request to a numeric resource type code, chosen by the request's runtime class.
 */
package com.zentezo.walrus.resource.utils

import com.zentezo.walrus.download.bean.WalrusAvatarRequest
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusFontRequest
import com.zentezo.walrus.download.bean.WalrusImageRequest
import com.zentezo.walrus.download.bean.WalrusNormalRequest
import com.zentezo.walrus.download.bean.WalrusResourceRequest

fun getResourceType(request: WalrusResourceRequest): Int {
    // Branches are tested from top to bottom, so the first matching type wins. For example, a
    // WalrusFontRequest gets 2, and an unmatched request type gets 0.
    return when (request) {
        is WalrusEffectRequest -> 1
        is WalrusFontRequest -> 2
        is WalrusAvatarRequest -> 3
        is WalrusImageRequest -> 4
        is WalrusNormalRequest -> 5
        else -> 0
    }
}
