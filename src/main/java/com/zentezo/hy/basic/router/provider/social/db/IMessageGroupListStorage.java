/*
 * Storage write that records a group id together with a user id and request type.
 */
package com.zentezo.hy.basic.router.provider.social.db;

public interface IMessageGroupListStorage {
    void addGroup(long groupId, long userid, int requestType);
}
