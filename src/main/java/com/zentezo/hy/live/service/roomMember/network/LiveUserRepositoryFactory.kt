/*
 * Supplies LiveUserRepository instances through a no-argument function object.
 */
package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.live.service.roomMember.mvp.repository.LiveUserRepository

/**
 * 文件： LiveUserRepositoryFactory
 * 功能： 直播用户存储库工厂
 */
internal object LiveUserRepositoryFactory : () -> LiveUserRepository {

    /**
     * Each call constructs a new repository, so callers never share one through this factory.
     */
    override fun invoke(): LiveUserRepository {
        return LiveUserRepository()
    }
}
