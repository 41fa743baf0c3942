package com.zentezo.heiye.flutter_user_plugin

/**
 * 用户数据更新（和用户退出登陆）回调
 */
interface IUserUpdatePluginListener {
    /**
     * 用户数据更新
     */
    fun updateUser(data: Map<String, Any>)

    /**
     * 用户退出登陆
     */
    fun userLogout()
}
