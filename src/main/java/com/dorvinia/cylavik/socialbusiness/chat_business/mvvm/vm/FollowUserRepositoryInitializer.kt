/*
 * Singleton factory usable wherever a () -> FollowUserRepository is expected; every call
 * constructs a new repository, so nothing is cached or shared.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import com.zalnera.common.mvvm.repository.FollowUserRepository

/**
 * 关注用户仓库
 */
internal object FollowUserRepositoryInitializer : () -> FollowUserRepository {
    override fun invoke(): FollowUserRepository = FollowUserRepository()
}
