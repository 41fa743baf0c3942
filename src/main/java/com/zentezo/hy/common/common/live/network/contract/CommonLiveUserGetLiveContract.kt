package com.zentezo.hy.common.common.live.network.contract

import com.zentezo.hy.common.common.user.bean.UserStatusBean

/**
 * 通用直播类扩展，获取直播
 */
interface CommonLiveUserGetLiveContract {


    /**
     * 根据主播ID获取liveId
     *
     * @param userId 主播用户ID
     * @param success 成功回调 liveId
     * @param error 失败回调
     */
    fun getLiveIdByJockeyUserId(
        userId: Long,
        success: ((Long) -> Unit)?,
        error: (() -> Unit)?
    )



    /**
     * 根据主播用户ID ，返回用户在房间的信息
     * 需要判断在不在直播间
     */
    fun getLiveInfoByUserId(
        userId: Long,
        block: (UserStatusBean?) -> Unit
    )
}
