package com.zentezo.hy.call.network

import com.zentezo.hy.call.bean.NorviRioCallPageInfoBean
import com.zentezo.hy.call.bean.NorviRioUserInfoBean

/**
 * Each method returns Unit, so its result reaches the caller only through callBack;
 * changeFollowState reports a Boolean rather than a bean.
 */
interface NorviRioINetworkServiceContract {

    /**
     * 获取通话页面的通用信息
     * @param bizType 业务类型
     * @param callId 通话ID
     * @param callBack 回调
     */
    fun fetchCallPageInfo(
        bizType: Int,
        callId: Long,
        callBack: (status: NorviRioCallPageInfoBean) -> Unit
    )

    /**
     * 获取通话对端用户基础信息数据
     * @param userId 指定的用户id
     * @param callBack 回调
     */
    fun fetchTargetUserInfo(
        userId: Long,
        callBack: (status: NorviRioUserInfoBean) -> Unit
    )

    /**
     * 关注/取关 主播/用户
     * @param operation 操作
     * @param targetUserId 指定操作的用户id
     * @param callBack 回调
     */
    fun changeFollowState(
        operation: Int,
        targetUserId: Long,
        callBack: (status: Boolean) -> Unit
    )
}
