package com.zentezo.hy.basic.router.provider.social.bean

/**
 * 简单会话信息
 */
data class BasicSocialSimpleConversationBean(
        val userID: Long,
        val userName: String,
        val remark: String,
        val avatarUrl: String,
        val content: String,
)
