/*
 * Exposes room-admin operations to the UI. Each public fetch or edit method hands its arguments to
 * a lazily built use case that shares one lazily built repository. The use case's callback writes
 * the result into a private MutableLiveData, which observers read through a read-only LiveData.
 * Three streams are kept: the admin list, the integer result of setting an admin, and the model
 * returned by editing super-admin rights. No call order is needed, because the first call builds
 * the repository and use case on demand.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.service.roomMember.bean.LiveRoomMemberAdminInfoBizModel
import com.zentezo.hy.live.service.roomMember.bean.response.LiveGetTargetUserListResponse
import com.zentezo.hy.live.service.roomMember.mvvm.repository.LiveRoomMemberAdminRepository
import com.zentezo.hy.live.service.roomMember.useCase.LiveRoomMemberUserInfoUseCase

@StabilityInferred(parameters = 0)
public class LiveRoomMemberAdminViewModel : BaseV2ViewModel() {

    // 直播房间repo
    private val repository: Lazy<LiveRoomMemberAdminRepository> = lazy {
        // Built only on first use, so a view model whose methods are never called never creates
        // the repository.
        LiveRoomMemberAdminRepository()
    }

    fun getRepository() = repository.value

    // 用户信息 UseCase
    private val userInfoUseCase: Lazy<LiveRoomMemberUserInfoUseCase> = lazy {
        // Receives the same repository instance through getRepository, so both lazies end up
        // sharing one object.
        LiveRoomMemberUserInfoUseCase(getRepository())
    }

    fun getUserInfoUseCase() = userInfoUseCase.value

    // 获取房间管理员
    fun fetchLiveManagerUserList(liveId: Long, refreshType: Int, performanceId: String) {
        getUserInfoUseCase().fetchLiveManagerUserList(liveId, refreshType, performanceId) {
            // Assigning value is LiveData's setValue, which must run on the main thread; observers
            // see only the latest result.
            roomMemberAdminLiveData.value = it
        }
    }

    // 房间设置管理员
    fun fetchLiveSettingManager(liveId: Long, targetUserId: Long, operation: Int, isSuperAdmin: Boolean) {
        getUserInfoUseCase().fetchLiveSettingManager(liveId, targetUserId, operation, isSuperAdmin) {
            removeRoomMemberAdminLiveData.value = it
        }
    }

    // 编辑 超管权限
    fun editSuperPermission(liveId: Long, targetUserId: Long, operation: Int) {
        getUserInfoUseCase().editSuperPermission(liveId, targetUserId, operation) {
            superRoomMemberAdminLiveData.value = it
        }
    }

    // 房间管理员列表
    private val roomMemberAdminLiveData = MutableLiveData<LiveGetTargetUserListResponse?>()

    val mRoomMemberAdminLiveData: LiveData<LiveGetTargetUserListResponse?>
        get() = roomMemberAdminLiveData

    // 房间设置管理员结果
    private val removeRoomMemberAdminLiveData =
        MutableLiveData<Int?>()

    val mRemoveRoomMemberAdminLiveData: LiveData<Int?>
        get() = removeRoomMemberAdminLiveData

    // 超管权限编辑结果
    private val superRoomMemberAdminLiveData =
        MutableLiveData<LiveRoomMemberAdminInfoBizModel?>()

    val mSuperRoomMemberAdminLiveData: LiveData<LiveRoomMemberAdminInfoBizModel?>
        get() = superRoomMemberAdminLiveData

    companion object

}
