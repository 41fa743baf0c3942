package com.zentezo.hy.basic.router.provider.social.db;

/**
 * 好友消息相关接口
 */
public interface IFriendMessageStorage {
    // 消息相关
    void markedAllMsgAsReadedStatus();
}
