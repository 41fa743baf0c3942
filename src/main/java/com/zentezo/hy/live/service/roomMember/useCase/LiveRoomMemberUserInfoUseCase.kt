/*
 * Keeps a local copy of a room's admin list and super-permission counts, then patches it after
 * admin removals and super-permission edits. fetchLiveManagerUserList needs a refreshType 1 call
 * first, because only that call clears the list and loads both counts; later pages append to it.
 * The other two methods update that cached state from their responses. They hand the caller the
 * new count or a rebuilt, sorted and deduplicated list, so callers see the change without
 * refetching.
 */
package com.zentezo.hy.live.service.roomMember.useCase

import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser
import fm.lizhi.hy.live.protocol.LiveRoomManagerSuperPermissionInfo
import com.zentezo.hy.live.component.roomMember.util.LiveRoomMemberLogUtil
import com.zentezo.hy.live.component.roomMember.util.RoomAdminListHelper
import com.zentezo.hy.live.service.roomMember.bean.LiveRoomMemberAdminCountBizModel
import com.zentezo.hy.live.service.roomMember.bean.LiveRoomMemberAdminInfoBizModel
import com.zentezo.hy.live.service.roomMember.bean.response.LiveGetTargetUserListResponse
import com.zentezo.hy.live.service.roomMember.mvvm.repository.LiveRoomMemberAdminRepository

/**
 *  description: 房间管理UseCase
 */
class LiveRoomMemberUserInfoUseCase(private val repository: LiveRoomMemberAdminRepository) {

    companion object {
        const val MAX_COUNT = 8 // 超管数量最大值
    }

    /**
     * Starts at 0, is set from a refresh response, and then moves by one on each successful
     * removal or edit.
     */
    private var superPermissionCount: Int = 0

    private var superPermissionMaxCount: Int = 0

    /**
     * Accumulates across pages. It is not deduplicated itself; only the lists handed out are.
     */
    private var adminList = mutableListOf<ZalneRaUser>()

    /**
     * 房管列表
     */
    fun fetchLiveManagerUserList(liveId: Long, refreshType: Int, performanceId: String, callback: ((response: LiveGetTargetUserListResponse) -> Unit)?) {
        repository.fetchLiveManagerUserList2(liveId, refreshType, performanceId, {response->
            LiveRoomMemberLogUtil.roomAdmin.log("LiveRoomMemberUserInfoUseCase", "fetchLiveManagerUserList", "code: ${response.rcode}")
            response.showPrompt()
            // Non-zero codes never reach the callback, and neither do failures, since the failure
            // handler below is empty.
            if (response.rcode == 0) {
                //拿到返回的数据
                if (refreshType == 1) {
                    adminList.clear()
                }
                response.adminInfo?.let {
                    // Counts are read only on refresh, so appended pages cannot overwrite them.
                    if (refreshType == 1) {
                        it.managerInfo?.let { managerInfo ->
                            superPermissionCount = managerInfo.superPermissionCount
                            superPermissionMaxCount = managerInfo.superPermissionMaxCount
                        }
                    }
                    adminList.addAll(it.adminList)
                    // The response's own page is replaced by the whole accumulated list, sorted by
                    // super permission and then deduplicated. For example, a second page of 20
                    // users returns up to 40.
                    it.adminList = RoomAdminListHelper.removeDuplicateUsers(RoomAdminListHelper.sortBySuperPermission(adminList))
                }
                callback?.invoke(response)
            }
        }, {

        })

    }

    /**
     * 设置房管
     * operation 1-额外管理权限 2-移除房管  3-移除管理员（额外权限）
     */
    fun fetchLiveSettingManager(liveId: Long, targetUserId: Long, operation: Int, isSuperAdmin: Boolean, callback: ((mSuperSize: Int) -> Unit)?) {
        repository.fetchLiveSettingManager2(liveId, targetUserId, operation, { response ->
            LiveRoomMemberLogUtil.roomAdmin.log("LiveRoomMemberUserInfoUseCase", "fetchLiveSettingManager", "code: ${response?.rcode}")
            response?.showPrompt()
            // Only a removal (operation 2) changes local state; the other operations just report
            // the current count.
            if (operation == 2 && response?.rcode == 0) {
                //移除房管，刷新擦除该数据
                if (isSuperAdmin) {
                    // Example: with a count of 3, removing a super admin reports 2 to the
                    // callback.
                    superPermissionCount -= 1
                }
                adminList = RoomAdminListHelper.removeUserById(adminList, targetUserId).toMutableList()
            }
            if (response?.rcode == 0) {
                callback?.invoke(superPermissionCount)
            }
        })
    }

    /**
     * param  type 0-取消 1-增加 2-减少
     */
    fun editSuperPermission(liveId: Long, userId: Long, type: Int, callback: ((response: LiveRoomMemberAdminInfoBizModel) -> Unit)?) {
        // There is no rcode check here, so state is updated and the callback fires whenever the
        // repository delivers this info.
        repository.editSuperPermission2(liveId, userId, type) { superPermissionInfo ->
            for (liveUser in adminList) {
                if (liveUser.id == superPermissionInfo.userId) {
                    liveUser.superPermissionInfo = LiveRoomManagerSuperPermissionInfo(superPermissionInfo.type, superPermissionInfo.operationTime)
                }
            }
            val sorted = RoomAdminListHelper.sortBySuperPermission(adminList)
            val deduped = RoomAdminListHelper.removeDuplicateUsers(sorted)

            //编辑成功再修改
            if (superPermissionInfo.type == 1) {
                superPermissionCount++
            } else if (superPermissionInfo.type == 2) {
                superPermissionCount--
            }

            // Inside apply, adminList and superPermissionCount refer to the new models'
            // properties, so the qualified this is needed to read this use case's counts.
            val data = LiveRoomMemberAdminInfoBizModel().apply {
                adminList = deduped
                managerInfo = LiveRoomMemberAdminCountBizModel().apply {
                    superPermissionCount = this@LiveRoomMemberUserInfoUseCase.superPermissionCount
                    superPermissionMaxCount = this@LiveRoomMemberUserInfoUseCase.superPermissionMaxCount
                }
            }
            callback?.invoke(data)
        }
    }

}
