package com.zentezo.hy.live.service.roomInfo.network.contract

import fm.ImageLoadOptions

interface LiveIShareInfoNetworkService {
    /**
     * onError receives a code string, not a readable message.
     */
    fun fetchShareInfo(liveId: Long, onSuccess: (ImageLoadOptions) -> Unit, onError: ((code: String) -> Unit))

    fun cancelFetchShareInfoRequest()
}
