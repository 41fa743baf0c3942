/*
 * Fetches info for several users in a room, caches it, and signals completion without data.
 */
package com.zentezo.hy.live.service.roomMember.platform.contract.presenter

interface LiveIUserInfoPresenter {
    /**
     * 添加缓存逻辑结合的网络请求
     */
    fun fetchLiveUserInfoAndSaveCache(liveId: Long, userId: Long, userIds: MutableList<Long>, callback: (() -> Unit)?)
}
