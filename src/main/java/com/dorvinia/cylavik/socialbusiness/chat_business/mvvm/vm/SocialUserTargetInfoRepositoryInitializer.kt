/*
 * Singleton () -> SocialUserTargetInfoRepository factory; every invocation constructs a fresh
 * repository instead of reusing an earlier one.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import com.dorvinia.cylavik.socialbusiness.user_business.repository.SocialUserTargetInfoRepository

/**
 * 用户信息仓库初始化
 */
internal object SocialUserTargetInfoRepositoryInitializer : () -> SocialUserTargetInfoRepository {
    override fun invoke(): SocialUserTargetInfoRepository {
        return SocialUserTargetInfoRepository()
    }
}
