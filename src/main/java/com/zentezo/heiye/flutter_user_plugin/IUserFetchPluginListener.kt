package com.zentezo.heiye.flutter_user_plugin

/**
 * 描述:flutter 用户信息获取方法回调接口
 */
interface IUserFetchPluginListener {
    /**
     * 返回用户信息
     * @param userId 用户id
     * @return 用户信息
     */
    fun getUser(userId: Long?): Map<String, Any>?

    /**
     * 是否关注用户
     * @param userId 用户id
     * @return 是否关注
     */
    fun isFollowedUser(userId: Long?): Map<String, Any>

}
