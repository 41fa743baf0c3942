/*
 * Supplies LiveFollowUserListModel instances through a no-argument function object.
 */
package com.zentezo.hy.live.service.roomMember.network

import roommember.LiveFollowUserListModel

/**
 * 文件： LiveFollowUserListModelFactory
 * 功能： 直播关注用户列表模型工厂
 */
internal object LiveFollowUserListModelFactory : () -> LiveFollowUserListModel {

    /**
     * Each call creates a new model, so no instance is shared between callers.
     */
    override fun invoke(): LiveFollowUserListModel {
        return LiveFollowUserListModel()
    }
}
