package com.zentezo.hy.basic.bean

/**
 * Int codes for the entry point that opened the invite-friend page, numbered 0 to 6. Each trailing
 * comment names the button or popup the code stands for.
 */
object MineInviteFriendPageSource {

    const val SOURCE_FROM_MY_FRIEND_INVITE_CP_BUTTON = 0 // 我的-邀请CP按钮

    const val SOURCE_FROM_MY_FRIEND_INVITE_BUTTON = 1 // 我的-邀请好友按钮

    const val SOURCE_FROM_ELF_FRIEND_INVITE_CP_BUTTON = 2 // 暧昧成功弹窗-邀请按钮

    const val SOURCE_FROM_ELF_FRIEND_INVITE_BUTTON = 3 // 情侣卡-邀请按钮

    const val SOURCE_FROM_AND_HIM_ELF_INVITE_BUTTON = 4 // 情侣百分比-邀请按钮

    const val SOURCE_FROM_FRIEND_SHIP_SEND_INVITE = 5 // 流言板-邀请按钮

    const val SOURCE_FROM_FRIEND_SHIP_PLUS_BUTTON = 6 // 流言板-+按钮
}
