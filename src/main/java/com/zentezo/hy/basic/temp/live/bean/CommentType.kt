/*
 * Integer codes for comment kinds. The early codes 0, 1, 2, 4, 8, 16, 32 and 64 are single bits or
 * zero, with SYS_PUBLIC_COMMENT (17) as the exception. Most later codes pack a group number
 * shifted left by 3 with a variant number in the low three bits.
 */
package com.zentezo.hy.basic.temp.live.bean

object CommentType {
    /**
     * 常规评论
     */
    const val NORMAL = 0

    /**
     * 广告
     */
    const val AD = 1

    const val SEND_LITCH = 2

    const val SHARE = 4

    const val SYSTEM = 8

    const val EMOTIONS = 32

    /**
     * 表情
     */
    const val PPEMOTIONS = 64

    const val FOLLOW_ME = 16

    const val SYS_PUBLIC_COMMENT = 17

    // 自动回复的特殊类型
    const val AUTO_SAY_HI = 8 shl 3 or 3

    /**
     * Kotlin's infix shl and or share one precedence and apply left to right, so this is (8 shl 3)
     * or 2 = 66, and AUTO_SAY_HI above is 67. Group 8 uses 66 to 71, so none of its codes equals
     * PPEMOTIONS (64).
     */
    const val SERVICE_NOTIFY = 8 shl 3 or 2

    const val USER_RELATION_SHOT = 8 shl 3 or 4

    const val TREASURE_BOX = 8 shl 3 or 5

    /**
     * 随心聊弹窗
     */
    const val FOLLOW_PLAYER_CARD = 8 shl 3 or 6

    const val BUBBLE_REMIND_ON_MIC = 8 shl 3 or 7

    /**
     * 9 shl 3 = 72, so this group starts at 72 and LIVE_ROOM_NOTICE below is 73.
     */
    const val GUIDE_UP_MIC = 9 shl 3

    const val LIVE_ROOM_NOTICE = 9 shl 3 or 1

    /**
     * 兔图
     */
    const val LIVE_EMOJI_DYNAMIC = 10 shl 3 or 2

    /**
     * 福利，礼品（直播互动）
     */
    const val LIVE_INTERACT_GIVE = 10 shl 3

    /**
     * 小游戏
     */
    const val LIVE_MINI_GAME = 10 shl 3 or 1

    /**
     * 男神/女神专属消息
     */
    const val LIVE_DATING_VIP = 10 shl 3 or 3
    /**
     * 10 shl 3 = 80, so group 10 covers 80 to 86 and this code is 84.
     */
    const val LIVE_DATING_DEFAULT = 10 shl 3 or 4

    /**
     * 富文本消息
     */
    const val LIVE_RICH_TEXT = 10 shl 3 or 5

    /**
     * CP房间消息
     */
    const val LIVE_CP_ROOM = 10 shl 3 or 6

    /**
     * 贵族专属暴击弹幕
     */
    const val LIVE_NOBLE_BULLET_SCREEN = 11 shl 3

    /**
     * 无头像的 直播间公聊消息
     */
    const val LIVE_NO_USER_INFO_RICH_TEXT_STRETCH = 11 shl 3 or 1

    /**
     * 贵族隐身入驻通知
     */
    const val LIVE_NOBLE_STEALTH_ENTER_ROOM_NOTICE = 12 shl 3

    /**
     * 直播间介绍语
     */
    const val LIVE_ACTIVITY_SCENE_ENTER_ROOM_NOTICE = 12 shl 3 or 1


    /**
     * 转盘消息
     */
    const val LIVE_TURNTABLE_MESSAGE = 12 shl 3 or 3


    /**
     * 合唱房请麦提示
     */
    const val LIVE_CHORUS_SING_MESSAGE = 12 shl 3 or 4

    /**
     * Group 12 is 96, 97, 99, 100 and this 101. Value 98 is not used.
     */
    const val LIVE_ROUND_SING_MESSAGE = 12 shl 3 or 5
    /**
     * 1 shl 12 = 4096, which lies outside the shifted-group range used above.
     */
    const val LIVE_MUSIC_CLUB_MESSAGE = 1 shl 12 // 俱乐部提示
}
