/*
 * Wraps an optional callback in a function object that first caches the response's users and then
 * passes the same response on.
 */
package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserInfoResponse

import app.user2.LiveUserCache

/**
 * 文件： FetchLiveUserInfoSaveCacheAction
 * 功能： 获取直播用户信息后写入缓存
 */
internal class FetchLiveUserInfoSaveCacheAction(
    private val callback: ((LiveUserInfoResponse) -> Unit)?,
) : (LiveUserInfoResponse) -> Unit {

    override fun invoke(response: LiveUserInfoResponse) {
        // An empty user list skips the cache write, but the callback still receives the response.
        if (response.userList.isNotEmpty()) {
            LiveUserCache.getInstance().cacheUsers(response.userList)
        }
        callback?.invoke(response)
    }
}
