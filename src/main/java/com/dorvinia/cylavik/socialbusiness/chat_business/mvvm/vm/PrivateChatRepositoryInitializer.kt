/*
 * Singleton () -> PrivateChatRepository factory; each invocation creates a separate repository, so
 * no state carries over between callers.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.repository.PrivateChatRepository

/**
 * 私聊仓库初始化
 */
internal object PrivateChatRepositoryInitializer : () -> PrivateChatRepository {
    override fun invoke(): PrivateChatRepository {
        return PrivateChatRepository()
    }
}
