/*
 * Wraps one lazily created LiveUserInfoNetworkService and forwards admin-list, manager-setting and
 * super-permission requests to it with the caller's callbacks unchanged. Results come back only
 * through those callbacks. The class adds no threading, caching or error mapping of its own.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.repository

import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService
import com.zentezo.hy.live.service.roomMember.bean.response.LiveGetTargetUserListResponse
import com.zentezo.hy.live.service.roomMember.bean.response.LiveSettingManagerResponse
import com.zentezo.hy.basic.temp.live.bean.LiveSuperPermissionInfo

class LiveRoomMemberAdminRepository {
    companion object {
        /**
         * The admin limit is a public constant for callers to read; none of the methods below
         * check it.
         */
        const val MAX_ADMIN_COUNT = 8
    }

    /**
     * The service is created on first use, and every later call on this repository reuses that
     * same instance.
     */
    private val mLiveUserInfoNetworkService: LiveUserInfoNetworkService by lazy {
        LiveUserInfoNetworkService()
    }

    fun getLiveUserInfoNetworkService(): LiveUserInfoNetworkService {
        return mLiveUserInfoNetworkService
    }

    /**
     * The page argument is passed where the service expects the list position, and both success
     * and error are handed straight through.
     */
    fun fetchLiveManagerUserList2(
        liveId: Long,
        page: Int,
        performanceId: String,
        success: (LiveGetTargetUserListResponse) -> Unit,
        error: () -> Unit
    ) {
        getLiveUserInfoNetworkService().fetchLiveManagerUserList(liveId, page, performanceId, success, error)
    }

    fun fetchLiveSettingManager2(
        liveId: Long,
        userId: Long,
        operation: Int,
        success: (LiveSettingManagerResponse?) -> Unit
    ) {
        // The success callback may get null, so callers must handle a null response; this method
        // takes no error callback.
        getLiveUserInfoNetworkService().fetchLiveSettingManager(liveId, userId, operation, success)

    }

    /**
     * Same shape as fetchLiveSettingManager2 but sent through editSuperPermission; success
     * receives the user's new super-permission info.
     */
    fun editSuperPermission2(liveId: Long, userId: Long, operation: Int, success: (LiveSuperPermissionInfo) -> Unit) {
        getLiveUserInfoNetworkService().editSuperPermission(liveId, userId, operation, success)
    }
}
