package com.zentezo.heiye.mine.home.main.network.contract

/**
 * 我的页面网路层接口
 */
interface MineHomeMainNetworkContract {


    /**
     * 获取用户的状态信息
     * @param callback  返回的状态信息监听函数
     */
    fun fetchUserStatus(callback: (success: Boolean) -> Unit)
}
