/*
 * Supplies LiveUserInfoModel instances through a no-argument function object.
 */
package com.zentezo.hy.live.service.roomMember.network

import roommember.LiveUserInfoModel

/**
 * 文件： LiveUserInfoModelFactory
 * 功能： 直播用户信息模型工厂
 */
internal object LiveUserInfoModelFactory : () -> LiveUserInfoModel {

    /**
     * Each call returns a new model, not a shared one.
     */
    override fun invoke(): LiveUserInfoModel {
        return LiveUserInfoModel()
    }
}
