/*
 * Declares a cancellable, callback-based share-info fetch for a room that reports failure through
 * a string code.
 */
package com.zentezo.hy.live.service.roomInfo.network.contract

import result.LiveShareInfoResultBean

interface LiveIShareInfoNetworkService {
    fun fetchShareInfo(liveId: Long, onSuccess: (LiveShareInfoResultBean) -> Unit, onError: ((code: String) -> Unit))

    fun cancelFetchShareInfoRequest()
}
