package com.zentezo.hy.basic.router.provider.social.db;

/**
 * 用户间的交互信息
 */
public interface IUserVoiceRelationStorage {
}
