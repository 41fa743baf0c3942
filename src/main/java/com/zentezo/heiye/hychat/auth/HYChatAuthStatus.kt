package com.zentezo.heiye.hychat.auth

/**
 * IM 连接状态; the values are the IM client's connection status codes.
 */
enum class HYChatAuthStatus(val value: Int) {
    /**
     * 已连接.
     */
    CONNECTED(0),

    /**
     * 连接中.
     */
    CONNECTING(1),

    /**
     * 未连接.
     */
    UNCONNECTED(2),

    /**
     * 在其他设备登录, 被踢下线.
     */
    KICKED_OFFLINE_BY_OTHER_CLIENT(3),

    /**
     * Token 不正确.
     */
    TOKEN_INCORRECT(4),

    /**
     * 用户被封禁.
     */
    CONN_USER_BLOCKED(6),

    /**
     * 已登出.
     */
    SIGN_OUT(12),

    /**
     * 连接超时.
     */
    TIMEOUT(14);
}
