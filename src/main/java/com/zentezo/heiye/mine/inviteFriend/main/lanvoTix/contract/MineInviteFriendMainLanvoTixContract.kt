package com.zentezo.heiye.mine.inviteFriend.main.lanvoTix.contract

/***
 * 邀请好友主弹框埋点上报契约
 */
interface MineInviteFriendMainLanvoTixContract {

    /**
     * 弹框显示上报
     */
    fun reportInviteFriendMainViewScreen(source: Int)
}
