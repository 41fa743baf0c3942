/*
 * Declares the elf-list fetch that MineProfileBuddyElfNetworkService implements; results come back
 * through the nullable callback rather than as a return value.
 */
package com.zentezo.heiye.mine.profile.buddy.network.constract

import com.zentezo.heiye.mine.profile.buddy.network.model.MineProfileBuddyElfListInfoBizModel

interface MineProfileBuddyElfNetworkContract {

    /**
     * 获取精灵列表信息
     * @param targetUserId 目标用户id
     * @param source 来源
     */
    fun getElfListInfo(
        targetUserId: Long,
        source: Int,
        callback: ((data: MineProfileBuddyElfListInfoBizModel) -> Unit)?,
    )
}
