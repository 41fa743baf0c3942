/*
 * Gives callers one entry point for room-info requests by forwarding each call to one of two
 * network services. It keeps no state besides those services. Results come back through the
 * callers' callbacks rather than as return values.
 */
package com.zentezo.hy.live.component.roomInfo.main.mvvm.repository

import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainRspRoomInfoBizModel
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract
import com.zentezo.hy.live.component.roomInfo.main.network.LiveRoomInfoMainNetworkService
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService
import com.zentezo.hy.live.service.roomMember.bean.response.LiveFollowUserResponse

class LiveRoomInfoMainRepository {

    /**
     * Each service is created on first use and reused for every later call on the same repository
     * instance. Separate repository instances get separate services.
     */
    private val mLiveRoomInfoMainNetworkService by lazy { LiveRoomInfoMainNetworkService() }

    private val mLiveUserInfoNetworkService by lazy { LiveUserInfoNetworkService() }


    /**
     * 请求房间信息
     * @param roomId 房间id
     * @param userId 用户id
     * @param callback 请求房间信息回调
     */
    fun requestRoomInfo(roomId: Long, userId: Long, callback: CommonArchitectureNetworkCallContract<LiveRoomInfoMainRspRoomInfoBizModel>){
        // Room info arrives asynchronously through the callback contract, so this method returns
        // nothing.
        getRoomInfoMainNetworkService().requestRoomInfo(roomId, userId, callback)
    }

    /**
     * 请求关注用户信息
     * @param roomId 房间id
     * @param userId 用户id
     * @param action 关注操作
     * @param callback 请求关注用户回调
     */
    fun fetchFollowUser(roomId: Long, userId: Long, action: Int, callback: ((LiveFollowUserResponse?) -> Unit)?) {
        // The nullable callback and the action code are passed on unchanged. The callback receives
        // a nullable response, so consumers must handle null.
        getLiveUserInfoNetworkService().fetchLiveFollowUser(roomId, userId, action, callback)
    }

    /**
     * 获取房间信息网络服务
     * @return [LiveRoomInfoMainNetworkService] 房间信息网络服务
     */
    fun getRoomInfoMainNetworkService(): LiveRoomInfoMainNetworkService {
        return mLiveRoomInfoMainNetworkService
    }

    /**
     * 获取用户信息网络服务
     */
    fun getLiveUserInfoNetworkService(): LiveUserInfoNetworkService {
        return mLiveUserInfoNetworkService
    }

}
