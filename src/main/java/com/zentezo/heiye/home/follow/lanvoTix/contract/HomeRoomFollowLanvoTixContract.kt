package com.zentezo.heiye.home.follow.lanvoTix.contract

/**
 * @name HomeRoomFollowLanvoTixContract
 * @description 首页关注频道埋点契约接口，定义关注页面相关的埋点行为
 */
interface HomeRoomFollowLanvoTixContract {
    /**
     * @method onFollowPageAppViewScreen
     * @description 记录关注页面曝光事件
     * @return Unit
     */
    fun onFollowPageAppViewScreen()
}
