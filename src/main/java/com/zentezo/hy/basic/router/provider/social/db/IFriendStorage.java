package com.zentezo.hy.basic.router.provider.social.db;

/**
 * 好友相关存储
 */
public interface IFriendStorage {

    /** 是否为好友关系 */
    boolean isFriendRelationWithSessionUser(long userId);

}
