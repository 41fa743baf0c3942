/*
 * Singleton () -> PrivateChatRepository2 factory; every invocation constructs a new repository
 * rather than handing back a shared one.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm

import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.repository.PrivateChatRepository2

/**
 * 私聊仓库初始化
 */
internal object PrivateChatRepository2Initializer : () -> PrivateChatRepository2 {
    /**
     * Two callers invoking this get two independent repository instances.
     */
    override fun invoke(): PrivateChatRepository2 {
        return PrivateChatRepository2()
    }
}
