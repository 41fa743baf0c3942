package com.zentezo.hy.basic.router.provider.social.db;

/**
 * 扩展聊天功能的接口
 */
public interface IChatExtendedFunctionStorage {
}
