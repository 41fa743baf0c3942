/*
 * Declares a share-info fetch that delivers a LiveShareInfoBean through an optional callback and
 * has no error path.
 */
package com.zentezo.hy.live.service.roomInfo.platform.contract.presenter

import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean

interface LiveIShareInfoPresenter {
    fun fetchShareInfo(liveId: Long, callback: ((bean: LiveShareInfoBean) -> Unit)?)
}
