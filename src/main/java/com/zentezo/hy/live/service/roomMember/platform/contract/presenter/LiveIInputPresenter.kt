/*
 * Requests the own user's info for a room and caches it, with no callback.
 */
package com.zentezo.hy.live.service.roomMember.platform.contract.presenter

interface LiveIInputPresenter {
    fun fetchMyLiveUserInfoSaveCache(liveId: Long)
}
